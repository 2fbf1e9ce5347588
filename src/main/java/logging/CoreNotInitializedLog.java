/*
 * Supplies one fixed message text, shared through INSTANCE, for the case of zero activities or an
 * uninitialised Core; invoke() returns it unchanged.
 */
package logging;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CoreNotInitializedLog extends Lambda<Object> implements Function0<Object> {
    public static final CoreNotInitializedLog INSTANCE = new CoreNotInitializedLog();

    public CoreNotInitializedLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "activities 0 或者 Core 未初始化";
    }
}
