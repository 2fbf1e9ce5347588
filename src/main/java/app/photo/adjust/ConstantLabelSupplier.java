/*
 * Zero-argument supplier that returns the same fixed string on every call; the shared INSTANCE
 * holds no state, so one object serves every caller.
 */
package app.photo.adjust;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantLabelSupplier extends Lambda<Object> implements Function0<Object> {
    public static final ConstantLabelSupplier INSTANCE = new ConstantLabelSupplier();

    public ConstantLabelSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "\u5224\u65ad\u662f\u5426\u662f \u5e26\u7ed3\u679c\u7684\u7cbe\u4fee";
    }
}
