/*
 * Gives the logger a fixed end marker as a lazily built message; the play routine logs this shared
 * INSTANCE after scheduling the progress timer.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogEndLambda extends Lambda<Object> implements Function0<Object> {
    public static final LogEndLambda INSTANCE = new LogEndLambda();

    public LogEndLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "------------------ 2";
    }
}
