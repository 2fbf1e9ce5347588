/*
 * Carries the resolved audio file path, so the logger builds the message from it only when it
 * invokes this supplier.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogPathLambda extends Lambda<Object> implements Function0<Object> {
    public final String path;

    public LogPathLambda(String path) {
        super(0);
        this.path = path;
    }

    @Override
    public final Object invoke() {
        return this.path;
    }
}
