package app.featureusage;

import app.result.LaunchResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Always reports true once any non-null LaunchResult arrives, whatever its content.
 */
public final class ToggleResultCallback extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;
    @Override
    public final Object invoke(Object obj) {
        LaunchResult result = (LaunchResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public ToggleResultCallback(Function1<? super Boolean, Unit> callback) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) callback;
    }
}
