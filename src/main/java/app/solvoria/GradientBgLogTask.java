/*
 * Builds a log message describing the inputs to a gradient background bitmap: the gradient type,
 * the start and end color strings as given, the parsed colors in hexadecimal, the source bitmap
 * size and a resource value. Nothing is formatted until invoke runs.
 */
package app.solvoria;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GradientBgLogTask extends Lambda<Object> implements Function0<Object> {
    public final Integer gradientType;
    public final String startColor;
    public final String endColor;
    public final int parsedStart;
    public final int parsedEnd;
    public final Bitmap source;
    public final String resourceValue;
    public GradientBgLogTask(Integer gradientType, String startColor, String endColor, int parsedStart,
                             int parsedEnd, Bitmap source, String resourceValue) {
        super(0);
        this.gradientType = gradientType;
        this.startColor = startColor;
        this.endColor = endColor;
        this.parsedStart = parsedStart;
        this.parsedEnd = parsedEnd;
        this.source = source;
        this.resourceValue = resourceValue;
    }
    @Override
    public final Object invoke() {
        return "createBgBitmap gradient gradientType=" + this.gradientType
                + " start=" + this.startColor + " end=" + this.endColor
                + " parsedStart=" + Integer.toHexString(this.parsedStart)
                + " parsedEnd=" + Integer.toHexString(this.parsedEnd)
                + " source=" + this.source.getWidth() + "x" + this.source.getHeight()
                + " resVal=" + this.resourceValue;
    }
}
