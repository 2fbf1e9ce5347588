/*
 * Glide target, built like BitmapDisplayCallback, that renders a delivered Bitmap into a
 * SubsamplingScaleImageView read from a Ref at delivery time. The bitmap passes through
 * Bitmap.createBitmap before being set as an ImageSource. onLoadCleared is empty, so the last
 * image stays visible.
 */
package com.milaren.asp.ui.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapDisplayCallbackAlt extends CustomTarget<Bitmap> {

    public final kotlin.jvm.internal.Ref.ObjectRef<SubsamplingScaleImageView> imageViewRef;

    public BitmapDisplayCallbackAlt(kotlin.jvm.internal.Ref.ObjectRef<SubsamplingScaleImageView> imageViewRef) {
        this.imageViewRef = imageViewRef;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Bitmap bitmapCopy = Bitmap.createBitmap((Bitmap) bitmap);
        // A Ref still holding null when Glide calls back makes this line throw
        // NullPointerException.
        this.imageViewRef.element.setImage(ImageSource.bitmap(bitmapCopy));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
