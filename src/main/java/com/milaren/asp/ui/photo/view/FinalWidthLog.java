/*
 * Supplies a log message with a float copied at construction: the sticker's final width in
 * background pixels from setAlignment5.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinalWidthLog extends Lambda<Object> implements Function0<Object> {
   public final float width;

    public FinalWidthLog(float width) {
        super(0);
        this.width = width;
    }

    @Override
    public final Object invoke() {
        return "finalWidth = " + this.width;
    }
}
