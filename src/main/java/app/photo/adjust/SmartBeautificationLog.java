/*
 * Lazy log-message supplier. When invoked, it formats the held bitmap's size; for example, a 1080
 * by 1920 bitmap gives smartBeautificationSuccess result=1080x1920.
 */
package app.photo.adjust;

import android.graphics.Bitmap;

public final class SmartBeautificationLog extends kotlin.jvm.internal.Lambda<Object>
        implements kotlin.jvm.functions.Function0<Object> {
    public final Bitmap bitmap;

    public SmartBeautificationLog(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }

    @Override
    public Object invoke() {
        final Bitmap bitmap = this.bitmap;
        return "smartBeautificationSuccess result=" + bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
