/*
 * Supplies a log line with the captured Z value, built on invoke. For example, 9.8 gives a newline
 * then " Z 9.8".
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ZAxisLogMessage extends Lambda<Object> implements Function0<Object> {

    public final float z;

    public ZAxisLogMessage(float z) {
        super(0);
        this.z = z;
    }

    @Override
    public final Object invoke() {
        return "\n Z " + z;
    }
}
