package com.milaren.asp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kq.u_2;

/**
 * Lazy log message that reads field.a each time it is invoked.
 */
public final class ZoomImageViewFieldLog extends Lambda<Object> implements Function0<Object> {
    public final u_2 field;

    @Override
    public final Object invoke() {
        return String.valueOf(this.field.a);
    }

    public ZoomImageViewFieldLog(u_2 ref) {
        super(0);
        this.field = ref;
    }
}
