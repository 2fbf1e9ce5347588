package com.milaren.asp.diyimage.sticker;

import android.view.MotionEvent;

import app.sticker.StickerTouchListener;

/**
 * Touch handler of the right-edge icon (shown for EmptySticker only): the horizontal stretch is
 * applied by scaleHorizontally on release.
 */
public final class StickerMoveListener implements StickerTouchListener {

    @Override
    public final void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
        stickerView.recordOperation(app.mode.Result.OTHER);
    }

    @Override
    public final void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {
        if (stickerView.getOnStickerOperationListener() != null) {
            StickerView.OnStickerOperationListener onStickerOperationListener = stickerView.getOnStickerOperationListener();
            stickerView.getCurrentSticker();
            onStickerOperationListener.getClass();
        }
    }

    @Override
    public final void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        // Applies the stretch with the release event's coordinates.
        stickerView.scaleHorizontally(motionEvent);
    }

}
