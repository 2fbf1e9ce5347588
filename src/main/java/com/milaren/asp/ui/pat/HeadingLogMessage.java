/*
 * Supplies a log line with the captured heading, built only on invoke. For example, 12.5 gives a
 * newline then " send heading 12.5".
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HeadingLogMessage extends Lambda<Object> implements Function0<Object> {

    public final float heading;

    public HeadingLogMessage(float heading) {
        super(0);
        this.heading = heading;
    }

    @Override
    public final Object invoke() {
        return "\n send heading " + heading;
    }
}
