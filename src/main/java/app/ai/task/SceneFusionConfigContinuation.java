/*
 * Holds the suspended state of PlanTaskUtils.buildSceneFusionConfig between suspensions, with
 * public slots for its string values, the resume result and the label.
 */
package app.ai.task;

import com.milaren.asp.utils.qiniu.PlanTaskUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.milaren.asp.utils.qiniu.PlanTaskUtils", f = "PlanTaskUtils.kt", l = {739}, m = "buildSceneFusionConfig")
public final class SceneFusionConfigContinuation extends ContinuationImpl {
    public String imageUrl;
    public String maskUrl;
    public String planId;
    public Object result;
    public final PlanTaskUtils service;
    public String styleId;
    public String templateId;
    public String userId;
    public String prompt;
    public int label;

    public SceneFusionConfigContinuation(PlanTaskUtils service, Continuation<? super SceneFusionConfigContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume the incoming result is stored and the sign bit of label is set, leaving its
        // lower bits intact. buildSceneFusionConfig is then re-entered with this continuation, and
        // its other two arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.service.buildSceneFusionConfig(null, null, this);
    }
}
