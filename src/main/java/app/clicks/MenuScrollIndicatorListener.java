/*
 * Keeps the page indicator in step with horizontal scrolling of the toolbox menu. It maps the
 * scroll position onto a page index and updates the fragment's current page and the indicator only
 * when that index changes.
 */
package app.clicks;

import android.view.View;

import com.easy.core.recycle.indicator.HollowCircleIndicatorView;
import com.milaren.asp.databinding.FragmentToolboxBinding;

import kotlin.ranges.RangesKt;

public final class MenuScrollIndicatorListener implements View.OnScrollChangeListener {
    public final HollowCircleIndicatorView indicator;
    public final ToolboxFragment fragment;

    public MenuScrollIndicatorListener(ToolboxFragment toolboxFragment, HollowCircleIndicatorView indicatorView) {
        this.fragment = toolboxFragment;
        this.indicator = indicatorView;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ToolboxFragment fragment = this.fragment;
        // horizontal scroll range of the menu
        int scrollRange = ((FragmentToolboxBinding) fragment.getBinding()).llMenu.getWidth()
                - ((FragmentToolboxBinding) fragment.getBinding()).hsvMenu.getWidth();
        int index = 0;
        // When the menu content is no wider than its scroll view there is nothing to scroll, so
        // the page stays 0.
        if (scrollRange > 0) {
            int lastIndex = fragment.getMenuPageCount() - 1;
            // Rounds scrollX as a fraction of the range onto pages 0..lastIndex. Example: content
            // 1000 wide, view 400, so the range is 600. With 3 pages, scrollX 450 gives
            // 450/600*2+0.5 = 2.0, page 2. scrollX 100 gives 0.83, page 0.
            index = RangesKt.coerceIn((int) ((float) scrollX / scrollRange * lastIndex + 0.5F), 0, lastIndex);
        }
        // Skipping unchanged indices avoids resetting the indicator on every scroll pixel.
        if (fragment.getCurrentMenuPage() != index) {
            fragment.setCurrentMenuPage(index);
            this.indicator.setCurrentItem(index);
        }
    }
}
