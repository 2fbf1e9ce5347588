/*
 * Single shared supplier of the warning text that FilterSelectionActivity logs when no image path
 * was passed. It returns the same fixed string each time it is invoked.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 日志提示：没有传入图片路径
public final class NoPathMessageSupplier extends Lambda<Object> implements Function0<Object> {
    public static final NoPathMessageSupplier INSTANCE;

    public NoPathMessageSupplier() {
        super(0);
    }

    static {
        INSTANCE = new NoPathMessageSupplier();
    }

    @Override
    public final Object invoke() {
        // 没有传入图片地址
        return "没有传入图片地址";
    }
}
