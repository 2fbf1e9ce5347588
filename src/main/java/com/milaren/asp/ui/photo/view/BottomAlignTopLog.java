/*
 * Supplies a log message with a float copied at construction: the top edge setAlignment5 gets by
 * subtracting the scaled height from the bottom edge.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BottomAlignTopLog extends Lambda<Object> implements Function0<Object> {
   public final float realTop;

    public BottomAlignTopLog(float realTop) {
        super(0);
        this.realTop = realTop;
    }

    @Override
    public final Object invoke() {
        return "bottom align -> realTopY = " + this.realTop;
    }
}
