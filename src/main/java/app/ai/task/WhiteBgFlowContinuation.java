/*
 * Stores the state of PlanTaskUtils.runWhiteBgFlow while it is suspended. The flow objects, the
 * bitmap being processed and a TaskResult are kept in fields, so the flow can resume at the right
 * step.
 */
package app.ai.task;

import android.graphics.Bitmap;

import com.milaren.asp.utils.qiniu.PlanTaskUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

/* compiled from: PlanTaskUtils.kt */
@DebugMetadata(c = "com.milaren.asp.utils.qiniu.PlanTaskUtils", f = "PlanTaskUtils.kt", l = {346, 347, 349, 351}, m = "runWhiteBgFlow")
public final class WhiteBgFlowContinuation extends ContinuationImpl {
    public PlanTaskUtils flow;
    public Bitmap bitmapState;
    public PlanTaskUtils.TaskResult stateRef;
    public PlanTaskUtils flowOwner;
    public Object stateValue;
    public final PlanTaskUtils owner;
    public int signBits;

    public WhiteBgFlowContinuation(PlanTaskUtils planTaskUtils, Continuation<? super WhiteBgFlowContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = planTaskUtils;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        this.stateValue = obj;
        // The top bit of signBits marks a resume, so runWhiteBgFlow takes its saved state from
        // this object rather than from the null argument passed here.
        this.signBits |= Integer.MIN_VALUE;
        return PlanTaskUtils.runWhiteBgFlow(this.owner, null, this);
    }
}
