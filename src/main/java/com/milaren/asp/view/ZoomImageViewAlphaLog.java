package com.milaren.asp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A lazy log message holding an int captured at construction; invoke turns it into a decimal
 * string only when the logger asks.
 */
public final class ZoomImageViewAlphaLog extends Lambda<Object> implements Function0<Object> {
    public final int alpha;

    @Override
    public final Object invoke() {
        return String.valueOf(this.alpha);
    }

    public ZoomImageViewAlphaLog(int alpha) {
        super(0);
        this.alpha = alpha;
    }
}
