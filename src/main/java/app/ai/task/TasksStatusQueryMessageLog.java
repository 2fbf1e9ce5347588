/*
 * Returns a fixed log message tagged tasksStatusQuery; the message carries no data, so the single
 * INSTANCE is shared.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TasksStatusQueryMessageLog extends Lambda<Object> implements Function0<Object> {
    public static final TasksStatusQueryMessageLog INSTANCE = new TasksStatusQueryMessageLog();

    public TasksStatusQueryMessageLog() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Object invoke() {
        return "tasksStatusQuery            查询美化是否完成 ";
    }
}
