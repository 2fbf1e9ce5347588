/*
 * Tap handler that raises the current sticker's z-index to the sticker count on move and marks the
 * view as top-clicked.
 */
package com.milaren.asp.diyimage.sticker;

import android.view.MotionEvent;

import app.sticker.StickerTouchListener;

public final class StickerTapListener implements StickerTouchListener {

    @Override
    public final void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
        stickerView.recordOperation(app.mode.Result.OTHER);
    }

    @Override
    public final void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {
        // Checking contains first keeps indexOf from returning -1, which get would reject.
        if (stickerView.getStickers().contains(stickerView.getCurrentSticker())) {
            int index = stickerView.getStickers().indexOf(stickerView.getCurrentSticker());
            // With three stickers the current one gets z-index 3, one more than the largest list
            // index.
            stickerView.getStickers().get(index).setZIndex(stickerView.getStickers().size());
        }
        stickerView.setTopClick(true);
        stickerView.invalidate();
        if (stickerView.getOnStickerOperationListener() != null) {
            StickerView.OnStickerOperationListener onStickerOperationListener = stickerView.getOnStickerOperationListener();
            stickerView.getCurrentSticker();
            onStickerOperationListener.getClass();
        }
    }

    /**
     * Release does nothing; all of this handler's changes happen during move.
     */
    @Override
    public final void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
    }

}
