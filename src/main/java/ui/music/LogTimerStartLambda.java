/*
 * Gives the logger a fixed message; the play routine logs it after the player is prepared and
 * sought, just before playback starts.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogTimerStartLambda extends Lambda<Object> implements Function0<Object> {
    public static final LogTimerStartLambda INSTANCE = new LogTimerStartLambda();

    public LogTimerStartLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "准备完成  启动 timer";
    }
}
