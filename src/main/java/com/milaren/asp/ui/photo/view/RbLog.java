/*
 * Supplies a log message with two floats copied at construction: the bottom-right anchor in
 * background pixels that setAlignment4 works from.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RbLog extends Lambda<Object> implements Function0<Object> {
   public final float rbX;
   public final float rbY;

    public RbLog(float rbX, float rbY) {
        super(0);
        this.rbX = rbX;
        this.rbY = rbY;
    }

    @Override
    public final Object invoke() {
        return "rbX=" + this.rbX + " rbY=" + this.rbY;
    }
}
