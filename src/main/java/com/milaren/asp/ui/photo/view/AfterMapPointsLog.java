/*
 * Supplies a log message showing entries 0 and 1 of the held array as an (x, y) pair, read when
 * invoke runs; a shorter array throws there.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AfterMapPointsLog extends Lambda<Object> implements Function0<Object> {
   public final float[] points;

    public AfterMapPointsLog(float[] points) {
        super(0);
        this.points = points;
    }

    @Override
    public final Object invoke() {
        return "after mapPoints = (" + this.points[0] + ", " + this.points[1] + ')';
    }
}
