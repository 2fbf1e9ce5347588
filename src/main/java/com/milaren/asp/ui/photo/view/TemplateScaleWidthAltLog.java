/*
 * Supplies a log message labelling the held float as templateScaleW; setAlignment5 passes it the
 * height fraction, which is Float.MAX_VALUE when no item height is set.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplateScaleWidthAltLog extends Lambda<Object> implements Function0<Object> {
   public final float scaleW;

    public TemplateScaleWidthAltLog(float scaleW) {
        super(0);
        this.scaleW = scaleW;
    }

    @Override
    public final Object invoke() {
        return "templateScaleW = " + this.scaleW;
    }
}
