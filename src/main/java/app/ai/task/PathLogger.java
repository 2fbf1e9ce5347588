/*
 * A single shared one-parameter function that casts its input to String, rejects null through
 * checkNotNullParameter, and returns Unit without using the value.
 */
package app.ai.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PathLogger extends Lambda implements Function1 {
    public static final PathLogger INSTANCE = new PathLogger();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public PathLogger() {
        super(1);
    }
}
