/*
 * Implemented by the owner of ItemAdapter; pos is the cell's position at the moment of the tap.
 */
package listener;

/**
 * Told when a stored item is tapped, with the item's name, its url and its position in the grid.
 */
public interface NavigationListener {
    void openSite(String name, String url, int pos);
}
