/*
 * Supplies a log message of the held array, which setAlignment4 fills with the background's
 * bottom-right corner mapped to the screen; the array is read when invoke runs.
 */
package com.milaren.asp.ui.photo.view;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackgroundRbLog extends Lambda<Object> implements Function0<Object> {
   public final float[] points;

    public BackgroundRbLog(float[] points) {
        super(0);
        this.points = points;
    }

    @Override
    public final Object invoke() {
        String string = Arrays.toString(this.points);
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return "background screen RB = " + string;
    }
}
