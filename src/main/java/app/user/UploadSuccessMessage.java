/*
 * Lazily supplied log line, used by DeviceTokenCallback on success, saying the push device token
 * was uploaded after login.
 */
package app.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadSuccessMessage extends Lambda<Object> implements Function0<Object> {

    public static final UploadSuccessMessage INSTANCE = new UploadSuccessMessage();

    public UploadSuccessMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "登录成功后上报友盟 deviceToken 成功";
    }
}
