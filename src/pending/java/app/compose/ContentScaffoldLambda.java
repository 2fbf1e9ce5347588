package app.compose;

/**
 * Wraps the caller's content in the u0.i_2 container before it is placed in the layout.
 */
public final class ContentScaffoldLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> content;

    public ContentScaffoldLambda(kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> content) {
        this.content = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content;
        super(2);
    }

    @Override
    public final Object x0(Object composerArg, Object changedArg)
    {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 11) == 2 && composer.o()) {
            composer.r();
        } else {
            u0.i_2.a(
                    null,
                    null,
                    null,
                    d1.b_2.b(
                            composer,
                            -323875338,
                            new ContentSlotLambda(this.content)),
                    composer, 3072, 7);
        }
        return kotlin.Unit.INSTANCE;
    }
}
