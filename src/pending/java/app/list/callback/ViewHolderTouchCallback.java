package app.list.callback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch lifecycle of a view holder: selected, moved over a target, then cleared.
 */
public interface ViewHolderTouchCallback {
    void onViewHolderSelected(RecyclerView.c0_2 viewHolder);

    void onViewHolderMoved(RecyclerView.c0_2 viewHolder, RecyclerView.c0_2 target);

    void onViewHolderCleared(RecyclerView.c0_2 viewHolder);
}
