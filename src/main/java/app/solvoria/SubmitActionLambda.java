/*
 * Wraps a Unit-returning action so it can be used where a Function0<Object> is needed; invoking
 * runs the action once and returns Unit.
 */
package app.solvoria;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubmitActionLambda extends Lambda<Object> implements Function0<Object> {
    public final Function0<Unit> action;

    public SubmitActionLambda(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
