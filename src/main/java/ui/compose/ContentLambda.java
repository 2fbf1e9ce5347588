/*
 * A two-argument composable body that emits no content, shared through its single INSTANCE. invoke
 * casts its arguments to the composer and the changed flags. It skips to the group end when the
 * flags allow and the composer is skipping; otherwise it only reads the trace state.
 */
package ui.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class ContentLambda extends Lambda implements Function2 {
    public static final ContentLambda INSTANCE;

    public ContentLambda() {
        // Passing 2 sets the lambda's arity to match Function2.
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Nothing changed: let the composer skip this group
        if(((changed & 11) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean value = ComposerKt.isTraceInProgress();
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new ContentLambda();
    }
}
