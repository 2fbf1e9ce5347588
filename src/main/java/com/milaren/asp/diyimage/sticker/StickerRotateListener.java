/*
 * Handles the touch phases of the rotate handle on a sticker. Touch down records an operation
 * tagged OTHER on the StickerView. Move only reads the operation listener when one is set. Release
 * passes the up event to the view.
 */
package com.milaren.asp.diyimage.sticker;

import android.view.MotionEvent;

import app.sticker.StickerTouchListener;

/**
 * Touch handler for rotating a sticker; rotation and scale are applied by rotateAndScale on release.
 */
public final class StickerRotateListener implements StickerTouchListener {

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
        // The up event's coordinates are the ones used, so positions reported during moves play no
        // part in the result.
        stickerView.rotateAndScale(motionEvent);
    }

}
