/*
 * Adapts a Function0<Unit> into an untyped zero-argument Kotlin lambda that runs the action and
 * returns Unit.
 */
package app.ai.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeActionWrapper extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public InvokeActionWrapper(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any exception thrown by the action reaches the caller unchanged.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
