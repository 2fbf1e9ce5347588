package app.compose;

import w0.e0_2;
import w0.s1_2;

/**
 * Calls the caller's content from inside the container slot.
 */
public final class ContentSlotLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> content;

    public ContentSlotLambda(kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> content) {
        this.content = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content;
        super(2);
    }

    @Override
    public final Object x0(Object composerArg, Object changedArg)
    {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 11) == 2 && composer.o()) {
            composer.r();
        } else {
            s1_2 compositionLocal = e0_2.a;
            // Passes 0 as the changed flags, so the inner content decides for itself whether to
            // skip.
            this.content.x0(composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
