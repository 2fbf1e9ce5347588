package app.featureusage;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollbarHelper {
    public static final void updateScrollbar(RecyclerView recyclerView, View trackView, View thumbView, int minThumbPx) {
        int iComputeVerticalScrollRange = recyclerView.computeVerticalScrollRange();
        int iComputeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent();
        int iComputeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        boolean visible = iComputeVerticalScrollRange > iComputeVerticalScrollExtent && iComputeVerticalScrollExtent > 0 && trackView.getHeight() > 0;
        trackView.setVisibility(visible ? 0 : 4);
        thumbView.setVisibility(visible ? 0 : 4);
        if (visible) {
            int height = trackView.getHeight();
            float trackHeight = height;
            float visibleRatio = (float) iComputeVerticalScrollExtent / iComputeVerticalScrollRange;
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
            int scrollableRange = iComputeVerticalScrollRange - iComputeVerticalScrollExtent;
            int thumbTravel = height - thumbHeight;
            thumbView.setTranslationY((float) iComputeVerticalScrollOffset / (scrollableRange >= 1 ? scrollableRange : 1) * (thumbTravel >= 0 ? thumbTravel : 0));
        }
    }
}
