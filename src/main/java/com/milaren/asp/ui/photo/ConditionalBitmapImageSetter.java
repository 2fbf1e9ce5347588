/*
 * Glide target like BitmapImageSetter, except that the PreviewItem's restore-state flag decides
 * the view state. When the flag is set, the SubsamplingScaleImageView keeps its current scale and
 * center when the new bitmap arrives. Otherwise it starts from a fresh state.
 */
package com.milaren.asp.ui.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.beautify.PreviewItem;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

// 条件化图像加载类：根据条件决定是否保留视图当前状态
public final class ConditionalBitmapImageSetter extends CustomTarget<Bitmap> {
    /**
     * Only getRestoreState is read, and it is read each time a load completes.
     */
    public final PreviewItem stateCondition;
    public final Ref.ObjectRef<SubsamplingScaleImageView> imageViewRef;

    public ConditionalBitmapImageSetter(PreviewItem stateCondition,
                                        Ref.ObjectRef<SubsamplingScaleImageView> imageViewRef) {
        this.stateCondition = stateCondition;
        this.imageViewRef = imageViewRef;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap newBitmap = Bitmap.createBitmap(resource);
        Intrinsics.checkNotNullExpressionValue(newBitmap, "createBitmap(...)");
        // When true, the current state is passed so the new image stays zoomed where the user left
        // it. When false, the single-argument setImage lets the view lay the image out anew.
        if (stateCondition.getRestoreState()) {
            SubsamplingScaleImageView imageView = imageViewRef.element;
            imageView.setImage(ImageSource.bitmap(newBitmap), imageView.getState());
        } else {
            imageViewRef.element.setImage(ImageSource.bitmap(newBitmap));
        }
    }

    /**
     * Empty, so clearing the load leaves the shown image in place.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
