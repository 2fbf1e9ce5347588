package com.milaren.asp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A lazy log message that puts a fixed prefix before the captured state string when invoked; a
 * null state prints as "null".
 */
public final class ZoomImageViewStateLog extends Lambda<Object> implements Function0<Object> {
    public final String state;

    @Override
    public final Object invoke() {
        return " Zoom  当前真实状态: " + this.state;
    }

    public ZoomImageViewStateLog(String state) {
        super(0);
        this.state = state;
    }
}
