/*
 * Typed activity-result callback that behaves like the untyped one: it requires a non-null result,
 * then runs the dialog's onConfirm, if any, read at the moment it is invoked.
 */
package app.dialog;

import androidx.activity.result.ActivityResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UseHintOnDismiss extends Lambda<Unit> implements Function1<ActivityResult, Unit> {
    public final UseHintDialog dialog;

    public UseHintOnDismiss(UseHintDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "it");
        Function0 cb = dialog.onConfirm;
        if (cb != null) {
            cb.invoke();
        }

        return Unit.INSTANCE;
    }
}
