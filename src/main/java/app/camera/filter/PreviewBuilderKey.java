/*
 * Zero-argument function object whose invoke() always returns the string "mPreviewBuilder";
 * callers can reuse the single static instance.
 */
package app.camera.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewBuilderKey extends Lambda<Object> implements Function0<Object> {
    public static final PreviewBuilderKey instance = new PreviewBuilderKey();

    public PreviewBuilderKey() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "mPreviewBuilder";
    }
}
