package app.compose;

import w0.e0_2;
import w0.s1_2;

public final class ComposableHolder {

    /**
     * Composable key -225478812 identifies this lambda to the runtime; the false flag marks it as
     * not tracking recomposition of its captured values.
     */
    public static final d1.a_2 emptyContent = d1.b_2.c(-225478812, EmptyContent.instance, false);

    public static final class EmptyContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

        public static final EmptyContent instance = new EmptyContent();

        public EmptyContent() {
            super(3);
        }

        @Override
        public final Object L(Object scopeArg, Object composerArg, Object changedArg) {
            m0.a0_2 scope = (m0.a0_2) scopeArg;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$null");
            // Skips when the changed bits say nothing changed and the composer allows skipping;
            // otherwise the body emits nothing.
            if ((changed & 0x51) == 16 && composer.o()) {
                composer.r();
            } else {
                s1_2 ignored = e0_2.a;
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
