/*
 * One-argument callback that ignores its argument and shows a fixed toast message. It holds no
 * state, so the shared INSTANCE can be reused.
 */
package app.photo.adjust;

import app.screen.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogDetectionFailureHandler extends Lambda implements Function1 {
    public static final LogDetectionFailureHandler INSTANCE = new LogDetectionFailureHandler();

    @Override
    public final Object invoke(Object obj) {
        ToastUtil.show("主体识别失败");
        return Unit.INSTANCE;
    }

    public LogDetectionFailureHandler() {
        super(1);
    }
}
