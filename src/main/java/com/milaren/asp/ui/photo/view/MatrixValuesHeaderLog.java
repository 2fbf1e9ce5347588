/*
 * Shared singleton supplying the fixed header setAlignment4 logs just before the bgMatrix scale
 * and translation entries.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MatrixValuesHeaderLog extends Lambda<Object> implements Function0<Object> {
    public static final MatrixValuesHeaderLog INSTANCE = new MatrixValuesHeaderLog();

    public MatrixValuesHeaderLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "---- _bgMtrix values ----";
    }
}
