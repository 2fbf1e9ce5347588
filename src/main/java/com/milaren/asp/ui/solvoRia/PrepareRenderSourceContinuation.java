/*
 * Keeps the state of one suspended prepareRenderSource call. It holds the activity and tab in L$0
 * and L$1, the resume result in L$2, and the resume point in label. On resume it stores the result
 * and calls prepareRenderSource again with this object and null arguments, so the call must take
 * its state from here.
 */
package com.milaren.asp.ui.solvoRia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.milaren.asp.ui.solvoRia.SolvoRiaMoreEffectActivity", f = "SolvoRiaMoreEffectActivity.kt", l = 527, m = "prepareRenderSource")
public final class PrepareRenderSourceContinuation extends ContinuationImpl {
    public SolvoRiaMoreEffectActivity L$0;
    public SolvoRiaMoreEffectActivity.EffectTab L$1;
    public Object L$2;
    public int label;
    public final SolvoRiaMoreEffectActivity this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$2 = obj;
        // Setting the sign bit marks the call as a resume. For example, label 1 becomes
        // 0x80000001, and the low bits still say where to continue.
        this.label |= Integer.MIN_VALUE;
        return SolvoRiaMoreEffectActivity.prepareRenderSource(this.this$0, null, null, this);
    }

    public PrepareRenderSourceContinuation(SolvoRiaMoreEffectActivity solvoRiaMoreEffectActivity, Continuation<? super PrepareRenderSourceContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = solvoRiaMoreEffectActivity;
    }
}
