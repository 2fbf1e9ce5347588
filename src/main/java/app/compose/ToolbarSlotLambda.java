/*
 * Middle step of the toolbar chain, used as the slot that RootLayoutLambda passes to
 * renderContent.
 */
package app.compose;

/**
 * Puts the toolbar content inside the MaterialTheme container slot.
 */
public final class ToolbarSlotLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final RootScaffoldView factory;
    public final RootViewConfig config;
    public final ToolbarSpec toolbarSpec;

    public ToolbarSlotLambda(ToolbarSpec toolbarSpec, RootViewConfig config, RootScaffoldView factory) {
        super(2);
        this.config = config;
        this.toolbarSpec = toolbarSpec;
        this.factory = factory;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips the theme entirely when the masked changed value equals 2 and the composer is
        // skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A fresh ToolbarContentLambda carrying the same three values is built on each
            // composition that is not skipped, and is wrapped with composableLambda before
            // MaterialTheme receives it. The first three theme arguments are null, which leaves
            // them to MaterialTheme.
            androidx.compose.material3.MaterialThemeKt.MaterialTheme(null, null, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 283125501, true, new ToolbarContentLambda(toolbarSpec, config, factory)), composer, 3072, 7);
        }
        return kotlin.Unit.INSTANCE;
    }
}
