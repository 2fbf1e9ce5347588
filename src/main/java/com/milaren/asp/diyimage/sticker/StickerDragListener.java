package com.milaren.asp.diyimage.sticker;

import android.view.MotionEvent;

import app.mode.Result;
import app.sticker.Sticker;
import app.sticker.StickerTouchListener;

/**
 * Touch handler of the move icon: drags the current sticker with the finger, moving its view and
 * its matrix by the same raw-screen delta as a drag on the sticker itself.
 */
public final class StickerDragListener implements StickerTouchListener {
    private float lastRawX;
    private float lastRawY;

    @Override
    public final void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
        stickerView.recordOperation(Result.OTHER);
        lastRawX = motionEvent.getRawX();
        lastRawY = motionEvent.getRawY();
    }

    @Override
    public final void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {
        final Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null) {
            return;
        }
        final float dx = motionEvent.getRawX() - lastRawX;
        final float dy = motionEvent.getRawY() - lastRawY;
        sticker.getView().setTranslationX(sticker.getView().getTranslationX() + dx);
        sticker.getView().setTranslationY(sticker.getView().getTranslationY() + dy);
        sticker.getMatrix().postTranslate(dx, dy);
        lastRawX = motionEvent.getRawX();
        lastRawY = motionEvent.getRawY();
    }

    @Override
    public final void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
    }
}
