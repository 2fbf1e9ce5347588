/*
 * Supplies a log message with a float copied at construction, the background's horizontal midpoint
 * in background pixels as setAlignment5 uses it.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CenterXLog extends Lambda<Object> implements Function0<Object> {
   public final float centerX;

    public CenterXLog(float centerX) {
        super(0);
        this.centerX = centerX;
    }

    @Override
    public final Object invoke() {
        return "centerX = " + this.centerX;
    }
}
