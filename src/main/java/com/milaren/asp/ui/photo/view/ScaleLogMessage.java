/*
 * Deferred log message for the overlay fit on touch release: invoke formats the FloatRef's scale
 * and the first two values of points, read when invoked, not when constructed.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ScaleLogMessage extends Lambda<Object> implements Function0<Object> {
    public final FloatRef scale;
    public final float[] points ;

    public ScaleLogMessage(FloatRef scale, float[] points) {
        super( 0);
        this.scale = scale;
        this.points = points;

    }


    @Override
    public final Object invoke() {
        return "缩放 :   " + this.scale.element + "    " + this.points[0] + "               "+this.points[1];

    }
}
