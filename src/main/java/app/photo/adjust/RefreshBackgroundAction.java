/*
 * Zero-argument Kotlin function that converts the activity's current result mat to a bitmap, sets
 * it as the panel's background bitmap and sizes the background image view to that bitmap's width
 * and height.
 */
package app.photo.adjust;

import android.graphics.Bitmap;

import app.blur.AdjustFragment;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import imageconvert.ImageConverter;

/**
 * Shows the working mat as the panel's background bitmap and sizes the background view to it.
 */
public final class RefreshBackgroundAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PhotoAdjustActivity activity;
    public final AdjustFragment model;

    public RefreshBackgroundAction(PhotoAdjustActivity activity, AdjustFragment model) {
        super(0);
        this.activity = activity;
        this.model = model;
    }

    @Override
    public Object invoke() {
        PhotoAdjustActivity phost = activity;
        Bitmap bg = ImageConverter.matToBitmap(phost.getViewModel().resultMat);
        model.setBackgroundBitmap(bg);
        // The view is sized from the converted bitmap, so it follows whatever the result mat holds
        // at the moment of invocation.
        phost.getBinding().imBg.setImageSize(bg.getWidth(), bg.getHeight());
        return kotlin.Unit.INSTANCE;
    }
}
