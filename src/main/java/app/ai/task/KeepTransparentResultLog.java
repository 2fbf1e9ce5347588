/*
 * Produces the log line for the white-background flow when the transparent result is kept. It
 * reports the bitmap's width and height, for example result=1080x1920.
 */
package app.ai.task;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class KeepTransparentResultLog extends Lambda<Object> implements Function0<Object> {
    public final Bitmap bitmap;

    public KeepTransparentResultLog(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Object invoke() {
        return "runWhiteBgFlow keep_transparent result=" + this.bitmap.getWidth() + "x" + this.bitmap.getHeight();
    }
}
