/*
 * Closes the activity's loading dialog when invoked and returns Unit, leaving the plan state
 * untouched.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.PlanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissPopupAction extends Lambda implements Function0 {

    public final PlanActivity activity;

    public DismissPopupAction(PlanActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.getLoadingDialog().dismiss();
        return Unit.INSTANCE;
    }
}
