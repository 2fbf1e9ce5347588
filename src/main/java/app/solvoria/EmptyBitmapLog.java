/*
 * Builds a log message only when invoked, saying the background bitmap step skipped an empty
 * result value, and ends with the source bitmap's size read at call time, e.g. "source=1080x1920".
 */
package app.solvoria;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyBitmapLog extends Lambda<Object> implements Function0<Object> {
    public final Bitmap bitmap;

    public EmptyBitmapLog(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        return "createBgBitmap skip empty resVal source=" + this.bitmap.getWidth() + "x" + this.bitmap.getHeight();
    }
}
