/*
 * Takes a chosen string value and stores it in a new copy of the activity's plan cache. The copy
 * also holds the source tag "custom" and the value in the shared ObjectRef. The callback then
 * dismisses the loading dialog.
 */
package app.solvoria;

import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.ui.solvoRia.PlanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CustomValueSelectedHandler extends Lambda implements Function1 {

    public final PlanActivity activity;
    /**
     * The holder's element is read when invoke runs, so the value stored is whatever the caller
     * set last.
     */
    public final Ref.ObjectRef<String> selectedValue;

    public CustomValueSelectedHandler(PlanActivity activity, Ref.ObjectRef<String> selectedValue) {
        super(1);
        this.activity = activity;
        this.selectedValue = selectedValue;
    }

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        PlanActivity planActivity = this.activity;
        planActivity.planCache = PlanCache.copy(planActivity.planCache, null, false, false, false, 0, 0.0, null, null,
                null, null, null, 0, 0, 0, 0, 0, null, null, null, null, false, false, "custom", null, null,
                this.selectedValue.element, it, null, 968884223);
        planActivity.getLoadingDialog().dismiss();
        return Unit.INSTANCE;
    }
}
