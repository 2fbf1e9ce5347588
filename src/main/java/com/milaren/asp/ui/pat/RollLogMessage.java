/*
 * Supplies a log line with the captured roll, built only on invoke. For example, -2.0 gives a
 * newline then " send roll -2.0".
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RollLogMessage extends Lambda<Object> implements Function0<Object> {

    public final float roll;

    public RollLogMessage(float roll) {
        super(0);
        this.roll = roll;
    }

    @Override
    public final Object invoke() {
        return "\n send roll " + roll;
    }
}
