/*
 * A reusable no-argument function that returns a fixed log message saying no id was obtained,
 * passed to Logger2.logLazy by PrepayCallback.
 */
package app.pay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MissingIdMessage extends Lambda<Object> implements Function0<Object> {
    public static final MissingIdMessage INSTANCE = new MissingIdMessage();

    public MissingIdMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "未获取到id ";
    }
}
