package com.milaren.asp.diyimage.sticker;

import android.view.MotionEvent;

import app.sticker.StickerTouchListener;

/**
 * Touch handler for moving a sticker; the move itself is finished by endMove on release.
 */
public final class StickerMoveListener implements StickerTouchListener {

    @Override
    public final void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
        stickerView.setHandlingMode(app.mode.Result.OTHER);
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
        // Completes the move with the release event's coordinates.
        stickerView.endMove(motionEvent);
    }

}
