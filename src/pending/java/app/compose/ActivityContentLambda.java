package app.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import w0.e0_2;
import w0.s1_2;

import kotlin.Unit;

// 用于 Activity 内转发至业务 Screen 的 Composable。
public final class ActivityContentLambda extends Lambda implements Function2 {
    public final BaseComposeActivity activity;

    @Override
    public final Object x0(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Skips composing when the change bits show nothing changed and the composer allows
        // skipping.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.o()) {
            composer.r();
        } else {
            s1_2 compositionLocal = e0_2.a;
            // 填充
            activity.composeContent(composer, 8);
        }
        return Unit.INSTANCE;
    }

    public ActivityContentLambda(BaseComposeActivity activity) {
        super(2);
        this.activity = activity;
    }
}
