/*
 * Puts a loaded bitmap into an image sticker and shows only its crop window. The bitmap is first
 * fitted to the sticker's scaled size, then rescaled so the crop fraction alone spans that size.
 * The cut-out region is then shown in the sticker's image view.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.image.ImageLoader;

import app.core.BitmapScaling;

import com.milaren.asp.bean.RatioRect;

public final class ImageLoadCallback implements ImageLoader.LoadCallback {
    public final ImageSticker sticker;
    public final RatioRect crop;

    public ImageLoadCallback(ImageSticker sticker, RatioRect crop) {
        this.sticker = sticker;
        this.crop = crop;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        Bitmap scaled = BitmapScaling.scaleBitmap(bitmap, sticker.getScaledWidth(), sticker.getScaledHeight());
        sticker.dwDrawable = new BitmapDrawable(scaled);
        sticker.view.getImageView().setImageBitmap(scaled);
        sticker.bitmap = scaled;
        new BitmapDrawable(sticker.bitmap);
        // crop must be stored before getCrop is read below. A null crop falls back to the whole
        // image.
        sticker.crop = crop;
        // Dividing by the crop fraction enlarges the bitmap so that the cropped part alone fills
        // the scaled size. For example, a scaled width of 200 and a ratioW of 0.5 give 400.
        float scaleW = sticker.getScaledWidth() / sticker.getCrop().getRatioW();
        float scaleH = sticker.getScaledHeight() / sticker.getCrop().getRatioH();
        sticker.bitmap = BitmapScaling.scaleBitmap(sticker.bitmap, scaleW, scaleH);
        // Worked example: if the rescaled bitmap is 400 wide, a ratioLeft of 0.25 and a ratioW of
        // 0.5 give a left of 100 and a width of 200.
        int left = (int) (sticker.getCrop().getRatioLeft() * sticker.bitmap.getWidth());
        int top = (int) (sticker.getCrop().getRatioTop() * sticker.bitmap.getHeight());
        int width = (int) (sticker.getCrop().getRatioW() * sticker.bitmap.getWidth());
        int height = (int) (sticker.getCrop().getRatioH() * sticker.bitmap.getHeight());
        // If the window runs past the edge, that axis falls back to the full size starting at 0,
        // which keeps createBitmap inside the bitmap.
        if (left + width > sticker.bitmap.getWidth()) {
            width = sticker.bitmap.getWidth();
            left = 0;
        }
        if (top + height > sticker.bitmap.getHeight()) {
            height = sticker.bitmap.getHeight();
            top = 0;
        }
        Bitmap cutted = Bitmap.createBitmap(sticker.bitmap, left, top, width, height);
        sticker.view.getImageView().setImageBitmap(cutted);
    }

    @Override
    public final void onLoadFailed() {
    }
}
