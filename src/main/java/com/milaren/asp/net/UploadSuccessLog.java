/*
 * Single shared no-argument function that returns a fixed message: the report succeeded and the
 * feature-use counts are being updated.
 */
package com.milaren.asp.net;

public final class UploadSuccessLog extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final UploadSuccessLog INSTANCE = new UploadSuccessLog();

    public UploadSuccessLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "上报成功: 开始更新权限使用次数 ";
    }
}
