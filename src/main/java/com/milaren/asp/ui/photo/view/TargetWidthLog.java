/*
 * Supplies a log message with a float copied at construction: the item width converted to
 * background pixels in setAlignment4.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TargetWidthLog extends Lambda<Object> implements Function0<Object> {
   public final float targetW;

    public TargetWidthLog(float targetW) {
        super(0);
        this.targetW = targetW;
    }

    @Override
    public final Object invoke() {
        return "targetW=" + this.targetW;
    }
}
