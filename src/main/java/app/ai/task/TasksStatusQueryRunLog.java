/*
 * Formats the log line that TasksStatusQueryCallback writes for each reply, showing the running
 * flag and then the failed flag, for example tasksStatusQuery isRun true false. Both refs are read
 * when invoke runs, so the line shows the flags as they stand after the scan.
 */
package app.ai.task;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

public final class TasksStatusQueryRunLog extends Lambda<Object> implements Function0<Object> {
    public final Ref.BooleanRef failedRef;
    public final Ref.BooleanRef runningRef;

    public TasksStatusQueryRunLog(Ref.BooleanRef runningRef, Ref.BooleanRef failedRef) {
        super(0);
        this.runningRef = runningRef;
        this.failedRef = failedRef;
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Object invoke() {
        return new StringBuilder(" tasksStatusQuery    isRun  ").append(this.runningRef.element).append("      ").append(this.failedRef.element).append(' ').toString();
    }
}
