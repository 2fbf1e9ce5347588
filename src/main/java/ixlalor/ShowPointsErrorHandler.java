/*
 * Error path of the points reload in CheckPointsAction. It requires a non-null message, hides the
 * loading dialog and then runs onSuccess, the same two steps HideLoadingAction takes on success.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowPointsErrorHandler extends Lambda implements Function1 {
    public final IxlaLorResultActivity activity;
    public final Function0<Unit> onSuccess;

    public ShowPointsErrorHandler(IxlaLorResultActivity ixlaLorResultActivity, Function0<Unit> function0) {
        super(1);
        this.activity = ixlaLorResultActivity;
        this.onSuccess = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The message is only checked for null; it is neither shown nor logged.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.getLoadingDialog().dismiss();
        this.onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
