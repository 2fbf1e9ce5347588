/*
 * Supplies the fixed message that BitmapCallback logs when an image arrives after the status call
 * was cancelled; it holds no state, so one shared INSTANCE serves.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class BitmapCancelLog extends Lambda<Object> implements Function0<Object> {
    public static final BitmapCancelLog INSTANCE = new BitmapCancelLog();

    public BitmapCancelLog() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Object invoke() {
        return "getBitmapCallback - cancel";
    }
}
