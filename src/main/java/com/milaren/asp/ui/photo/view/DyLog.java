/*
 * Supplies a log message with a float copied at construction: the screen y that setAlignment5
 * passes to postTranslate.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DyLog extends Lambda<Object> implements Function0<Object> {
   public final float dy;

    public DyLog(float dy) {
        super(0);
        this.dy = dy;
    }

    @Override
    public final Object invoke() {
        return "dy = " + this.dy;
    }
}
