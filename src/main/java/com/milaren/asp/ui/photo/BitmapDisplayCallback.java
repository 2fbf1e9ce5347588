/*
 * Glide target that shows a loaded Bitmap in a SubsamplingScaleImageView. The view is reached
 * through a mutable Ref, so it can be assigned after this target is built. On ready, the bitmap
 * goes through Bitmap.createBitmap and is wrapped as an ImageSource. Clearing the load does
 * nothing, so the view keeps its last image.
 */
package com.milaren.asp.ui.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapDisplayCallback extends CustomTarget<Bitmap> {

    public final kotlin.jvm.internal.Ref.ObjectRef<SubsamplingScaleImageView> imageViewRef;

    public BitmapDisplayCallback(kotlin.jvm.internal.Ref.ObjectRef<SubsamplingScaleImageView> imageViewRef) {
        this.imageViewRef = imageViewRef;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Bitmap bitmapCopy = Bitmap.createBitmap((Bitmap) bitmap);
        // Ref.element must be non-null by the time Glide delivers the resource, or this throws
        // NullPointerException.
        this.imageViewRef.element.setImage(ImageSource.bitmap(bitmapCopy));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
