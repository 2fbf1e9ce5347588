/*
 * Glide target for Preview4Activity rows. The loaded bitmap first passes through processBitmap
 * with the activity's scenario flag, then goes into the boxed SubsamplingScaleImageView. That view
 * is made visible and the loading view is hidden.
 */
package com.milaren.asp.ui.index;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import android.view.View;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.milaren.asp.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class Preview4LoadCallback extends CustomTarget<Bitmap> {

    public final Preview4Activity activity;
    /**
     * Mutable box read at load completion; its element must be non-null by then.
     */
    public final Ref.ObjectRef<SubsamplingScaleImageView> imageRef;
    public final BaseViewHolder holder;

    public Preview4LoadCallback(Preview4Activity activity, Ref.ObjectRef<SubsamplingScaleImageView> imageRef, BaseViewHolder holder) {
        this.activity = activity;
        this.imageRef = imageRef;
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // isScenario is read when the load finishes, not when the target is built.
        Bitmap processBitmap = Preview4Activity.Companion.processBitmap(bitmap, this.activity.isScenario());
        // Reuse the cache when the bitmap came back unchanged
        ImageSource imageSourceBitmap = processBitmap == bitmap ? ImageSource.cachedBitmap(processBitmap) : ImageSource.bitmap(processBitmap);
        Intrinsics.checkNotNull(imageSourceBitmap);
        Ref.ObjectRef<SubsamplingScaleImageView> imageRef = this.imageRef;
        // The image is set first, then the view is shown, then the loading view is hidden.
        imageRef.element.setImage(imageSourceBitmap);
        imageRef.element.setVisibility(View.VISIBLE);
        this.holder.setGone(R.id.loading_view, true);
    }

    /**
     * Clearing the request leaves the image already set in place.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
