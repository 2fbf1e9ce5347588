/*
 * Supplies a fixed log message for a skipped default step; it holds no state, so the single shared
 * INSTANCE is used rather than new objects.
 */
package app.solvoria;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnsureDefaultSkipLogLambda extends Lambda<Object> implements Function0<Object> {
    public static final EnsureDefaultSkipLogLambda INSTANCE = new EnsureDefaultSkipLogLambda();

    public EnsureDefaultSkipLogLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "ensure_default_skip reason=custom_color";
    }
}
