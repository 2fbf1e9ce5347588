package com.milaren.asp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A lazy log message holding the bgType captured at construction; invoke turns it into a decimal
 * string only when the logger asks.
 */
public final class ZoomImageViewBgTypeLog extends Lambda<Object> implements Function0<Object> {
    public final int bgType;

    @Override
    public final Object invoke() {
        return String.valueOf(this.bgType);
    }

    public ZoomImageViewBgTypeLog(int bgType) {
        super(0);
        this.bgType = bgType;
    }
}
