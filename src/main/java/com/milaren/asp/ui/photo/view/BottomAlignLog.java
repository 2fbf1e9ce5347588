/*
 * Supplies a log message with a float copied at construction: the bottom edge in background pixels
 * that setAlignment5 derives from item.bottom.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BottomAlignLog extends Lambda<Object> implements Function0<Object> {
   public final float realBottom;

    public BottomAlignLog(float realBottom) {
        super(0);
        this.realBottom = realBottom;
    }

    @Override
    public final Object invoke() {
        return "bottom align -> realBottomY = " + this.realBottom;
    }
}
