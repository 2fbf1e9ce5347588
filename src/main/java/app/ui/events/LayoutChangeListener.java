/*
 * Callback receiving an index, from and to values, and an isScrolled flag.
 */
package app.ui.events;

public interface LayoutChangeListener {
    void onLayoutChanged(int index, int from, int to, boolean isScrolled);
}
