/*
 * Holds the suspend state for BatchAiRefinementActivity.updateTaskToBackground: the activity, the
 * last resumed result and the state label. On resumption it calls that method again, passing
 * itself as the continuation, so the method can carry on from the stored label.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity", f = "BatchAiRefinementActivity.kt", l = {459}, m = "updateTaskToBackground")
public final class UpdateTaskToBackgroundContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BatchAiRefinementActivity activity;

    public UpdateTaskToBackgroundContinuation(BatchAiRefinementActivity activity,
            Continuation<? super UpdateTaskToBackgroundContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of the label marks the call as a resumption, so the method reuses
        // this object instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return BatchAiRefinementActivity.updateTaskToBackground(this.activity, null, null, this);
    }
}
