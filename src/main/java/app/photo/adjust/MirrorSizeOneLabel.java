/*
 * Log label for mirror mode 1 that formats the scaled bitmap's height and then its width after a
 * fixed prefix, e.g. a bitmap 300 wide and 200 high gives "11   200    300".
 */
package app.photo.adjust;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MirrorSizeOneLabel extends Lambda<Object> implements Function0<Object> {
    public final Bitmap bitmap;

    public MirrorSizeOneLabel(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        Bitmap bitmap = this.bitmap;
        return "11   " + bitmap.getHeight() + "    " + bitmap.getWidth();
    }
}
