/*
 * Glide target that shows a loaded bitmap in the SubsamplingScaleImageView held in a shared Ref,
 * passing the view's current state so zoom and position carry over to the new image.
 */
package com.milaren.asp.ui.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

// 图像加载目标类：将 Bitmap 设置到 SubsamplingScaleImageView
public final class BitmapImageSetter extends CustomTarget<Bitmap> {
    /**
     * The view is read from the Ref when the load completes, not when this target is built.
     */
    public final Ref.ObjectRef<SubsamplingScaleImageView> imageViewRef;

    public BitmapImageSetter(Ref.ObjectRef<SubsamplingScaleImageView> imageViewRef) {
        this.imageViewRef = imageViewRef;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap newBitmap = Bitmap.createBitmap(resource);
        Intrinsics.checkNotNullExpressionValue(newBitmap, "createBitmap(...)");
        SubsamplingScaleImageView imageView = imageViewRef.element;
        imageView.setImage(ImageSource.bitmap(newBitmap), imageView.getState());
    }

    /**
     * Empty, so when Glide clears the load the last image stays shown in the view.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
