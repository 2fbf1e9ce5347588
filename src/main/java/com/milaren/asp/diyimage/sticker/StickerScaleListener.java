/*
 * Scale-gesture callback bound to one StickerView. It reads the gesture's scale factor and the
 * view's operation listener.
 */
package com.milaren.asp.diyimage.sticker;

import android.view.ScaleGestureDetector;

public final class StickerScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final StickerView stickerView;

    public StickerScaleListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        detector.getScaleFactor();
        StickerView.OnStickerOperationListener listener = stickerView.onStickerOperationListener;
        // Returning false tells ScaleGestureDetector the event was not used, so the scale factor
        // keeps building from the gesture's start.
        return false;
    }
}
