package com.milaren.asp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A lazy log message holding a height captured at construction; invoke turns it into a decimal
 * string only when the logger asks.
 */
public final class ZoomImageViewHeightLog extends Lambda<Object> implements Function0<Object> {
    public final int height;

    @Override
    public final Object invoke() {
        return String.valueOf(this.height);
    }

    public ZoomImageViewHeightLog(int height) {
        super(0);
        this.height = height;
    }
}
