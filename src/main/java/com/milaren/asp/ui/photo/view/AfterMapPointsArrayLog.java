/*
 * Supplies a log message of the whole held array after the label "after mapPoints pt="; the array
 * is kept by reference and read only when invoke runs, so it shows whatever the array holds then.
 */
package com.milaren.asp.ui.photo.view;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AfterMapPointsArrayLog extends Lambda<Object> implements Function0<Object> {
   public final float[] points;

    public AfterMapPointsArrayLog(float[] points) {
        super(0);
        this.points = points;
    }

    @Override
    public final Object invoke() {
        String string = Arrays.toString(this.points);
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return "after mapPoints pt=" + string;
    }
}
