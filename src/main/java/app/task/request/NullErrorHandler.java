/*
 * A one-argument function that ignores its argument and returns Unit; TaskCountHandler passes it
 * when resuming with true.
 */
package app.task.request;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Cancellation handler that ignores the cause.
public final class NullErrorHandler extends Lambda implements Function1 {
    public static final NullErrorHandler INSTANCE = new NullErrorHandler();
    public NullErrorHandler() {
        super(1);
    }
    @Override
    public final Object invoke(Object p1) {
        return Unit.INSTANCE;
    }
}
