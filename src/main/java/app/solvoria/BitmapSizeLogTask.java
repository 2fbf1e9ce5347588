/*
 * Builds a log message giving a gradient background bitmap's width and height, e.g. 1080x1920; the
 * bitmap is read only when invoke runs, not at construction.
 */
package app.solvoria;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapSizeLogTask extends Lambda<Object> implements Function0<Object> {
    public final Bitmap bitmap;
    public BitmapSizeLogTask(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }
    @Override
    public final Object invoke() {
        return "createBgBitmap gradient result=" + this.bitmap.getWidth() + "x" + this.bitmap.getHeight();
    }
}
