/*
 * Stateless zero-argument function returning the fixed cancel message that RemoveBgBitmapCallback
 * logs when a bitmap arrives after its status call was cancelled.
 */
package com.milaren.asp.utils.qiniu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 获取bitmap时任务已取消的日志消息
 *
 */
public final class GetBitmapCancelLog extends Lambda<Object> implements Function0<Object> {
    public static final GetBitmapCancelLog INSTANCE = new GetBitmapCancelLog();

    public GetBitmapCancelLog() {
        super(0);
    }

    /**
     * 获取日志消息
     *
     */
    @Override
    public final Object invoke() {
        return "getBitmapCallback - cancel";
    }
}
