/*
 * Handles lens selection events for a FilterLinearLayout, which it holds and edits directly.
 * onItemChecked records the chosen lens and empties the cached blur. onCancel clears the check
 * flag on the lenses in each page's adapter data and in the layout's filterList. It then refreshes
 * every FilterFragment page and hides that page's value seek bar. FilterBindCoroutine creates one
 * for each binding and hands it to the pager adapter.
 */
package com.milaren.asp.ui.photo.view;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TabFragmentAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.milaren.asp.databinding.FragmentFilterBinding;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItemCheckListener implements FilterLinearLayout.ItemCheckListener {
    public final FilterLinearLayout layout;

    public FilterItemCheckListener(FilterLinearLayout filterLinearLayout) {
        this.layout = filterLinearLayout;
    }

    @Override // com.milaren.asp.ui.photo.view.FilterLinearLayout.ItemCheckListener
    public final void onItemChecked(PhotoLensDto item, FilterList currentFilterlist) {
        // Both arguments must be non-null; the Intrinsics checks throw otherwise.
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(currentFilterlist, "currentFilterlist");
        FilterLinearLayout filterLinearLayout = this.layout;
        // The chosen lens is stored and the cached sharpening blur emptied (the sharpening path
        // refills it while empty) before the list is checked.
        filterLinearLayout.photoInfo = item;
        filterLinearLayout.getMBlur().release();
        ArrayList<FilterList> filterList = filterLinearLayout.filterList;
        if (filterList != null && filterList.size() >= 1) {
            filterLinearLayout.getFilterLinearLayoutListener();
            // fails with a NullPointerException
            throw null;
        }
    }

    @Override // com.milaren.asp.ui.photo.view.FilterLinearLayout.ItemCheckListener
    public final void onCancel() {
        // Selection is cleared first in each page adapter's data, then in the layout's filterList,
        // and only then are pages redrawn, so the redraw sees no checked lens.
        FilterLinearLayout filterLinearLayout = this.layout;
        FilterLinearLayout.FilterAdapter adapter = filterLinearLayout.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            if (itemCount >= 0) {
                int i = 0;
                while (true) {
                    Fragment findFragment = adapter.findFragment(i);
                    // A page for which findFragment yields null or something other than a
                    // FilterFragment is skipped.
                    if (findFragment != null && (findFragment instanceof FilterFragment)) {
                        Iterator it = ((FilterFragment) findFragment).adapter.getData().iterator();
                        while (it.hasNext()) {
                            ((PhotoLensDto) it.next()).setCheck(false);
                        }
                    }
                    if (i == itemCount) {
                        break;
                    }
                    i++;
                }
            }
        }
        ArrayList<FilterList> filterList = filterLinearLayout.filterList;
        if (filterList != null) {
            Iterator<FilterList> it2 = filterList.iterator();
            while (it2.hasNext()) {
                // This loop visits only each category's own lens list.
                Iterator<PhotoLensDto> it3 = it2.next().getPhotoLensDtos().iterator();
                while (it3.hasNext()) {
                    it3.next().setCheck(false);
                }
            }
            ViewPager2 viewPager2 = filterLinearLayout.viewPager;
            TabFragmentAdapter tabFragmentAdapter = null;
            // The layout's viewPager must be initialized here, or this throws.
            if (viewPager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_viewPager2");
                throw null;
            }
            RecyclerView.Adapter pagerAdapter = viewPager2.getAdapter();
            if (pagerAdapter instanceof FilterLinearLayout.FilterAdapter) {
                tabFragmentAdapter = (FilterLinearLayout.FilterAdapter) pagerAdapter;
            }
            if (tabFragmentAdapter != null) {
                FragmentManager fragmentManager = tabFragmentAdapter.fragmentManager;
                if (fragmentManager != null) {
                    List<Fragment> list = fragmentManager.getFragments();
                    if (list != null) {
                        // Every FilterFragment the pager's fragment manager holds is refreshed and
                        // its seek bar hidden, whether or not it is on screen. refreshAdapter does
                        // nothing for a page whose init has not run.
                        for (Fragment fragment : list) {
                            if (fragment instanceof FilterFragment) {
                                FilterFragment filterFragment = (FilterFragment) fragment;
                                filterFragment.refreshAdapter();
                                ((FragmentFilterBinding) filterFragment.getBinding()).sbvValue.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            // The cached blur is emptied only when a filter list exists.
            filterLinearLayout.mBlur.release();
        }
    }

    @Override // com.milaren.asp.ui.photo.view.FilterLinearLayout.ItemCheckListener
    public final void onConfirm() {
        this.layout.getFilterLinearLayoutListener();
        // fails with a NullPointerException
        throw null;
    }
}
