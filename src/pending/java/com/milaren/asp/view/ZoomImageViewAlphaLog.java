package com.milaren.asp.view;

import jq.Function0;
import kq.Lambda;

/**
 * Lazy log message holding an alpha value.
 */
public final class ZoomImageViewAlphaLog extends Lambda<Object> implements Function0<Object> {
    public final int alpha;

    @Override
    public final Object invoke() {
        return String.valueOf(this.alpha);
    }

    public ZoomImageViewAlphaLog(int i) {
        super(0);
        this.alpha = i;
    }
}
