/*
 * Supplies a fixed log message that ErrorLogger logs through the shared INSTANCE whenever the
 * MediaPlayer reports an error.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnErrorLog extends Lambda<Object> implements Function0<Object> {
    public static final OnErrorLog INSTANCE = new OnErrorLog();

    public OnErrorLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "onError";
    }
}
