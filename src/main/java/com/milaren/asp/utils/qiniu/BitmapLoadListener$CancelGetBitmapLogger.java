/*
 * Singleton log-message supplier that BitmapLoadListener passes to Logger2 when it drops a bitmap
 * because the loading dialog is no longer showing. Its text says the getBitmap flow was cancelled.
 */
package com.milaren.asp.utils.qiniu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapLoadListener$CancelGetBitmapLogger extends Lambda<Object> implements Function0<Object> {
    public static final BitmapLoadListener$CancelGetBitmapLogger INSTANCE = new BitmapLoadListener$CancelGetBitmapLogger();

    @Override
    public final Object invoke() {
        return "取消了流程getBitmap";
    }

    public BitmapLoadListener$CancelGetBitmapLogger() {
        super(0);
    }
}
