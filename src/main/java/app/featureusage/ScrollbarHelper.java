/*
 * Draws a custom vertical scrollbar for a RecyclerView. The thumb's height follows the share of
 * content in view, kept between a minimum and the track height. Its vertical offset follows the
 * scroll position. ScrollbarSyncListener and ScrollbarSyncRunnable both call it.
 */
package app.featureusage;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollbarHelper {
    public static final void updateScrollbar(RecyclerView recyclerView, View trackView, View thumbView, int minThumbPx) {
        int scrollRange = recyclerView.computeVerticalScrollRange();
        int scrollExtent = recyclerView.computeVerticalScrollExtent();
        int scrollOffset = recyclerView.computeVerticalScrollOffset();
        // The bar is hidden when all content fits, when the extent is 0, or when the track has no
        // height yet. This also keeps the divisions below away from zero.
        boolean visible = scrollRange > scrollExtent && scrollExtent > 0 && trackView.getHeight() > 0;
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, which keeps the views' layout space.
        trackView.setVisibility(visible ? 0 : 4);
        thumbView.setVisibility(visible ? 0 : 4);
        if (visible) {
            int height = trackView.getHeight();
            float trackHeight = height;
            float visibleRatio = (float) scrollExtent / scrollRange;
            // Range 4000, extent 1000 and an 800 px track give a ratio of 0.25 and a 200 px thumb.
            // The minimum is applied first, so the track height wins when the minimum is larger.
            int thumbHeight = (int) (visibleRatio * trackHeight);
            if (thumbHeight < minThumbPx) {
                thumbHeight = minThumbPx;
            }
            if (thumbHeight > height) {
                thumbHeight = height;
            }
            ViewGroup.LayoutParams layoutParams = thumbView.getLayoutParams();
            layoutParams.height = thumbHeight;
            thumbView.setLayoutParams(layoutParams);
            // Maps the scroll offset onto the part of the track left below the thumb.
            int scrollableRange = scrollRange - scrollExtent;
            int thumbTravel = height - thumbHeight;
            // Continuing the example, offset 1500 of 3000 scrollable pixels times 600 px of travel
            // moves the thumb down 300 px.
            thumbView.setTranslationY((float) scrollOffset / (scrollableRange >= 1 ? scrollableRange : 1) * (thumbTravel >= 0 ? thumbTravel : 0));
        }
    }
}
