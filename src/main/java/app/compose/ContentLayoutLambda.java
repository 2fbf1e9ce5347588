/*
 * Composable body that passes the stored factory and config to RootScaffoldView.renderContent,
 * with the caller's content given as the slot after wrapping it in a ContentScaffoldLambda. The
 * chain runs ContentLayoutLambda, then ContentScaffoldLambda, then ContentSlotLambda, which is
 * where the content is finally called.
 */
package app.compose;

public final class ContentLayoutLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final RootScaffoldView factory;
    public final RootViewConfig config;
    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> content;

    public ContentLayoutLambda(RootScaffoldView factory, RootViewConfig config, kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> content) {
        super(2);
        this.factory = factory;
        this.config = config;
        this.content = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the changed value masked with 11 equals 2 and the composer reports it is skipping,
        // the whole group is skipped and renderContent is not called.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RootScaffoldView.renderContent(
                    factory,
                    config,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1953608522, true, new ContentScaffoldLambda(this.content)),
                    composer,
                    560);
        }
        return kotlin.Unit.INSTANCE;
    }
}
