/*
 * Callback contract for reporting item removals and moves by adapter position.
 */
package app.list.callback;

public interface PositionChangeListener {
    void onItemRemoved(int position);

    void onItemMoved(int fromPosition, int toPosition);

}
