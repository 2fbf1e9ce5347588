/*
 * Lazily builds the log message for a failed Bitmap-to-Mat conversion by appending the captured
 * error's message; the text is built only when invoke is called.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapToMatFailMessage extends Lambda<Object> implements Function0<Object> {
    public final Throwable error;

    public BitmapToMatFailMessage(Throwable th) {
        super(0);
        this.error = th;
    }

    @Override
    public final Object invoke() {
        return "Bitmap 转 Mat 失败: " + this.error.getMessage();
    }
}
