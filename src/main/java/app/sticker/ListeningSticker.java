/*
 * An image sticker that receives touch-down, move and up events and passes each one to an optional
 * listener. When no listener is set, the events are dropped.
 */
package app.sticker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.milaren.asp.diyimage.sticker.StickerView;

public final class ListeningSticker extends ImageSticker implements StickerTouchListener {
    public final float defaultSize = 30f;
    public int type = 0;
    /**
     * Set from outside. Each callback checks it for null before forwarding.
     */
    public StickerTouchListener listener;
    public float lastX, lastY;

    public ListeningSticker(int type, Context context, Drawable dwBitmap) {
        // Drawing is enabled and the URL is empty, so draw never starts a remote load for this
        // sticker.
        super(context, dwBitmap, true, "");
        this.type = type;
    }

    @Override
    public final void onTouchDown(StickerView parent, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onTouchDown(parent, event);
        }
    }

    @Override
    public final void onTouchMove(StickerView parent, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onTouchMove(parent, event);
        }
    }

    @Override
    public final void onTouchUp(StickerView parent, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onTouchUp(parent, event);
        }
    }
}
