/*
 * Supplies a log line with the captured Y value, built on invoke. For example, 0.25 gives a
 * newline then " Y 0.25".
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class YAxisLogMessage extends Lambda<Object> implements Function0<Object> {

    public final float y;

    public YAxisLogMessage(float y) {
        super(0);
        this.y = y;
    }

    @Override
    public final Object invoke() {
        return "\n Y " + y;
    }
}
