/*
 * A one-argument function that ignores its argument and returns Unit; ErrorResultSetter passes it
 * as the resume cancellation handler.
 */
package app.task.request;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Cancellation handler that ignores the cause.
public final class DiscardErrorHandler extends Lambda implements Function1 {
    public static final DiscardErrorHandler INSTANCE = new DiscardErrorHandler();
    public DiscardErrorHandler() {
        super(1);
    }
    @Override
    public final Object invoke(Object p1) {
        return Unit.INSTANCE;
    }
}
