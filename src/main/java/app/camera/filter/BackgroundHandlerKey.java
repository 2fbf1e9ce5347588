/*
 * Zero-argument function object whose invoke() always returns the string "mBackgroundHandler";
 * callers can reuse the single static instance rather than building new ones.
 */
package app.camera.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackgroundHandlerKey extends Lambda<Object> implements Function0<Object> {
    public static final BackgroundHandlerKey instance = new BackgroundHandlerKey();

    public BackgroundHandlerKey() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "mBackgroundHandler";
    }
}
