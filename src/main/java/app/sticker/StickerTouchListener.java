/*
 * Receives the down, move and up touch events of a gesture on a sticker, each paired with the
 * sticker view it happened in.
 */
package app.sticker;

import android.view.MotionEvent;

import com.milaren.asp.diyimage.sticker.StickerView;

public interface StickerTouchListener {
    void onTouchDown(StickerView parent, MotionEvent event);

    void onTouchMove(StickerView parent, MotionEvent event);

    void onTouchUp(StickerView parent, MotionEvent event);
}
