/*
 * Holds the suspended state of SolvoRiaResultActivity.resolveCardBitmap. L$0 and L$1 keep the
 * activity and the card across the suspension, and label records where to resume.
 */
package com.milaren.asp.ui.solvoRia;

/* compiled from: SolvoRiaResultActivity.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity", f = "SolvoRiaResultActivity.kt", l = 508, m = "resolveCardBitmap")
public final class ResolveCardBitmapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SolvoRiaResultActivity L$0;
    public SolvoRiaResultActivity.ResultCard L$1;
    public Object result;
    public int label;
    public final SolvoRiaResultActivity this$0;

    public ResolveCardBitmapContinuation(SolvoRiaResultActivity solvoRiaResultActivity, kotlin.coroutines.Continuation<? super ResolveCardBitmapContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = solvoRiaResultActivity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this call as a resumption, so resolveCardBitmap
        // reuses this object and continues from label. The null card argument is then replaced by
        // the saved L$1.
        this.label |= Integer.MIN_VALUE;
        return SolvoRiaResultActivity.resolveCardBitmap(this.this$0, null, this);
    }
}
