/*
 * Returns a fixed message, shared through INSTANCE, stating that the GPU filter is non-null and is
 * set into the output surface.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GpuFilterLog extends Lambda<Object> implements Function0<Object> {

    public static final GpuFilterLog INSTANCE = new GpuFilterLog();

    public GpuFilterLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "---gpuFilter 不为null哟----设置进outputSurface里面";
    }
}
