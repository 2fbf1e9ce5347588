/*
 * Result handler for a screen launched from ActivationTimesDialog that reports which option the
 * user took. On RESULT_OK it reads the int extra "type" from the returned intent. Type 1 is
 * forwarded as code 1 and type 2 as code 2 through resultCallback2 with true, and then the dialog
 * is dismissed.
 */
package app.crop;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PickResultCallback extends Lambda implements Function1 {
    public final ActivationTimesDialog dialog;

    public PickResultCallback(ActivationTimesDialog activationTimesDialog) {
        super(1);
        this.dialog = activationTimesDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        if (activityResult.getResultCode() == -1) {
            ActivationTimesDialog activationTimesDialog = this.dialog;
            Intent userInfo = activityResult.getData();
            // If no intent comes back, or the type is not 1 or 2 (a missing "type" reads as 0), no
            // callback runs, but the dialog is still dismissed below.
            if (userInfo != null) {
                int type = userInfo.getIntExtra("type", 0);
                if (type != 1) {
                    if (type == 2) {
                        Function2 callback = activationTimesDialog.resultCallback2;
                        if (callback != null) {
                            callback.invoke(2, Boolean.TRUE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("call");
                            throw null;
                        }
                    }
                } else {
                    Function2 callback = activationTimesDialog.resultCallback2;
                    if (callback != null) {
                        callback.invoke(1, Boolean.TRUE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("call");
                        throw null;
                    }
                }
            }
            // Reached on any RESULT_OK, unless a null resultCallback2 for type 1 or 2 has already
            // thrown.
            activationTimesDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
