/*
 * Supplies a fixed log text reporting that a LUT image loaded. The shared INSTANCE lets callers
 * reuse one object.
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LutLoadSuccessMessage extends Lambda<Object> implements Function0<Object> {

    public static final LutLoadSuccessMessage INSTANCE = new LutLoadSuccessMessage();

    public LutLoadSuccessMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "load lut image success";
    }
}
