/*
 * Stateless zero-argument function that returns the fixed background-task failure message; its
 * shared INSTANCE is the log supplier used by BackgroundTaskFailureCoroutine.
 */
package com.milaren.asp.utils.qiniu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 转后台任务执行失败的日志消息
 *
 */
public final class BackgroundTaskFailureLog extends Lambda<Object> implements Function0<Object> {
    public static final BackgroundTaskFailureLog INSTANCE = new BackgroundTaskFailureLog();

    public BackgroundTaskFailureLog() {
        super(0);
    }

    /**
     * 获取日志消息
     *
     */
    @Override
    public final Object invoke() {
        return "转后台任务执行失败";
    }
}
