package app.ai.task;

import app.beautify3.BeautifyStartAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps a BeautifyStartAction so it can be passed where a plain Function0 callback is expected. It
 * forwards the call and returns Unit.
 */
public final class UploadStartAction extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public UploadStartAction(BeautifyStartAction startAction) {
        super(0);
        this.action = startAction;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
