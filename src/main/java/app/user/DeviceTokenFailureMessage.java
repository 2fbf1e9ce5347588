/*
 * Builds the failure line for the device token upload, only when the logger asks for it, carrying
 * the error code and message passed to DeviceTokenCallback.onError.
 */
package app.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceTokenFailureMessage extends Lambda<Object> implements Function0<Object> {

    public final String code;
    public final String msg;

    @Override
    public final Object invoke() {
        return "登录成功后上报友盟 deviceToken 失败 code=" + this.code + " msg=" + this.msg;
    }

    public DeviceTokenFailureMessage(String code, String msg) {
        super(0);
        this.code = code;
        this.msg = msg;
    }
}
