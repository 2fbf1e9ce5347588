/*
 * Callback contract for touch interaction with view holders: one is selected, moved over a target
 * holder, and then cleared.
 */
package app.list.callback;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderTouchCallback {
    void onViewHolderSelected(RecyclerView.ViewHolder viewHolder);

    void onViewHolderMoved(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    void onViewHolderCleared(RecyclerView.ViewHolder viewHolder);
}
