/*
 * Stateless log message for a failure callback, shared through INSTANCE so no new object is built
 * for each log call.
 */
package app.photo.ring;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FailLog extends Lambda<Object> implements Function0<Object> {
public static final FailLog INSTANCE = new FailLog();

    public FailLog() {
        super(0);
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "---  onFail";
    }
}
