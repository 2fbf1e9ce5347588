/*
 * Returns the constant tag "Hsl" as a zero-argument function. The stateless static INSTANCE can be
 * shared by every caller.
 */
package app.beautify2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HslTagSupplier extends Lambda<Object> implements Function0<Object> {
    public static final HslTagSupplier INSTANCE = new HslTagSupplier();

    public HslTagSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Hsl";
    }
}
