/*
 * Singleton one-argument callback that casts its argument to ActivityResult, throws if it is null,
 * and otherwise ignores it and returns Unit.
 */
package scenegraph;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ArgCheckLambda extends Lambda implements Function1 {
    /**
     * One shared stateless instance, so callers need not allocate their own.
     */
    public static final ArgCheckLambda INSTANCE = new ArgCheckLambda();

    // kotlin.jvm.functions.Function1
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ActivityResult) obj, "it");
        return Unit.INSTANCE;
    }

    public ArgCheckLambda() {
        super(1);
    }
}
