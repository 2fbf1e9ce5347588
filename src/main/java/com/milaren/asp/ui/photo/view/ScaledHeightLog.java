/*
 * Supplies a log message with the held FloatRef's element, read when invoke runs; setAlignment5
 * passes the scaled height after shrinking it to fit the background.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.FloatRef;

public final class ScaledHeightLog extends Lambda<Object> implements Function0<Object> {
   public final FloatRef scaledHeight;

    public ScaledHeightLog(FloatRef scaledHeight) {
        super(0);
        this.scaledHeight = scaledHeight;
    }

    @Override
    public final Object invoke() {
        return "newScaledHeight = " + this.scaledHeight.element;
    }
}
