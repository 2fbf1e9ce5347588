/*
 * Singleton lazy log supplier that returns a fixed separator-style success banner.
 * CutoutResultCallback passes INSTANCE to debugLazy when a bitmap arrives.
 */
package app.photo.adjust;

public final class SuccessLogLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final SuccessLogLambda INSTANCE = new SuccessLogLambda();

    public SuccessLogLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "-------------onSuccess--------------------";
    }
}
