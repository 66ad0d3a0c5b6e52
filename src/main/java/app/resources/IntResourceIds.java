/*
 * Two fixed int constants, read by name; their values are compile-time literals.
 */
package app.resources;

public abstract class IntResourceIds {
    public static final int primaryId = 2131034165;
    public static final int secondaryId = 2131034166;
}
