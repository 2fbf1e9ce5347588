/*
 * Holds the suspended state of SolvoRiaMoreEffectActivity.requestCutoutMaskBitmap so the function
 * can continue where it stopped after each suspension; the fields keep its locals between
 * resumptions.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.SolvoRiaMoreEffectActivity;
import com.milaren.asp.utils.qiniu.QiniuUploader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.milaren.asp.ui.solvoRia.SolvoRiaMoreEffectActivity", f = "SolvoRiaMoreEffectActivity.kt", l = {850, 617, 623, 631}, m = "requestCutoutMaskBitmap")
public final class CutoutMaskRequestContinuation extends ContinuationImpl {
    public CutoutMaskRequestContinuation(SolvoRiaMoreEffectActivity activity, Continuation<? super CutoutMaskRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = activity;
    }

    public final SolvoRiaMoreEffectActivity activity;

    public Object source;
    public QiniuUploader uploader;
    public SolvoRiaMoreEffectActivity self;
    public long startTime;
    public long maskStart;
    public Object result;
    // Records which suspension point the function reached.
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so requestCutoutMaskBitmap recognises this
        // object and continues from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return SolvoRiaMoreEffectActivity.requestCutoutMaskBitmap(activity, null, this);
    }
}
