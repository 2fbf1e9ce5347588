/*
 * Builds the log line written when a refinement task finishes. It gives the submitted task's gid
 * and taskId plus the next step id, for example refinement_finished gid=7 taskId=42
 * nextStepId=abc.
 */
package app.ai.task;

import com.milaren.asp.response.SubmitArt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RefinementFinishedLog extends Lambda<Object> implements Function0<Object> {
    public final String nextStepId;
    public final SubmitArt refinementResult;

    public RefinementFinishedLog(SubmitArt submitArt, String nextStepId) {
        super(0);
        this.refinementResult = submitArt;
        this.nextStepId = nextStepId;
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Object invoke() {
        return "refinement_finished gid=" + this.refinementResult.getGid() + " taskId=" + this.refinementResult.getTaskId() + " nextStepId=" + this.nextStepId;
    }
}
