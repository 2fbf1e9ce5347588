/*
 * Supplies a log message of three FloatRefs, the scale and the scaled width and height, each read
 * when invoke runs; setAlignment4 builds it after recomputing all three for an overflowing
 * sticker, and the same refs back ScaleByWidthLog.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.FloatRef;

public final class NewScaleMatrixLog extends Lambda<Object> implements Function0<Object> {
   public final FloatRef scale;
   public final FloatRef matrixW;
   public final FloatRef matrixH;

    public NewScaleMatrixLog(FloatRef scale, FloatRef matrixW, FloatRef matrixH) {
        super(0);
        this.scale = scale;
        this.matrixW = matrixW;
        this.matrixH = matrixH;
    }

    @Override
    public final Object invoke() {
        return "new scale=" + this.scale.element + ", matrixW=" + this.matrixW.element + ", matrixH=" + this.matrixH.element;
    }
}
