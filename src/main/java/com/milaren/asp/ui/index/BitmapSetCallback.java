/*
 * Glide target that puts a loaded bitmap into a SubsamplingScaleImageView held in a Ref box, then
 * hides the row's loading view.
 */
package com.milaren.asp.ui.index;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.milaren.asp.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapSetCallback extends CustomTarget<Bitmap> {

    /**
     * Mutable box read only when the load completes, so the view it holds at that moment receives
     * the image; its element must be non-null by then.
     */
    public final Ref.ObjectRef<SubsamplingScaleImageView> imageRef;
    public final BaseViewHolder holder;

    public BitmapSetCallback(Ref.ObjectRef<SubsamplingScaleImageView> imageRef, BaseViewHolder holder) {
        this.imageRef = imageRef;
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // createBitmap(Bitmap) yields an immutable bitmap, which may be the very same object as
        // the source.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        this.imageRef.element.setImage(ImageSource.bitmap(createBitmap));
        // The loading view is hidden only after the image is set. A failed load leaves it showing,
        // since onLoadFailed is not overridden here.
        this.holder.setGone(R.id.loading_view, true);
    }

    /**
     * Clearing the request does not remove the image already set on the view.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
