/*
 * Zero-argument function object whose invoke() always returns the string "mAfCaptureCallback";
 * callers can reuse the single static instance.
 */
package app.camera.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AfCallbackKey extends Lambda<Object> implements Function0<Object> {
    public static final AfCallbackKey instance = new AfCallbackKey();

    public AfCallbackKey() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "mAfCaptureCallback";
    }
}
