/*
 * Supplies a log line with the captured pitch, built only on invoke. For example, 3.5 gives a
 * newline then " send pitch 3.5".
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PitchLogMessage extends Lambda<Object> implements Function0<Object> {

    public final float pitch;

    public PitchLogMessage(float pitch) {
        super(0);
        this.pitch = pitch;
    }

    @Override
    public final Object invoke() {
        return "\n send pitch " + pitch;
    }
}
