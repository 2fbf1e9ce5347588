/*
 * Supplies a log message with the held FloatRef's element, read when invoke runs; setAlignment5
 * may lower that value afterwards in its overflow branch.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.FloatRef;

public final class ScaleByWidthValueLog extends Lambda<Object> implements Function0<Object> {
   public final FloatRef scale;

    public ScaleByWidthValueLog(FloatRef scale) {
        super(0);
        this.scale = scale;
    }

    @Override
    public final Object invoke() {
        return "scaleByWidth = " + this.scale.element;
    }
}
