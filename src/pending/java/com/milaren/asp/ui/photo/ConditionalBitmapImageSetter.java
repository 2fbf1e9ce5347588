package com.milaren.asp.ui.photo;

import android.graphics.Bitmap;

import app.beautify.PreviewItem;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import target.BitmapTarget;

// 条件化图像加载类：根据条件决定是否保留视图当前状态
public final class ConditionalBitmapImageSetter extends BitmapTarget<Bitmap> {
    /**
     * Decides whether zoom and pan survive the swap: enabled keeps them, disabled resets the view.
     */
    public final PreviewItem stateCondition;
    public final Ref.ObjectRef<SubsamplingScaleImageView> imageViewRef;

    public ConditionalBitmapImageSetter(PreviewItem stateCondition,
                                        Ref.ObjectRef<SubsamplingScaleImageView> imageViewRef) {
        this.stateCondition = stateCondition;
        this.imageViewRef = imageViewRef;
    }

    @Override
    public final void onBitmapReady(Bitmap resource) {
        // The view gets a new Bitmap object rather than the loader's own.
        Bitmap newBitmap = Bitmap.createBitmap(resource);
        Intrinsics.checkNotNullExpressionValue(newBitmap, "createBitmap(...)");
        if (stateCondition.isEnabled()) {
            SubsamplingScaleImageView imageView = imageViewRef.element;
            imageView.setImage(ImageSource.bitmap(newBitmap), imageView.getState());
        } else {
            // Without a state argument the view shows the new image at its default scale and
            // position.
            imageViewRef.element.setImage(ImageSource.bitmap(newBitmap));
        }
    }
}
