/*
 * A one-argument lambda that accepts a String, checks that it is not null and does nothing else,
 * returning Unit; the shared INSTANCE acts as a do-nothing string callback.
 */
package app.ai.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class NoOpStringLambda extends Lambda implements Function1 {
    public static final NoOpStringLambda INSTANCE = new NoOpStringLambda();

    public NoOpStringLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    @NotNull
    public final Object invoke(Object obj) {
        // A null argument fails this check, and a non-String argument fails the cast, so either
        // one throws.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }
}
