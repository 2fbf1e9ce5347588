/*
 * Replaces every sticker on a sticker view with a new list. It detaches the views from their
 * parents, clears the list, releases the current sticker and invalidates the view. It then adds
 * back each non-empty entry as a Placement.
 */
package app.sticker;

import app.layout.Placement;

import com.milaren.asp.diyimage.sticker.StickerView;

import java.util.ArrayList;

import app.format2.ActivityUtil;

public final class StickerResetTask implements Runnable {
    public final StickerView view;
    public final ArrayList stickers;

    public StickerResetTask(StickerView view, ArrayList stickers) {
        this.view = view;
        this.stickers = stickers;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.view.stickers.size(); i++) {
            // Views are detached while the list still holds them, because clearing the list first
            // would leave them attached.
            this.view.getStickerParent(this.view.stickers.get(i)).removeView(view.stickers.get(i).getView());
        }
        this.view.stickers.clear();
        if (this.view.currentSticker != null) {
            this.view.currentSticker.release();
            this.view.currentSticker = null;
        }
        this.view.invalidate();
        for (int i = 0; i < stickers.size(); i++) {
            // Entries that ActivityUtil.isEmptyValue reports as empty are skipped. The remaining
            // entries must be Placement objects, or the cast throws.
            if (!ActivityUtil.isEmptyValue(this.stickers.get(i))) {
                this.view.addStickerFromBean((Placement) this.stickers.get(i));
            }
        }
    }
}
