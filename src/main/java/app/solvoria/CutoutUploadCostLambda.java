/*
 * Builds a log line with the milliseconds elapsed since startTime, read when invoked; startTime
 * 2000 and a clock of 2350 give cost=350ms.
 */
package app.solvoria;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CutoutUploadCostLambda extends Lambda<Object> implements Function0<Object> {
    public final long startTime;

    public CutoutUploadCostLambda(long startTime) {
        super(0);
        this.startTime = startTime;
    }

    @Override
    public final Object invoke() {
        long cost = System.currentTimeMillis() - startTime;
        return "requestCutoutMaskBitmap upload_done cost=" + cost + "ms";
    }
}
