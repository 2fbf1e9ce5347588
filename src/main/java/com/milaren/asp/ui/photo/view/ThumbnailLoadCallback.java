/*
 * Handles the result of one lens thumbnail load started by FilterBindCoroutine. All callbacks from
 * one binding share loadedCount and totalCount. Whichever callback brings loadedCount up to
 * totalCount, on success or failure, refreshes every FilterFragment held by the pager's fragment
 * manager. On success the downloaded bitmap is converted to a Mat, filtered with the lens's own
 * filter and stored as the lens preview before the count is bumped. A failure leaves in place the
 * earlier preview made from the small source image.
 */
package com.milaren.asp.ui.photo.view;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TabFragmentAdapter;
import app.image.ImageLoader;
import logging.Logger2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.milaren.asp.response.PhotoLensDto;

import imageconvert.ImageConverter;

import java.util.List;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import org.opencv.core.Mat;

public final class ThumbnailLoadCallback implements ImageLoader.LoadCallback {
    public final PhotoLensDto photoLens;
    public final FilterLinearLayout layout;
    /**
     * Shared with every other callback from the same binding; incremented once for each finished
     * load.
     */
    public final IntRef loadedCount;
    /**
     * Fixed by the time loads start: the number of lenses that began a thumbnail load.
     */
    public final IntRef totalCount;

    public ThumbnailLoadCallback(PhotoLensDto photoLensDto, FilterLinearLayout filterLinearLayout, IntRef loadedCount, IntRef totalCount) {
        this.photoLens = photoLensDto;
        this.layout = filterLinearLayout;
        this.loadedCount = loadedCount;
        this.totalCount = totalCount;
    }

    @Override // app.image.ImageLoader.LoadCallback
    public final void onBitmapLoaded(Bitmap bitmap) {
        // The converted Mat is cloned, and the clone is what applyFilter receives.
        Mat mat = ImageConverter.bitmapToMat(1, bitmap).clone();
        PhotoLensDto photoLensDto = this.photoLens;
        Intrinsics.checkNotNullExpressionValue(photoLensDto, "$photoLensDto");
        FilterLinearLayout filterLinearLayout = this.layout;
        photoLensDto.setBitmap(filterLinearLayout.applyFilter(mat, photoLensDto));
        Logger2.log(new FilterItemLogMessage(photoLensDto));
        // refresh the filter pages once every thumbnail has finished
        if (++this.loadedCount.element == this.totalCount.element) {
            ViewPager2 viewPager2 = filterLinearLayout.viewPager;
            TabFragmentAdapter tabFragmentAdapter = null;
            // The layout's viewPager must be initialized by now, or this throws.
            if (viewPager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_viewPager2");
                throw null;
            }
            RecyclerView.Adapter adapter = viewPager2.getAdapter();
            if (adapter instanceof FilterLinearLayout.FilterAdapter) {
                tabFragmentAdapter = (FilterLinearLayout.FilterAdapter) adapter;
            }
            // The refresh runs only when the pager's adapter is a FilterAdapter with a fragment
            // manager. Otherwise completion is dropped without a refresh.
            if (tabFragmentAdapter != null) {
                FragmentManager fragmentManager = tabFragmentAdapter.fragmentManager;
                if (fragmentManager != null) {
                    List<Fragment> list = fragmentManager.getFragments();
                    if (list != null) {
                        for (Fragment fragment : list) {
                            // refreshAdapter does nothing for a page whose init has not run yet.
                            if (fragment instanceof FilterFragment) {
                                Logger2.log(new GlideLoadBitmapLogMessage(fragment));
                                ((FilterFragment) fragment).refreshAdapter();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override // app.image.ImageLoader.LoadCallback
    public final void onLoadFailed() {
        // A failed load still counts toward completion, so one failure cannot hold back the
        // refresh for the other lenses.
        if (++this.loadedCount.element == this.totalCount.element) {
            ViewPager2 viewPager2 = this.layout.viewPager;
            TabFragmentAdapter tabFragmentAdapter = null;
            if (viewPager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_viewPager2");
                throw null;
            }
            RecyclerView.Adapter adapter = viewPager2.getAdapter();
            if (adapter instanceof FilterLinearLayout.FilterAdapter) {
                tabFragmentAdapter = (FilterLinearLayout.FilterAdapter) adapter;
            }
            if (tabFragmentAdapter != null) {
                FragmentManager fragmentManager = tabFragmentAdapter.fragmentManager;
                if (fragmentManager != null) {
                    List<Fragment> list = fragmentManager.getFragments();
                    if (list != null) {
                        for (Fragment fragment : list) {
                            if (fragment instanceof FilterFragment) {
                                Logger2.log(new LoadFailedLogMessage(fragment));
                                ((FilterFragment) fragment).refreshAdapter();
                            }
                        }
                    }
                }
            }
        }
    }
}
