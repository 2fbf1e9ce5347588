/*
 * Holds the suspended state of PreferencesMaterialUtil.getMaterialDataFormat4Everything. When the
 * awaited call resumes, invokeSuspend() stores the result, marks the label and calls the owner
 * method again with this object, so it continues from the saved step.
 */
package app.featureusage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.milaren.asp.utils.PreferencesMaterialUtil", f = "PreferencesMaterialUtil.kt", l = {564}, m = "getMaterialDataFormat4Everything")
public final class MaterialFormatContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferencesMaterialUtil owner;

    public MaterialFormatContinuation(PreferencesMaterialUtil owner, Continuation<? super MaterialFormatContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit tells the re-entered method that it is resuming this continuation
        // rather than starting a new call; the lower bits keep the step index.
        label |= Integer.MIN_VALUE;
        return owner.getMaterialDataFormat4Everything(this);
    }
}
