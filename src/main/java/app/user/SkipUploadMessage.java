/*
 * Lazily supplied log line that handleLogin uses when no push device token is stored, saying the
 * upload after login is skipped.
 */
package app.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SkipUploadMessage extends Lambda<Object> implements Function0<Object> {
    public static final SkipUploadMessage INSTANCE = new SkipUploadMessage();

    public SkipUploadMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "登录成功后未获取到友盟 deviceToken，跳过上报";
    }
}
