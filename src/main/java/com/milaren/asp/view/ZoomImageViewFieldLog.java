package com.milaren.asp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.FloatRef;

/**
 * Lazy log message that reads field.element each time it is invoked.
 */
public final class ZoomImageViewFieldLog extends Lambda<Object> implements Function0<Object> {
    public final FloatRef field;

    @Override
    public final Object invoke() {
        return String.valueOf(this.field.element);
    }

    public ZoomImageViewFieldLog(FloatRef ref) {
        super(0);
        this.field = ref;
    }
}
