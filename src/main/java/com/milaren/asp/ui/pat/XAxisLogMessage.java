/*
 * Supplies a log line with the captured X value, built on invoke. For example, 0.25 gives a
 * newline then " X 0.25".
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class XAxisLogMessage extends Lambda<Object> implements Function0<Object> {

    public final float x;

    public XAxisLogMessage(float x) {
        super(0);
        this.x = x;
    }

    @Override
    public final Object invoke() {
        return "\n X " + x;
    }
}
