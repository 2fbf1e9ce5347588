package app.ai.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps a beautify start action (a Function0) so it can be passed where a plain Function0 callback is expected. It
 * forwards the call and returns Unit.
 */
public final class UploadStartAction extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public UploadStartAction(Function0<Unit> startAction) {
        super(0);
        this.action = startAction;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
