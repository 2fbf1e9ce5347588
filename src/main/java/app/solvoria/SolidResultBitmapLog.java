package app.solvoria;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a log line only when invoked, giving the size of the bitmap produced by the solid
 * background step, such as "createBgBitmap solid result=1080x1920", read at call time.
 */
public final class SolidResultBitmapLog extends Lambda<Object> implements Function0<Object> {
    public final Bitmap bitmap;

    public SolidResultBitmapLog(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("createBgBitmap solid result=");
        stringBuilder.append(this.bitmap.getWidth()).append('x').append(this.bitmap.getHeight());
        return stringBuilder.toString();
    }
}
