/*
 * Supplies a log message of the held matrix's string form, read when invoke runs, so it reflects
 * the matrix's contents at that time.
 */
package com.milaren.asp.ui.photo.view;

import android.graphics.Matrix;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinalMatrixLog extends Lambda<Object> implements Function0<Object> {
   public final Matrix matrix;

    public FinalMatrixLog(Matrix matrix) {
        super(0);
        this.matrix = matrix;
    }

    @Override
    public final Object invoke() {
        return "matrix final = " + this.matrix;
    }
}
