/*
 * Keeps the state of PlanTaskUtils.runRefinementFlow while it is suspended. The source object and
 * the bitmap in progress are stored here, so the flow can pick up after each suspension point.
 */
package app.ai.task;

import android.graphics.Bitmap;

import com.milaren.asp.utils.qiniu.PlanTaskUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

/* compiled from: PlanTaskUtils.kt */
@DebugMetadata(c = "com.milaren.asp.utils.qiniu.PlanTaskUtils", f = "PlanTaskUtils.kt", l = {329, 333, 336, 338}, m = "runRefinementFlow")
public final class RefinementFlowContinuation extends ContinuationImpl {
    public Object stateSource;
    public Bitmap bitmapState;
    public Object stateValue;
    public int signBits;
    public final PlanTaskUtils owner;

    public RefinementFlowContinuation(PlanTaskUtils planTaskUtils, Continuation<? super RefinementFlowContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = planTaskUtils;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        this.stateValue = obj;
        // Setting the top bit of signBits tells runRefinementFlow that it is being resumed with
        // this object, so it reads its saved state instead of the null argument.
        this.signBits |= Integer.MIN_VALUE;
        return PlanTaskUtils.runRefinementFlow(this.owner, null, this);
    }
}
