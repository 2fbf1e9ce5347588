/*
 * Supplies a log message with a float copied at construction: the width in background pixels
 * setAlignment5 aims for before any overflow shrink.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TargetRealWidthLog extends Lambda<Object> implements Function0<Object> {
   public final float targetRealWidth;

    public TargetRealWidthLog(float targetRealWidth) {
        super(0);
        this.targetRealWidth = targetRealWidth;
    }

    @Override
    public final Object invoke() {
        return "targetRealWidth = " + this.targetRealWidth;
    }
}
