/*
 * Continuation object for the suspending ShowOneKeyBeautifyImageActivity.saveImage. When resumed,
 * it stores the result and calls saveImage again with itself, so saveImage receives the same
 * object carrying result and label.
 */
package app.beautify3;

import kotlin.coroutines.Continuation;

import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImageActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImageActivity", f = "ShowOneKeyBeautifyImageActivity.kt", l = 345, m = "saveImage")
public final class SaveImageContinuation extends ContinuationImpl {
    public final ShowOneKeyBeautifyImageActivity activity;
    public Object result;
    public int label;

    public SaveImageContinuation(ShowOneKeyBeautifyImageActivity showOneKeyBeautifyImageActivity, Continuation<? super SaveImageContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = showOneKeyBeautifyImageActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added and the low bits are kept; for example, label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return ShowOneKeyBeautifyImageActivity.saveImage(this.activity, this);
    }
}
