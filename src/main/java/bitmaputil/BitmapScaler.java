package bitmaputil;

import android.graphics.Bitmap;

/**
 * Bitmap size helper: scales a bitmap down so that its longer side fits a limit, keeping the
 * aspect ratio.
 */
public final class BitmapScaler {
    private BitmapScaler() {
    }

    /**
     * Returns the bitmap itself when both sides are within maxSide; otherwise a filtered copy whose
     * longer side is maxSide.
     */
    public static Bitmap scaleDown(Bitmap bitmap, int maxSide) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= maxSide) {
            return bitmap;
        }
        float ratio = maxSide / (float) longer;
        int newWidth = Math.max(1, Math.round(width * ratio));
        int newHeight = Math.max(1, Math.round(height * ratio));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
