/*
 * Supplies a fixed separator text through a shared singleton, and startUploads logs it after
 * launching the status query.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskSeparatorLog extends Lambda<Object> implements Function0<Object> {
    public static final TaskSeparatorLog INSTANCE = new TaskSeparatorLog();

    public TaskSeparatorLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "--------------------------------   doImageTask   ";
    }
}
