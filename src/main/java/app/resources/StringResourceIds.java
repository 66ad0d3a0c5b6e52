/*
 * One fixed int constant, readable by name without creating an instance.
 */
package app.resources;

public abstract class StringResourceIds {
    public static final int stringId = 2131886368;
}
