/*
 * Builds a log message saying the device token was unbound after logout, with the token appended;
 * the text is produced only when invoke runs.
 */
package app.authority;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoutUnbindMessage extends Lambda<Object> implements Function0<Object> {

    public final String deviceToken;

    public LogoutUnbindMessage(String deviceToken) {
        super(0);
        this.deviceToken = deviceToken;
    }

    @Override
    public final Object invoke() {
        return "退出登录后解绑友盟 deviceToken 成功 deviceToken=" + this.deviceToken;
    }
}
