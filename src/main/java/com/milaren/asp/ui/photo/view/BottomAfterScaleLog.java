/*
 * Supplies a log message with a float copied at construction: the background-pixel bottom edge
 * setAlignment5 computes before its overflow check.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BottomAfterScaleLog extends Lambda<Object> implements Function0<Object> {
   public final float bottom;

    public BottomAfterScaleLog(float bottom) {
        super(0);
        this.bottom = bottom;
    }

    @Override
    public final Object invoke() {
        return "bottomAfterScale = " + this.bottom;
    }
}
