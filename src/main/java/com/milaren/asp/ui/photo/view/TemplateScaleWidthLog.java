/*
 * Supplies a log message with a float copied at construction: the item's width as a fraction of
 * the template width, from setAlignment5.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplateScaleWidthLog extends Lambda<Object> implements Function0<Object> {
   public final float scaleW;

    public TemplateScaleWidthLog(float scaleW) {
        super(0);
        this.scaleW = scaleW;
    }

    @Override
    public final Object invoke() {
        return "templateScaleW = " + this.scaleW;
    }
}
