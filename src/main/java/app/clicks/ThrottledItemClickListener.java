/*
 * Banner listener for the main index fragment. It drops calls that arrive within 100 ms of the
 * last accepted one; otherwise it shows the banner entry at the given position. The last accepted
 * time is stored on the fragment, so listeners for the same fragment share one throttle window.
 */
package app.clicks;

import android.os.SystemClock;

import com.milaren.asp.bean.ChildItem;
import com.milaren.asp.ui.index.fragment.MainIndexFragmentV5;

import kotlin.collections.CollectionsKt;

import com.easy.core.recycle.RecycleViewBanner;

import java.util.List;

public final class ThrottledItemClickListener implements RecycleViewBanner.OnRecycleViewBannerCurrentListener {
    public final MainIndexFragmentV5 fragment;
    public final List<ChildItem> items;

    public ThrottledItemClickListener(MainIndexFragmentV5 fragment, List<ChildItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onItemClick(int position) {
        long now;
        ChildItem childItem;
        final MainIndexFragmentV5 mainIndexFragmentV5 = this.fragment;
        now = SystemClock.uptimeMillis();
        if (now - mainIndexFragmentV5.getLastLoadTime() >= 100L) {
            // The time is recorded before the lookup, so an out-of-range position still starts a
            // new window. For example, after a call accepted at 1000 ms, a call at 1050 is dropped
            // and one at 1100 passes.
            mainIndexFragmentV5.setLastLoadTime(now);
            childItem = CollectionsKt.getOrNull(items, position);
            if (childItem != null) {
                fragment.showBanner(position, childItem);
            }
        }
    }
}
