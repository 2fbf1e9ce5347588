/*
 * Callback for an activity result that checks the ActivityResult is non-null and then discards it,
 * returning Unit. The one shared object is INSTANCE.
 */
package ixlalor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultIgnoringLambda extends Lambda implements Function1 {
    public static final ResultIgnoringLambda INSTANCE = new ResultIgnoringLambda();

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((androidx.activity.result.ActivityResult) o, "it");
        return Unit.INSTANCE;
    }

    public ResultIgnoringLambda() {
        super(1);
    }
}
