/*
 * A zero-argument function that always returns an empty string; its single shared instance can be
 * reused wherever such a supplier is expected.
 */
package app.blur;

public final class EmptyStringSupplier extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final EmptyStringSupplier instance = new EmptyStringSupplier();

    public EmptyStringSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
