/*
 * Supplies emptyContent, a shared composable lambda with a RowScope receiver that emits nothing,
 * usable wherever a row slot must be filled but left blank; EmptyContent is its single body
 * instance.
 */
package app.compose;

import androidx.compose.runtime.ComposerKt;

public final class ComposableHolder {

    public static final androidx.compose.runtime.internal.ComposableLambda emptyContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-225478812, false, EmptyContent.instance);

    public static final class EmptyContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

        public static final EmptyContent instance = new EmptyContent();

        public EmptyContent() {
            super(3);
        }

        @Override
        public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
            androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) scopeArg;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$null");
            // When the changed flags masked with 0x51 equal 16 and the composer allows skipping,
            // the group is skipped; otherwise the body only queries trace state, so no UI is
            // emitted on either branch.
            if ((changed & 0x51) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                boolean ignored = ComposerKt.isTraceInProgress();
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
