/*
 * Supplies the fixed log line for skipping the default white background because transparency is
 * chosen. The shared INSTANCE serves every such call.
 */
package app.solvoria;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TransparentSkipLog extends Lambda<Object> implements Function0<Object> {
    public static final TransparentSkipLog INSTANCE = new TransparentSkipLog();

    public TransparentSkipLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "ensure_default_skip reason=transparent";
    }
}
