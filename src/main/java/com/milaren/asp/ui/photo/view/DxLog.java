/*
 * Supplies a log message with a float copied at construction: the screen x that setAlignment5
 * passes to postTranslate.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DxLog extends Lambda<Object> implements Function0<Object> {
   public final float dx;

    public DxLog(float dx) {
        super(0);
        this.dx = dx;
    }

    @Override
    public final Object invoke() {
        return "dx = " + this.dx;
    }
}
