package com.milaren.asp.ui.photo;

import android.graphics.Bitmap;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import image.BitmapTarget;

/**
 * Same behaviour as BitmapDisplayCallback: the loaded bitmap is copied and handed to the scalable
 * view.
 */
public final class BitmapDisplayCallbackAlt extends BitmapTarget<Bitmap> {

    public final kotlin.jvm.internal.Ref.ObjectRef<SubsamplingScaleImageView> imageViewRef;

    public BitmapDisplayCallbackAlt(kotlin.jvm.internal.Ref.ObjectRef<SubsamplingScaleImageView> imageViewRef) {
        this.imageViewRef = imageViewRef;
    }

    @Override
    public final void onBitmapLoaded(Object bitmap) {
        // The view gets a new bitmap made from the loaded one, not the loaded object itself.
        Bitmap bitmapCopy = Bitmap.createBitmap((Bitmap) bitmap);
        this.imageViewRef.a.setImage(ImageSource.bitmap(bitmapCopy));
    }
}
