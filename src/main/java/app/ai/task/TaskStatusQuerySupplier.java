/*
 * A shared zero-argument function returning a fixed status-query log line. Its text is identical
 * to BitmapStatusSupplier's, so the log output cannot tell the two apart.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskStatusQuerySupplier extends Lambda<Object> implements Function0<Object> {
    public static final TaskStatusQuerySupplier INSTANCE = new TaskStatusQuerySupplier();

    @Override
    public final Object invoke() {
        return "tasksStatusQuery            查询抠图是否完成 ";
    }

    public TaskStatusQuerySupplier() {
        super(0);
    }
}
