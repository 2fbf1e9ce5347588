/*
 * A zero-argument lambda that returns a fixed log message mentioning the upBlackAndWhite flow; it
 * keeps no state, so the single INSTANCE is shared.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CancelBlackAndWhiteLog extends Lambda<Object> implements Function0<Object> {
    public static final CancelBlackAndWhiteLog INSTANCE = new CancelBlackAndWhiteLog();

    public CancelBlackAndWhiteLog() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Object invoke() {
        return "取消了流程upBlackAndWhite";
    }
}
