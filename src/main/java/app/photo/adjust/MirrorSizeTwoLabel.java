/*
 * Log label for mirror mode 2 that formats the scaled bitmap's height and then its width after a
 * fixed prefix, e.g. a bitmap 300 wide and 200 high gives "22  200    300".
 */
package app.photo.adjust;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MirrorSizeTwoLabel extends Lambda<Object> implements Function0<Object> {
    public final Bitmap bitmap;

    public MirrorSizeTwoLabel(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        Bitmap bitmap = this.bitmap;
        return "22  " + bitmap.getHeight() + "    " + bitmap.getWidth();
    }
}
