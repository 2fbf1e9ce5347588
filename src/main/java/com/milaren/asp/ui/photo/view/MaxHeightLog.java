/*
 * Supplies a log message with a float copied at construction: the room left below the top edge
 * when setAlignment5 shrinks an overflowing sticker.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MaxHeightLog extends Lambda<Object> implements Function0<Object> {
   public final float maxHeight;

    public MaxHeightLog(float maxHeight) {
        super(0);
        this.maxHeight = maxHeight;
    }

    @Override
    public final Object invoke() {
        return "maxHeight allowed = " + this.maxHeight;
    }
}
