/*
 * Lazily supplies the debug log text "countdown in progress", which sendCode logs when a code is
 * requested before the countdown ends.
 */
package app.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountingDownMessage extends Lambda<Object> implements Function0<Object> {

    public static final CountingDownMessage INSTANCE = new CountingDownMessage();

    public CountingDownMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "正在倒计时中";
    }
}
