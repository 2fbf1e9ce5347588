package com.milaren.asp.view;

import jq.Function0;
import kq.Lambda;

/**
 * Lazy log message holding a width value.
 */
public final class ZoomImageViewWidthLog extends Lambda<Object> implements Function0<Object> {
    public final int width;

    @Override
    public final Object invoke() {
        return String.valueOf(this.width);
    }

    public ZoomImageViewWidthLog(int i) {
        super(0);
        this.width = i;
    }
}
