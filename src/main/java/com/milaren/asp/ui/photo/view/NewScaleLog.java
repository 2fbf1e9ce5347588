/*
 * Supplies a log message with the held FloatRef's element, read when invoke runs; setAlignment5
 * passes the scale it has just reduced.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.FloatRef;

public final class NewScaleLog extends Lambda<Object> implements Function0<Object> {
   public final FloatRef scale;

    public NewScaleLog(FloatRef scale) {
        super(0);
        this.scale = scale;
    }

    @Override
    public final Object invoke() {
        return "newScale = " + this.scale.element;
    }
}
