/*
 * Supplies a log message of three FloatRefs, the width-based scale and the resulting width and
 * height, each read when invoke runs; setAlignment4 later overwrites the same refs when the
 * sticker overflows, so a late invoke shows the new values.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.FloatRef;

public final class ScaleByWidthLog extends Lambda<Object> implements Function0<Object> {
   public final FloatRef scale;
   public final FloatRef matrixW;
   public final FloatRef matrixH;

    public ScaleByWidthLog(FloatRef scale, FloatRef matrixW, FloatRef matrixH) {
        super(0);
        this.scale = scale;
        this.matrixW = matrixW;
        this.matrixH = matrixH;
    }

    @Override
    public final Object invoke() {
        return "scaleByWidth=" + this.scale.element + ", matrixW=" + this.matrixW.element + ", matrixH=" + this.matrixH.element;
    }
}
