/*
 * Re-runs RootScaffoldView.renderContent with the factory, config and content captured when it was
 * built. It uses the changed value stored at construction and does not read the second argument of
 * invoke.
 */
package app.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;


public final class RootScaffoldLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final RootScaffoldView factory;
    public final RootViewConfig config;
    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> content;
    public final int flags;

    public RootScaffoldLambda(RootScaffoldView factory, RootViewConfig config, kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> content, int changed) {
        super(2);
        this.factory = factory;
        this.config = config;
        this.content = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;

        // recompose with the original change flags
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The content goes to renderContent as stored, so this path adds no ContentScaffoldLambda
        // wrapping of its own.
        RootScaffoldView.renderContent(this.factory, config, this.content, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
