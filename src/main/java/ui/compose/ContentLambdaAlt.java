/*
 * The body wrapped by ComposableLambdas.contentLambdaAlt, a two-argument composable that draws
 * nothing. invoke reads the composer and the changed flags. It skips to the group end when the
 * flags allow and the composer is skipping, and otherwise only checks tracing. Both paths return
 * Unit.
 */
package ui.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class ContentLambdaAlt extends Lambda implements Function2 {
    public static final ContentLambdaAlt INSTANCE;

    public ContentLambdaAlt() {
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
        INSTANCE = new ContentLambdaAlt();
    }
}
