/*
 * Shared, stateless supplier of the log line written when querying whether a cutout task has
 * finished, used through its single INSTANCE.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TasksStatusQueryMatMessage extends Lambda<Object> implements Function0<Object> {
    public static final TasksStatusQueryMatMessage INSTANCE = new TasksStatusQueryMatMessage();

    @Override
    public final Object invoke() {
        return "tasksStatusQuery            查询抠图是否完成 ";
    }

    public TasksStatusQueryMatMessage() {
        super(0);
    }
}
