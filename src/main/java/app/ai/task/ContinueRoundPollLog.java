/*
 * Returns the fixed message that TasksStatusQueryCallback logs just before it polls again because
 * a task was still running; the single INSTANCE carries no state.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ContinueRoundPollLog extends Lambda<Object> implements Function0<Object> {
    public static final ContinueRoundPollLog INSTANCE = new ContinueRoundPollLog();

    public ContinueRoundPollLog() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Object invoke() {
        return "继续轮询  ";
    }
}
