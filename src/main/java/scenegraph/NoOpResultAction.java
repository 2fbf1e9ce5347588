/*
 * Result callback that checks the ActivityResult is non-null and otherwise does nothing.
 */
package scenegraph;

public final class NoOpResultAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * One shared instance is enough because the callback holds no state.
     */
    public static final NoOpResultAction INSTANCE = new NoOpResultAction();

    @Override
    public final Object invoke(Object it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.activity.result.ActivityResult) it, "it");
        return kotlin.Unit.INSTANCE;
    }

    public NoOpResultAction() {
        super(1);
    }
}
