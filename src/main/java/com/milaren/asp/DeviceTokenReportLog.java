/*
 * Supplies a fixed Chinese message saying a device token report succeeded, as a zero-argument
 * function shared through INSTANCE.
 */
package com.milaren.asp;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DeviceTokenReportLog extends Lambda<Object> implements Function0<Object> {
    public static final DeviceTokenReportLog INSTANCE = new DeviceTokenReportLog();

    public DeviceTokenReportLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "友盟 deviceToken 上报成功";
    }
}
