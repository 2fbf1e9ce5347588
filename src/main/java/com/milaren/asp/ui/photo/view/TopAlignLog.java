/*
 * Supplies a log message with a float copied at construction: the top edge in background pixels
 * that setAlignment5 derives from item.top.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopAlignLog extends Lambda<Object> implements Function0<Object> {
   public final float realTop;

    public TopAlignLog(float realTop) {
        super(0);
        this.realTop = realTop;
    }

    @Override
    public final Object invoke() {
        return "top align -> realTopY = " + this.realTop;
    }
}
