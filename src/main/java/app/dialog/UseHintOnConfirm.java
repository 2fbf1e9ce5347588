/*
 * Activity-result callback that ignores what the result contains and runs the dialog's onConfirm
 * if one is set. It reads the field at call time, so a callback assigned after construction still
 * fires.
 */
package app.dialog;

import androidx.activity.result.ActivityResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UseHintOnConfirm extends Lambda implements Function1 {
    public final UseHintDialog dialog;

    public UseHintOnConfirm(UseHintDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        ActivityResult result = (ActivityResult) value;
        // A null result throws here, before onConfirm runs.
        Intrinsics.checkNotNullParameter(result, "it");
        Function0 cb = dialog.onConfirm;
        if (cb != null) {
            cb.invoke();
        }

        return Unit.INSTANCE;
    }
}
