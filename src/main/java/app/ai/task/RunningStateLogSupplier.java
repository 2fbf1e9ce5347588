/*
 * Builds a log line for lazy logging of a status query, showing the isRunning flag as it is when
 * invoke runs rather than when the supplier is created.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class RunningStateLogSupplier extends Lambda<Object> implements Function0<Object> {
    public final BooleanRef isRunning;

    public RunningStateLogSupplier(BooleanRef isRunning) {
        super(0);
        this.isRunning = isRunning;
    }

    @Override
    public final Object invoke() {
        return new StringBuilder(" tasksStatusQuery    isRun  ").append(this.isRunning.element).append(' ').toString();
    }
}
