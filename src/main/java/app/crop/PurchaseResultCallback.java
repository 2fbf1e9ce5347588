/*
 * Result handler for a screen launched from ActivationTimesDialog. On RESULT_OK it reports code 2
 * with true through resultCallback2 and dismisses the dialog; otherwise it does nothing. It
 * differs from LoginResultCallback only in the code it sends.
 */
package app.crop;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PurchaseResultCallback extends Lambda implements Function1 {
    public final ActivationTimesDialog dialog;

    public PurchaseResultCallback(ActivationTimesDialog activationTimesDialog) {
        super(1);
        this.dialog = activationTimesDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        if (activityResult.getResultCode() == -1) {
            ActivationTimesDialog activationTimesDialog = this.dialog;
            Function2 callback = activationTimesDialog.resultCallback2;
            if (callback != null) {
                callback.invoke(2, Boolean.TRUE);
                activationTimesDialog.dismiss();
            } else {
                // As in the other handlers, a null resultCallback2 throws here and the dialog
                // stays shown.
                Intrinsics.throwUninitializedPropertyAccessException("call");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
