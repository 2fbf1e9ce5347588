/*
 * Shared, stateless supplier of the log line written when querying whether a beautify task has
 * finished, used through its single INSTANCE.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TasksStatusQueryMessage extends Lambda<Object> implements Function0<Object> {
    public static final TasksStatusQueryMessage INSTANCE = new TasksStatusQueryMessage();

    @Override
    public final Object invoke() {
        return "tasksStatusQuery            查询美化是否完成 ";
    }

    public TasksStatusQueryMessage() {
        super(0);
    }
}
