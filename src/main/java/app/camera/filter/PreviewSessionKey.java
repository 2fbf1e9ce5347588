/*
 * Zero-argument function object whose invoke() always returns the string "mPreviewSession";
 * callers can reuse the single static instance.
 */
package app.camera.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewSessionKey extends Lambda<Object> implements Function0<Object> {
    public static final PreviewSessionKey instance = new PreviewSessionKey();

    public PreviewSessionKey() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "mPreviewSession";
    }
}
