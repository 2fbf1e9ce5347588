/*
 * Innermost step of the content chain, reached from ContentScaffoldLambda inside the theme; it
 * runs the caller's content with the current composer.
 */
package app.compose;

import androidx.compose.runtime.ComposerKt;

public final class ContentSlotLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> content;

    public ContentSlotLambda(kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> content) {
        super(2);
        this.content = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean compositionLocal = ComposerKt.isTraceInProgress();
            // The content is called with 0 as its changed value, not the value this lambda
            // received, so the content gets no skip hint from here.
            this.content.invoke(composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
