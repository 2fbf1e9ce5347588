/*
 * Turns a sticker on a sticker view into a layout element. Position, size and rotation come from
 * the sticker's matrix and on-screen points, scaled by the view's getRealW/getFalseW and
 * getRealH/getFalseH ratios. Image stickers also add a JSON style holding the URL, crop, flip and
 * alpha.
 */
package app.sticker;

import com.milaren.asp.bean.LayoutElement;
import com.milaren.asp.bean.RatioRect;
import com.milaren.asp.diyimage.sticker.StickerView;

import json.JsonUtil;

public final class StickerInfoBuilder {
    public static LayoutElement createStickerBean(StickerView parent, Sticker sticker, int zIndex) {
        // A rotation that is not finite is stored as 0 so one bad matrix value does not spoil
        // the whole layout.
        float rotate = Float.isFinite(sticker.getRotation()) ? sticker.getRotation() : 0;
        // For example, a getRealW of 1000 against a getFalseW of 500 gives a scaleX of 2.
        float scaleX = parent.getRealW() / parent.getFalseW();
        float scaleY = parent.getRealH() / parent.getFalseH();
        boolean canTouch = parent.getLocalBoundsBean() != null && sticker.boundsEnabled;
        String jsonStr = null;
        // An EmptySticker is rejected with a NullPointerException. Any other non-image sticker
        // leaves the style null.
        if (sticker instanceof EmptySticker) {
            throw new NullPointerException();
        } else if (sticker instanceof ImageSticker) {
            ImageSticker imageSticker = (ImageSticker) sticker;
            // loadedUrl is stored rather than imageUrl, so the recorded URL is the one last
            // requested in draw.
            jsonStr = JsonUtil.toJson(new LayoutElement.LayoutElementBuilder(new LayoutElement.LayoutElementBuilder.ImageStyle(imageSticker.loadedUrl, JsonUtil.toJson(new RatioRect(imageSticker.getCrop().getRatioLeft(), imageSticker.getCrop().getRatioTop(), imageSticker.getCrop().getRatioW(), imageSticker.getCrop().getRatioH())), imageSticker.view.getFlip() ? 1 : 0, imageSticker.view.getAlpha())));
        }
        float[] xy = parent.getStickerPoints(sticker);
        // Averages array elements 0 and 6 for x, and 1 and 7 for y. For example, values of 100 and
        // 300 with a scaleX of 2 give an x of 400.
        float x = (xy[0] + xy[6]) / 2f * scaleX;
        float y = (xy[1] + xy[7]) / 2f * scaleY;
        float width = sticker.getCurrentWidth() * scaleX;
        // Height uses the x-axis scale, as getCurrentWidth does, so both sides share one scale
        // factor.
        float height = sticker.getScaleX(sticker.matrix) * sticker.getHeight() * scaleY;
        return new LayoutElement(String.valueOf(x), String.valueOf(y), String.valueOf(width), String.valueOf(height), rotate, jsonStr, zIndex, canTouch);
    }
}
