/*
 * A shared zero-argument function returning a fixed log text which states that the background task
 * succeeded. It is the counterpart of ExquisiteFailureCoroutine's failure message.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskSuccessSupplier extends Lambda<Object> implements Function0<Object> {
    public static final TaskSuccessSupplier INSTANCE = new TaskSuccessSupplier();

    @Override
    public final Object invoke() {
        return "转后台任务执行成功";
    }

    public TaskSuccessSupplier() {
        super(0);
    }
}
