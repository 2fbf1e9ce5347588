/*
 * Innermost step of the toolbar chain, run inside MaterialTheme by ToolbarSlotLambda; it calls
 * TopBarKt.TopBar with the config, the toolbar spec and the factory's activity.
 */
package app.compose;

import androidx.compose.runtime.ComposerKt;

public final class ToolbarContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final RootScaffoldView factory;
    public final RootViewConfig config;
    public final ToolbarSpec toolbarSpec;

    public ToolbarContentLambda(ToolbarSpec toolbarSpec, RootViewConfig config, RootScaffoldView factory) {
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
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean compositionLocal = ComposerKt.isTraceInProgress();
            // factory.activity is read on each composition that is not skipped, so a null factory
            // fails here rather than at construction.
            TopBarKt.TopBar(
                    config,
                    toolbarSpec,
                    factory.activity,
                    composer,
                    576,
                    0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
