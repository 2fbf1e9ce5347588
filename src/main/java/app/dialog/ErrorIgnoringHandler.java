/*
 * Kotlin one-argument callback that swallows a Throwable. It only checks that the argument is
 * non-null and returns Unit, and DEFAULT is a shared instance.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorIgnoringHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorIgnoringHandler DEFAULT;

    static {
        DEFAULT = new ErrorIgnoringHandler();
    }

    public ErrorIgnoringHandler() {
        // An arity of 1 matches Function1.
        super(1);
    }

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
