/*
 * A zero-argument lambda that returns a fixed log message mentioning the tasksStatusQuery flow; it
 * is stateless, so one shared INSTANCE is enough.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CancelTasksStatusQueryLog extends Lambda<Object> implements Function0<Object> {
    public static final CancelTasksStatusQueryLog INSTANCE = new CancelTasksStatusQueryLog();

    public CancelTasksStatusQueryLog() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Object invoke() {
        return "取消了流程tasksStatusQuery";
    }
}
