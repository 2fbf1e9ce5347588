/*
 * Supplies a log message with two floats copied at construction: the background-to-template width
 * and height ratios that setAlignment4 multiplies template measures by.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleWHLog extends Lambda<Object> implements Function0<Object> {
   public final float scaleW;
   public final float scaleH;

    public ScaleWHLog(float scaleW, float scaleH) {
        super(0);
        this.scaleW = scaleW;
        this.scaleH = scaleH;
    }

    @Override
    public final Object invoke() {
        return "scaleW=" + this.scaleW + ", scaleH=" + this.scaleH;
    }
}
