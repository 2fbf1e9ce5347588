/*
 * Shared, stateless supplier that returns an empty string on every call; reuse INSTANCE instead of
 * creating new ones.
 */
package app.photo.adjust;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringSupplier extends Lambda<Object> implements Function0<Object> {
    public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

    public EmptyStringSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "";
    }
}
