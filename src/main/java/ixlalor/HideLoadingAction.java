/*
 * Success path of the points reload started by CheckPointsAction. It hides the result activity's
 * loading dialog and then runs the wrapped onSuccess.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingAction extends Lambda implements Function0 {
    public final IxlaLorResultActivity activity;
    public final Function0<Unit> onSuccess;

    public HideLoadingAction(IxlaLorResultActivity ixlaLorResultActivity, Function0<Unit> function0) {
        super(0);
        this.activity = ixlaLorResultActivity;
        this.onSuccess = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The dialog is dismissed before onSuccess runs, so onSuccess starts with the loading
        // dialog already hidden.
        this.activity.getLoadingDialog().dismiss();
        this.onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
