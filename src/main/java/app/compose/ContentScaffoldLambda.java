/*
 * Second step of the content chain. Each time it composes, it builds a new ContentSlotLambda
 * around the same content and passes it through composableLambda as the body of MaterialTheme. The
 * content itself is only invoked one level deeper, in ContentSlotLambda.
 */
package app.compose;

/**
 * Wraps the caller's content in the MaterialTheme container before it is placed in the layout.
 */
public final class ContentScaffoldLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> content;

    public ContentScaffoldLambda(kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> content) {
        super(2);
        this.content = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Same skip test as the other lambdas in this package: a masked value of 2 together with a
        // skipping composer means nothing is emitted here.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Null is passed for the theme's first three arguments, so MaterialTheme itself
            // decides their values.
            androidx.compose.material3.MaterialThemeKt.MaterialTheme(
                    null,
                    null,
                    null,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(
                            composer,
                            -323875338, true,
                            new ContentSlotLambda(this.content)),
                    composer, 3072, 7);
        }
        return kotlin.Unit.INSTANCE;
    }
}
