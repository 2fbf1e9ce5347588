/*
 * Holds the suspended state of PlanTaskUtils.runMergedArtSceneFlow between its suspension points.
 * The intermediate results, the query data and the key name are kept in fields, so the flow can
 * resume where it stopped instead of recomputing them.
 */
package app.ai.task;

import com.milaren.asp.response.SolvoRiaAiTaskQueryData;
import com.milaren.asp.utils.qiniu.PlanTaskUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

/* compiled from: PlanTaskUtils.kt */
@DebugMetadata(c = "com.milaren.asp.utils.qiniu.PlanTaskUtils", f = "PlanTaskUtils.kt", l = {399, 400, 401, 405, 409, 417, 419}, m = "runMergedArtSceneFlow")
public final class MergedArtSceneFlowContinuation extends ContinuationImpl {
    public Object resultA;
    public Object resultB;
    public Object resultC;
    public SolvoRiaAiTaskQueryData bitmapResult;
    public String keyName;
    public Object resultValue;
    public final PlanTaskUtils owner;
    public int signBits;

    public MergedArtSceneFlowContinuation(PlanTaskUtils planTaskUtils, Continuation<? super MergedArtSceneFlowContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = planTaskUtils;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        this.resultValue = obj;
        // Setting the top bit of signBits marks this object as a resumption, so
        // runMergedArtSceneFlow continues from the state saved here rather than starting over;
        // this is why null can be passed for its original arguments.
        this.signBits |= Integer.MIN_VALUE;
        return PlanTaskUtils.runMergedArtSceneFlow(this.owner, null, null, this);
    }
}
