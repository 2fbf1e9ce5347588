/*
 * A shared no-argument function that always returns a fixed Chinese message saying no image
 * address was obtained.
 */
package app.material;

public final class EmptyUrlProvider extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final EmptyUrlProvider INSTANCE = new EmptyUrlProvider();
    public EmptyUrlProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "没有获取到图片地址";
    }
}
