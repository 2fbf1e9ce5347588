/*
 * Keeps the custom scrollbar in step with scrolling. Each onScrolled callback recomputes the thumb
 * through ScrollbarHelper.updateScrollbar, using the RecyclerView, track, thumb and minimum thumb
 * height fixed at construction.
 */
package app.featureusage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollbarSyncListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final View trackView;
    public final View thumbView;
    public final int MIN_THUMB_H;

    public ScrollbarSyncListener(RecyclerView recyclerView, View trackView, View thumbView, int minThumbHeight) {
        this.recyclerView = recyclerView;
        this.trackView = trackView;
        this.thumbView = thumbView;
        MIN_THUMB_H = minThumbHeight;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Uses the stored recyclerView field, not the callback's argument; the two match only when
        // the listener is added to that same view.
        ScrollbarHelper.updateScrollbar(this.recyclerView, trackView, thumbView, MIN_THUMB_H);
    }
}
