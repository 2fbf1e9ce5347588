/*
 * Supplies a log message with two floats copied at construction: the screen coordinates
 * setAlignment4 passes to postTranslate.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenDeltaLog extends Lambda<Object> implements Function0<Object> {
   public final float dx;
   public final float dy;

    public ScreenDeltaLog(float dx, float dy) {
        super(0);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final Object invoke() {
        return "screen dx=" + this.dx + " dy=" + this.dy;
    }
}
