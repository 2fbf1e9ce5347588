package com.milaren.asp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A lazy log message holding a width captured at construction; invoke turns it into a decimal
 * string only when the logger asks.
 */
public final class ZoomImageViewWidthLog extends Lambda<Object> implements Function0<Object> {
    public final int width;

    @Override
    public final Object invoke() {
        return String.valueOf(this.width);
    }

    public ZoomImageViewWidthLog(int width) {
        super(0);
        this.width = width;
    }
}
