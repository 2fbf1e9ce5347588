/*
 * Supplies a log message with the held FloatRef's element, read when invoke runs; setAlignment5
 * builds it with the height from width-based scaling, which its overflow branch may later change.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.FloatRef;

public final class ScaledHeightWidthLog extends Lambda<Object> implements Function0<Object> {
   public final FloatRef scaledHeight;

    public ScaledHeightWidthLog(FloatRef scaledHeight) {
        super(0);
        this.scaledHeight = scaledHeight;
    }

    @Override
    public final Object invoke() {
        return "scaledHeight (after width scale) = " + this.scaledHeight.element;
    }
}
