package com.milaren.asp.diyimage.sticker;

import android.view.MotionEvent;

import app.sticker.StickerTouchListener;

/**
 * Touch handler of the delete icon: removes the current sticker when the finger is lifted.
 */
public final class StickerDeleteListener implements StickerTouchListener {

    @Override
    public final void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        if (stickerView.getCurrentSticker() != null) {
            stickerView.removeSticker(stickerView.getCurrentSticker());
        }
    }
}
