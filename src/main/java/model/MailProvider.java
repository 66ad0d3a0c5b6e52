/*
 * Describes one offered provider. Every field is fixed except selected, which MailAccountAdapter
 * flips in place, so the list holding these objects carries the selection across rebinds.
 */
package model;

/**
 * A mail provider offered on the add-accounts screen. The selected flag starts as the initial
 * selection and is toggled by taps.
 */
public class MailProvider {
    private final String name;
    private final String id;
    private final String url;
    /**
     * A drawable resource id, passed straight to setImageResource.
     */
    private final int icon;
    private boolean selected;

    public MailProvider(String name, String id, String url, int icon, boolean selected) {
        this.name = name;
        this.id = id;
        this.url = url;
        this.icon = icon;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
