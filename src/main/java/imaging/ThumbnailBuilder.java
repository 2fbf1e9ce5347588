package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import bitmaputil.BitmapScaler;

/**
 * Share thumbnails: a small copy of an image (longer side at most THUMB_SIZE), optionally laid over
 * a solid background so transparent images do not show black.
 */
public final class ThumbnailBuilder {
    /** Longer side of a share thumbnail, in pixels. */
    public static final int THUMB_SIZE = 120;

    private ThumbnailBuilder() {
    }

    /** A new thumbnail of bitmap; the source may be recycled afterwards. */
    public static Bitmap create(Bitmap bitmap) {
        Bitmap scaled = BitmapScaler.scaleDown(bitmap, THUMB_SIZE);
        return scaled == bitmap ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : scaled;
    }

    /** The thumbnail of bitmap drawn over a solid background of color. */
    public static Bitmap createWithColor(int color, Bitmap bitmap) {
        Bitmap thumb = create(bitmap);
        Bitmap result = Bitmap.createBitmap(thumb.getWidth(), thumb.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(color);
        canvas.drawBitmap(thumb, 0f, 0f, null);
        return result;
    }
}
