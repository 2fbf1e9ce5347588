/*
 * Supplies a log message of the held matrix's string form, read when invoke runs; setAlignment5
 * logs it after setScale, before the translation is added to that same matrix.
 */
package com.milaren.asp.ui.photo.view;

import android.graphics.Matrix;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MatrixAfterSetScaleLog extends Lambda<Object> implements Function0<Object> {
   public final Matrix matrix;

    public MatrixAfterSetScaleLog(Matrix matrix) {
        super(0);
        this.matrix = matrix;
    }

    @Override
    public final Object invoke() {
        return "matrix after setScale = " + this.matrix;
    }
}
