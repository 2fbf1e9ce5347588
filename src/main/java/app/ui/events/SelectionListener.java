/*
 * Callback for a selection change with an adjustment and isBrightness flag, and for removing an
 * item by position.
 */
package app.ui.events;

public interface SelectionListener {
    void onSelectionChanged(int adjustment, boolean isBrightness);

    void onItemRemoved(int position);
}
