/*
 * Forwards every scroll of the thumbnail list to the activity's onThumbsScrolled.
 */
package app.solvoria;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;

public final class BatchScrollListener extends RecyclerView.OnScrollListener {
    public final BatchAiRefinementActivity activity;

    public BatchScrollListener(BatchAiRefinementActivity batchAiRefinementActivity) {
        this.activity = batchAiRefinementActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dx and dy are ignored. RecyclerView also calls this with zero deltas after a layout.
        this.activity.onThumbsScrolled();
    }
}
