/*
 * Toolbar counterpart of ContentLayoutLambda. It calls RootScaffoldView.renderContent with a
 * ToolbarSlotLambda as the slot, and that slot then renders the top bar inside MaterialTheme
 * through ToolbarContentLambda.
 */
package app.compose;

public final class RootLayoutLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final RootScaffoldView factory;
    public final RootViewConfig config;
    public final ToolbarSpec toolbarSpec;

    /**
     * Constructor arguments come in the order toolbarSpec, config, factory, which differs from the
     * field order; ToolbarSlotLambda and ToolbarContentLambda take them in the same order.
     */
    public RootLayoutLambda(ToolbarSpec toolbarSpec, RootViewConfig config, RootScaffoldView factory) {
        super(2);
        this.factory = factory;
        this.config = config;
        this.toolbarSpec = toolbarSpec;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ToolbarSpec toolbarSpec = this.toolbarSpec;
            RootViewConfig config = this.config;
            // The same config instance goes both to renderContent and into the toolbar slot.
            RootScaffoldView.renderContent(
                    factory,
                    config,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1293647185, true,
                    new ToolbarSlotLambda(toolbarSpec, config, factory)),
                    composer, 560);
        }
        return kotlin.Unit.INSTANCE;
    }
}
