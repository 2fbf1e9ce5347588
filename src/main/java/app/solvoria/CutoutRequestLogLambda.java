/*
 * Builds the start-of-request log line for the cutout mask, giving the source and request bitmap
 * sizes as width x height, for example source=4000x3000 request=1000x750; the text is made only
 * when invoked.
 */
package app.solvoria;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CutoutRequestLogLambda extends Lambda<Object> implements Function0<Object> {
    public final Bitmap source;
    public final Bitmap request;

    public CutoutRequestLogLambda(Bitmap source, Bitmap request) {
        super(0);
        this.source = source;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        int sw = this.source.getWidth();
        int sh = this.source.getHeight();
        Bitmap request = this.request;
        return "requestCutoutMaskBitmap start source=" + sw + "x" + sh
                + " request=" + request.getWidth() + "x" + request.getHeight();
    }
}
