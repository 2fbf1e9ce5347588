package bitmaputil;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Paint;
import android.graphics.Canvas;

/**
 * Bitmap size helper: scales a bitmap down so that its longer side fits a limit, keeping the
 * aspect ratio; also plain scale, rotate and flip copies.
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

    /** A filtered copy of exactly width x height. */
    public static Bitmap scale(Bitmap src, int width, int height) {
        return Bitmap.createScaledBitmap(src, width, height, true);
    }

    /** A copy scaled by sx, sy (a negative factor mirrors that axis). */
    public static Bitmap scale(float sx, float sy, Bitmap src) {
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * The mirror panel's picture: src kept left of the mirror line at mirrorX percent of its width
     * and mirrored onto the right of it; mirrorY (50 neutral) moves the mirrored part up or down by
     * its distance from 50, in percent of the height.
     */
    public static Bitmap scale(int mirrorX, int mirrorY, Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        float line = width * mirrorX / 100f;
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        canvas.clipRect(line, 0f, width, height);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        Matrix matrix = new Matrix();
        matrix.setScale(-1f, 1f, line, 0f);
        matrix.postTranslate(0f, height * (mirrorY - 50) / 100f);
        canvas.drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** A copy turned by degrees (clockwise for positive values). */
    public static Bitmap rotate(Bitmap src, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /** A copy mirrored left-right when horizontal, upside down when vertical. */
    public static Bitmap flip(Bitmap src, boolean horizontal, boolean vertical) {
        return scale(horizontal ? -1f : 1f, vertical ? -1f : 1f, src);
    }
}
