/*
 * Builds a log line only when invoked, for the solid-color background bitmap step. It lists the
 * gradient type, the color string, the parsed color in hex, the source bitmap's size and the
 * result value. The bitmap's size is read when the message is built, not at construction.
 */
package app.solvoria;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SolidGradientBitmapLog extends Lambda<Object> implements Function0<Object> {
    public final String color;
    public final Integer gradientType;
    public final Bitmap bitmap;
    public final String resultValue;
    /**
     * May be null when no parsed color exists; the log then shows "parsed=null".
     */
    public final Integer parsedColor;

    public SolidGradientBitmapLog(Integer gradientType, String color, Integer parsedColor, Bitmap bitmap, String resultValue) {
        super(0);
        this.gradientType = gradientType;
        this.color = color;
        this.parsedColor = parsedColor;
        this.bitmap = bitmap;
        this.resultValue = resultValue;
    }

    @Override
    public final Object invoke() {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("createBgBitmap solid gradientType=").
        append(this.gradientType).append(" color=").append(this.color).append(" parsed=");

        Integer parsed = this.parsedColor;

        // Integer.toHexString prints the unsigned bits, so an opaque color such as -65536
        // (0xFFFF0000) logs as "ffff0000", and a null value appends the text "null".
        stringBuilder.append(parsed != null ? Integer.toHexString(parsed.intValue()) : null);

        stringBuilder.append(" source=");

        stringBuilder.append(this.bitmap.getWidth()).append('x').append(this.bitmap.getHeight());
        stringBuilder.append(" resVal=").append(this.resultValue);

        return stringBuilder.toString();
    }

}
