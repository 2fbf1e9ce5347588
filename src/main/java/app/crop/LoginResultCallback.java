/*
 * Result handler for a screen launched from ActivationTimesDialog. On RESULT_OK it reports code 0
 * with true through resultCallback2 and dismisses the dialog; on any other result code it does
 * nothing.
 */
package app.crop;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LoginResultCallback extends Lambda implements Function1 {
    public final ActivationTimesDialog dialog;

    public LoginResultCallback(ActivationTimesDialog activationTimesDialog) {
        super(1);
        this.dialog = activationTimesDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        // -1 is Activity.RESULT_OK, so a cancelled return leaves the dialog open.
        if (activityResult.getResultCode() == -1) {
            ActivationTimesDialog activationTimesDialog = this.dialog;
            Function2 callback = activationTimesDialog.resultCallback2;
            if (callback != null) {
                callback.invoke(0, Boolean.TRUE);
                activationTimesDialog.dismiss();
            } else {
                // A null resultCallback2 is treated like an unset lateinit property: this throws,
                // and the dialog is not dismissed.
                Intrinsics.throwUninitializedPropertyAccessException("call");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
