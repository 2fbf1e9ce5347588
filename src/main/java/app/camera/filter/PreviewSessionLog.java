/*
 * Supplies a fixed preview-session log text as a Kotlin zero-argument function, and the shared
 * instance lets callers reuse it without creating a new one.
 */
package app.camera.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewSessionLog extends Lambda<Object> implements Function0<Object> {
    public static final PreviewSessionLog instance = new PreviewSessionLog();

    public PreviewSessionLog() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return " mPreviewSession 2";
    }
}
