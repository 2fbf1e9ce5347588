/*
 * First link in the batch refinement points check: invoking it hands a BatchPointsCheckLambda to
 * bean.checkFreeTimes, carrying the multiplier, the activity and the confirm-dialog function that
 * will later receive the submit action.
 */
package app.solvoria;

import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BatchPointsCheckFunction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final UsePermissions bean;
    public final int multiplier;
    public final Function1<Function0<Unit>, Unit> onSubmit;
    public final BatchAiRefinementActivity activity;

    public BatchPointsCheckFunction(int multiplier, UsePermissions bean, BatchAiRefinementActivity activity, BatchRefineConfirmFunction onSubmit) {
        super(1);
        this.bean = bean;
        this.multiplier = multiplier;
        this.onSubmit = (Function1) onSubmit;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        bean.checkFreeTimes(new BatchPointsCheckLambda(multiplier, bean, activity, onSubmit));
        return Unit.INSTANCE;
    }
}
