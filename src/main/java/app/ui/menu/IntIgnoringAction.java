/*
 * A shared, stateless one-argument Kotlin function that unboxes its integer argument, discards it
 * and returns Unit.
 */
package app.ui.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 忽略传入的整数值。
 */
public final class IntIgnoringAction extends Lambda implements Function1 {
    public static final IntIgnoringAction INSTANCE = new IntIgnoringAction();

    /**
     * A non-Number argument fails the cast with ClassCastException.
     */
    @Override
    public final Object invoke(final Object value) {
        ((Number) value).intValue();
        return Unit.INSTANCE;
    }

    public IntIgnoringAction() {
        super(1);
    }

}
