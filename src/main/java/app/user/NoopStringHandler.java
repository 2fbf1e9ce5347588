/*
 * Shared one-argument callback that ignores its string and returns Unit; handleLogin passes it to
 * PointsCallback. A null argument throws from the null check before the return.
 */
package app.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoopStringHandler extends Lambda implements Function1 {

    public static final NoopStringHandler INSTANCE = new NoopStringHandler();

    @Override
    public final Object invoke(Object p0) {
        String it = (String) p0;

        Intrinsics.checkNotNullParameter(it, "it");

        return Unit.INSTANCE;
    }

    public NoopStringHandler() {
        super(1);
    }
}
