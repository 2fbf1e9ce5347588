/*
 * Shared, stateless supplier of the log message written when OpenCV is not initialized and the
 * Mat-compatible callback is skipped.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenCvUninitMessage extends Lambda<Object> implements Function0<Object> {
    public static final OpenCvUninitMessage INSTANCE = new OpenCvUninitMessage();

    @Override
    public final Object invoke() {
        return "OpenCV 未初始化，跳过兼容 Mat 回调";
    }

    public OpenCvUninitMessage() {
        super(0);
    }
}
