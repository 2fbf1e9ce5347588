/*
 * Returns the constant tag "Lut" as a zero-argument function. The stateless static INSTANCE can be
 * shared by every caller.
 */
package app.beautify2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LutTagSupplier extends Lambda<Object> implements Function0<Object> {
    public static final LutTagSupplier INSTANCE = new LutTagSupplier();

    public LutTagSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Lut";
    }
}
