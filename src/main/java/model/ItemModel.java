/*
 * An immutable row of ItemStore. Its id is parsed as a list index, by ItemAdapter to pick the icon
 * and by ItemStore to pick the name.
 */
package model;

/**
 * A stored provider: its id ("0" to "25", the index into the provider list), name and url.
 */
public class ItemModel {
    private final String id;
    private final String name;
    private final String url;

    public ItemModel(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
