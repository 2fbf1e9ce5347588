/*
 * Zero-argument wrapper that runs the captured callback each time it is invoked and returns Unit
 * whatever that callback returns.
 */
package scenegraph;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class InvokeCallback extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    // kotlin.jvm.functions.Function0
    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }

    public InvokeCallback(Function0<Unit> function0) {
        super(0);
        this.callback = function0;
    }
}
