/*
 * Lazily builds a log message for a failed sceneGraph decode, combining the captured path with the
 * throwable's message, which appears as null when the throwable has none.
 */
package scenegraph;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DecodeFailureMessage extends Lambda<Object> implements Function0<Object> {
    public final String path;
    public final Throwable error;

    // kotlin.jvm.functions.Function0
    @Override
    public final Object invoke() {
        String message = error.getMessage();
        return "sceneGraph decode original failed path=" + path + " msg=" + message;
    }

    public DecodeFailureMessage(String path, Throwable th) {
        super(0);
        this.path = path;
        this.error = th;
    }
}
