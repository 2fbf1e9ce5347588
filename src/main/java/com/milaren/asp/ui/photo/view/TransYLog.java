/*
 * Supplies a log message with entry 5 of the held array, which is Matrix.MTRANS_Y in the nine
 * values Matrix.getValues writes.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TransYLog extends Lambda<Object> implements Function0<Object> {
   public final float[] values;

    public TransYLog(float[] values) {
        super(0);
        this.values = values;
    }

    @Override
    public final Object invoke() {
        return "MTRANS_Y=" + this.values[5];
    }
}
