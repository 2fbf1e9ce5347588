/*
 * Supplies a log message with a float copied at construction: the centred left edge in background
 * pixels from setAlignment5.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LeftRealXLog extends Lambda<Object> implements Function0<Object> {
   public final float leftX;

    public LeftRealXLog(float leftX) {
        super(0);
        this.leftX = leftX;
    }

    @Override
    public final Object invoke() {
        return "leftRealX = " + this.leftX;
    }
}
