/*
 * Wraps a no-argument callback as an activity-result handler. The callback runs only when the
 * returned ActivityResult has result code -1 (Activity.RESULT_OK); any other code, such as a
 * cancel, is ignored.
 */
package app.imageload;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LoginResultHandler extends Lambda implements Function1 {
    public final Function0<Unit> callback;

    public LoginResultHandler(Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        if (activityResult.getResultCode() == -1) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
