/*
 * Supplies a log message pairing a float copied at construction with a FloatRef read when invoke
 * runs, so only the second value follows later updates; setAlignment4 passes its sticker left and
 * top.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.FloatRef;

public final class LeftTopLog extends Lambda<Object> implements Function0<Object> {
   public final float left;
   public final FloatRef top;

    public LeftTopLog(float left, FloatRef top) {
        super(0);
        this.left = left;
        this.top = top;
    }

    @Override
    public final Object invoke() {
        return "left=" + this.left + " top=" + this.top.element;
    }
}
