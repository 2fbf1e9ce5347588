/*
 * Zero-argument function that returns the empty string on every call; the static instance lets
 * callers share one object instead of allocating.
 */
package app.beautify3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringSupplier extends Lambda<Object> implements Function0<Object> {

    public static final EmptyStringSupplier instance = new EmptyStringSupplier();

    public EmptyStringSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
