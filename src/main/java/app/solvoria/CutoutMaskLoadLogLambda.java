/*
 * Builds a timing log line once the cutout mask has loaded, giving the mask size, the time since
 * stepStart and the time since totalStart.
 */
package app.solvoria;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CutoutMaskLoadLogLambda extends Lambda<Object> implements Function0<Object> {
    public final Bitmap mask;
    public final long stepStart;
    public final long totalStart;

    public CutoutMaskLoadLogLambda(Bitmap mask, long stepStart, long totalStart) {
        super(0);
        this.mask = mask;
        this.stepStart = stepStart;
        this.totalStart = totalStart;
    }

    @Override
    public final Object invoke() {
        // Each elapsed value reads the clock separately; with stepStart 1000, totalStart 400 and
        // now 1500 it reports stepCost=500ms total=1100ms.
        return "requestCutoutMaskBitmap mask_load_done mask=" + mask.getWidth() + "x" + mask.getHeight()
                + " stepCost=" + (System.currentTimeMillis() - stepStart) + "ms total="
                + (System.currentTimeMillis() - totalStart) + "ms";
    }
}
