/*
 * Builds, only when invoked, a message saying the device-token unbind report was skipped because
 * no user is logged in, followed by the token.
 */
package com.milaren.asp.net;

public final class UnbindDeviceTokenLog extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final String $deviceToken;

    public UnbindDeviceTokenLog(String deviceToken) {
        super(0);
        this.$deviceToken = deviceToken;
    }

    @Override
    public final Object invoke() {
        return "未登录，跳过友盟 deviceToken 解绑上报 deviceToken=" + this.$deviceToken;
    }
}
