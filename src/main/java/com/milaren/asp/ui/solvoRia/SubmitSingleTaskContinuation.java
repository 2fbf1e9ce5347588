/*
 * Holds the suspended state of BatchAiRefinementActivity.submitSingleTask across its suspension
 * points. L$0 and L$1 keep a value and the task params between them, and label records the point
 * to resume from.
 */
package com.milaren.asp.ui.solvoRia;

/* compiled from: BatchAiRefinementActivity.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity", f = "BatchAiRefinementActivity.kt", l = {415, 417}, m = "submitSingleTask")
public final class SubmitSingleTaskContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public BatchAiRefinementActivity.BatchTaskParams L$1;
    public Object result;
    public int label;
    public final BatchAiRefinementActivity this$0;

    public SubmitSingleTaskContinuation(BatchAiRefinementActivity batchAiRefinementActivity, kotlin.coroutines.Continuation<? super SubmitSingleTaskContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = batchAiRefinementActivity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the call as a resumption, so submitSingleTask reuses this
        // object instead of allocating a new one; the null argument is then not used.
        this.label |= Integer.MIN_VALUE;
        return BatchAiRefinementActivity.submitSingleTask(this.this$0, null, this);
    }
}
