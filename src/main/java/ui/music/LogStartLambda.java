/*
 * Gives the logger a fixed start marker as a lazily built message; the play routine logs this
 * shared INSTANCE before the timer message.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogStartLambda extends Lambda<Object> implements Function0<Object> {
    public static final LogStartLambda INSTANCE = new LogStartLambda();

    public LogStartLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "------------------ 1";
    }
}
