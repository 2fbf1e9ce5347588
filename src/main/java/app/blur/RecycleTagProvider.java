/*
 * A zero-argument function that always returns the fixed text "recycle"; a single shared instance
 * is provided for reuse.
 */
package app.blur;

public final class RecycleTagProvider extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object>  {
    public static final RecycleTagProvider instance = new RecycleTagProvider();

    public RecycleTagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "recycle";
    }
}
