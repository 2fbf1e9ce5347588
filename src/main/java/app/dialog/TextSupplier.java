/*
 * Wraps a fixed message as a no-argument Kotlin Function0 whose invoke returns it unchanged, so it
 * can be passed wherever such a function is expected.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextSupplier extends Lambda<Object> implements Function0<Object> {
    public final String message;
    public TextSupplier(String message) {
        super(0);
        this.message = message;
    }

    @Override
    public final Object invoke() {
        return this.message;
    }
}
