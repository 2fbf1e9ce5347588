/*
 * Singleton log-message supplier whose fixed text says the downLoadPic flow was cancelled; one
 * shared instance serves every log call.
 */
package com.milaren.asp.utils.qiniu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelDownLoadPicLogger extends Lambda<Object> implements Function0<Object> {
    public static final CancelDownLoadPicLogger INSTANCE = new CancelDownLoadPicLogger();

    @Override
    public final Object invoke() {
        return "取消了流程downLoadPic";
    }

    public CancelDownLoadPicLogger() {
        super(0);
    }
}
