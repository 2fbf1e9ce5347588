/*
 * Supplies a log message with two floats copied at construction: the sticker's top-left corner in
 * background pixels, as setAlignment4 computes it before mapping.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinalPositionLog extends Lambda<Object> implements Function0<Object> {
   public final float left;
   public final float top;

    public FinalPositionLog(float left, float top) {
        super(0);
        this.left = left;
        this.top = top;
    }

    @Override
    public final Object invoke() {
        return "finalLeft=" + this.left + " finalTop=" + this.top;
    }
}
