/*
 * Supplies a log message of the whole held array labelled "before mapPoints"; the array is kept by
 * reference and read when invoke runs, and setAlignment4 maps that same array in place right after
 * building this.
 */
package com.milaren.asp.ui.photo.view;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BeforeMapPointsArrayLog extends Lambda<Object> implements Function0<Object> {
   public final float[] points;

    public BeforeMapPointsArrayLog(float[] points) {
        super(0);
        this.points = points;
    }

    @Override
    public final Object invoke() {
        String string = Arrays.toString(this.points);
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return "before mapPoints pt=" + string;
    }
}
