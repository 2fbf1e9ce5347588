/*
 * Final step of the batch refinement flow, run after the user confirms: it reports the permission
 * use on the bean and then starts the batch through BatchAiRefinementActivity.submitBatch, in that
 * order.
 */
package app.solvoria;

import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BatchRefineSubmitLambda extends Lambda<Unit> implements Function0<Unit> {
    public final UsePermissions bean;
    public final BatchAiRefinementActivity activity;

    @Override
    public final Unit invoke() {
        bean.reportPermissions();
        BatchAiRefinementActivity.submitBatch(activity);
        return Unit.INSTANCE;
    }

    public BatchRefineSubmitLambda(UsePermissions bean, BatchAiRefinementActivity activity) {
        super(0);
        this.bean = bean;
        this.activity = activity;
    }
}
