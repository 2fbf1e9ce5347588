/*
 * Finishes a lens download started for one row of a FilterFragment's list. On success it marks the
 * lens checked, not loading and cached, and redraws its row at the stored position. It then
 * reports the selection to the fragment's itemCheckListener, which must already be set. On failure
 * it clears only the loading flag, redraws the row and shows a download-failed toast.
 */
package com.milaren.asp.ui.photo.view;

import android.graphics.Bitmap;

import app.image.ImageLoader;
import app.screen.ResourceUtils;
import app.screen.ToastUtil;

import com.milaren.asp.R;
import com.milaren.asp.response.PhotoLensDto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class FilterLoadCallback implements ImageLoader.LoadCallback {
    public final FilterFragment.FilterAdapter adapter;
    public final FilterFragment fragment;
    public final int position;
    /**
     * The lens is read through the ObjectRef when the callback fires, not fixed when the callback
     * is created.
     */
    public final ObjectRef<PhotoLensDto> photoLensRef;

    public FilterLoadCallback(ObjectRef<PhotoLensDto> photoLensRef, FilterFragment.FilterAdapter adapter, int position, FilterFragment fragment) {
        this.photoLensRef = photoLensRef;
        this.adapter = adapter;
        this.position = position;
        this.fragment = fragment;
    }

    @Override // app.image.ImageLoader.LoadCallback
    public final void onBitmapLoaded(Bitmap bitmap) {
        this.photoLensRef.element.setCheck(true);
        this.photoLensRef.element.setLoading(false);
        this.photoLensRef.element.setLutImgInCache(true);
        // All flags are set before notifyItemChanged, so the row rebinds with the check icon shown
        // and the progress bar hidden.
        this.adapter.notifyItemChanged(this.position);
        FilterLinearLayout.ItemCheckListener itemCheckListener = this.fragment.itemCheckListener;
        if (itemCheckListener != null) {
            itemCheckListener.onItemChecked(this.photoLensRef.element, this.fragment.filterList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("itemCheckListener");
            throw null;
        }
    }

    @Override // app.image.ImageLoader.LoadCallback
    public final void onLoadFailed() {
        this.photoLensRef.element.setLoading(false);
        // The check and cache flags are left unchanged on failure, so the row shows no progress
        // bar and no check icon.
        this.adapter.notifyItemChanged(this.position);
        ToastUtil.show(ResourceUtils.getAppString(R.string.filter_download_failed));
    }
}
