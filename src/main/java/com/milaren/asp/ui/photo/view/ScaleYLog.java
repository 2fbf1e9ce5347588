/*
 * Supplies a log message with entry 4 of the held array, which is Matrix.MSCALE_Y in the nine
 * values Matrix.getValues writes.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleYLog extends Lambda<Object> implements Function0<Object> {
   public final float[] values;

    public ScaleYLog(float[] values) {
        super(0);
        this.values = values;
    }

    @Override
    public final Object invoke() {
        return "MSCALE_Y=" + this.values[4];
    }
}
