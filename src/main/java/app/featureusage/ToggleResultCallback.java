/*
 * Adapter from an activity-result callback to a Boolean callback; the result code and data are
 * ignored.
 */
package app.featureusage;

import androidx.activity.result.ActivityResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Always reports true once any non-null ActivityResult arrives, whatever its content.
 */
public final class ToggleResultCallback extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;
    @Override
    public final Object invoke(Object obj) {
        // The cast and the null check throw if the argument is not a non-null ActivityResult, and
        // then the callback is never called.
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public ToggleResultCallback(Function1<? super Boolean, Unit> callback) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) callback;
    }
}
