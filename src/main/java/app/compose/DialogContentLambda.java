/*
 * Adapts a BaseComposeDialogFragment into a two-argument composable function that renders the
 * fragment's composeContent unless Compose can skip it; getOrientation wraps it in a
 * LambdaContentSpec.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

// 用于 DialogFragment 内转发至业务 Screen 的 Composable。
public final class DialogContentLambda extends Lambda implements Function2 {
    public final BaseComposeDialogFragment dialog;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // With changed 2, 2 & 0xb is 2, so a skipping composer jumps to the group end; changed 3
        // keeps 3 and renders.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean compositionLocal = ComposerKt.isTraceInProgress();
            // 填充
            this.dialog.composeContent(composer, 8);
        }
        return Unit.INSTANCE;
    }

    public DialogContentLambda(BaseComposeDialogFragment dialog) {
        super(2);
        this.dialog = dialog;
    }
}
