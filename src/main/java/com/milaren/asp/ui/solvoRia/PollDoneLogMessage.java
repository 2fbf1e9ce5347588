/*
 * Builds a log line for a finished cutout mask poll only when invoked, so the elapsed time is
 * measured at that moment. With startTime 1000 and a clock of 1450, it yields
 * "requestCutoutMaskBitmap poll_done taskId=<id> cost=450ms".
 */
package com.milaren.asp.ui.solvoRia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PollDoneLogMessage extends Lambda implements Function0 {
    public final SolvoRiaMoreEffectActivity.CutoutTask task;
    public final long startTime;

    @Override
    public final Object invoke() {
        SolvoRiaMoreEffectActivity.CutoutTask cutoutTask = this.task;
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder("requestCutoutMaskBitmap poll_done taskId=");
        sb.append(cutoutTask.taskId);
        sb.append(" cost=");
        sb.append(currentTimeMillis - this.startTime);
        sb.append("ms");
        return sb.toString();
    }

    public PollDoneLogMessage(SolvoRiaMoreEffectActivity.CutoutTask task, long startTime) {
        super(0);
        this.task = task;
        this.startTime = startTime;
    }
}
