/*
 * Builds a lazy log message for a finished cutout submit, with the task's gid and taskId and the
 * time since submission. The text is built only when invoke is called.
 */
package com.milaren.asp.ui.solvoRia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CutoutSubmitDoneLog extends Lambda<Object> implements Function0<Object> {
    public final long $submitStartTime;
    public final SolvoRiaMoreEffectActivity.CutoutTask $task;

    @Override
    public final Object invoke() {
        // The cost is measured when invoke runs, not at construction. Built at submit time and
        // invoked 250 ms later, it reports cost=250ms.
        return "requestCutoutMaskBitmap submit_done gid=" + this.$task.gid + " taskId=" + this.$task.taskId + " cost=" + (System.currentTimeMillis() - this.$submitStartTime) + "ms";
    }

    public CutoutSubmitDoneLog(SolvoRiaMoreEffectActivity.CutoutTask task, long submitStartTime) {
        super(0);
        this.$task = task;
        this.$submitStartTime = submitStartTime;
    }
}
