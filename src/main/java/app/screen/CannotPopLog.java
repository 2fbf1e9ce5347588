/*
 * Single shared, stateless message supplier logged when popCoverFragment declines to pop because
 * the tracked stack holds at most one fragment.
 */
package app.screen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CannotPopLog extends Lambda<Object> implements Function0<Object> {
    public static final CannotPopLog INSTANCE = new CannotPopLog();

    public CannotPopLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "popCoverFragment -> 栈中仅剩一个 Fragment，无法回退";
    }
}
