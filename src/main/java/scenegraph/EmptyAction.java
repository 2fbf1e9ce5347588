/*
 * Shared zero-argument action that does nothing and returns Unit, for places that require a
 * Function0 but need no work done.
 */
package scenegraph;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    // kotlin.jvm.functions.Function0
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }
}
