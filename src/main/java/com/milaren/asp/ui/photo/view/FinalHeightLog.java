/*
 * Supplies a log message with a float copied at construction: the sticker's final height in
 * background pixels from setAlignment5.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinalHeightLog extends Lambda<Object> implements Function0<Object> {
   public final float height;

    public FinalHeightLog(float height) {
        super(0);
        this.height = height;
    }

    @Override
    public final Object invoke() {
        return "finalHeight = " + this.height;
    }
}
