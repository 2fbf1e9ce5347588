/*
 * Supplies through a shared singleton the fixed text that queryTasksStatus logs at the start of
 * every call, including retries from its error path.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TasksStatusQueryLog extends Lambda<Object> implements Function0<Object> {
    public static final TasksStatusQueryLog INSTANCE = new TasksStatusQueryLog();

    public TasksStatusQueryLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "tasksStatusQuery            \u67e5\u8be2\u62a0\u56fe\u662f\u5426\u5b8c\u6210 ";
    }
}
