/*
 * Handles banner item clicks on the main index fragment. It looks up the clicked position in the
 * banner's item list, then either routes by the item's jump type or opens the item as a feature.
 */
package app.clicks;

import com.milaren.asp.bean.ChildItem;
import com.milaren.asp.ui.index.fragment.MainIndexFragmentV5;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.easy.core.recycle.RecycleViewBanner;

public final class ItemClickListener implements RecycleViewBanner.OnRvBannerClickListener {
    public final List<ChildItem> items;
    public final MainIndexFragmentV5 fragment;

    public ItemClickListener(MainIndexFragmentV5 fragment, List items) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
        // getOrNull yields null for a position outside the list, so such clicks do nothing.
        ChildItem item = CollectionsKt.getOrNull(items, position);
        if (item != null) {
            final MainIndexFragmentV5 mainIndexFragmentV5 = this.fragment;
            String jumpType = item.getJumpType();
            // Only a non-blank jump type goes to the router; a null, empty or whitespace-only type
            // falls through to openFeature.
            if (jumpType != null && !StringsKt.isBlank(jumpType)) {
                FragmentActivity activity = mainIndexFragmentV5.requireActivity();
                mainIndexFragmentV5.getRouter().navigate(activity, item);
                return;
            }
            mainIndexFragmentV5.openFeature(item);
        }
    }
}
