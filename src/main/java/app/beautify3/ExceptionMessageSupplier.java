/*
 * Zero-argument function returning the captured exception's message, read only when invoked; the
 * result is null if the exception has no message.
 */
package app.beautify3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExceptionMessageSupplier extends Lambda<Object> implements Function0<Object> {
    public final Exception exception;

    public ExceptionMessageSupplier(Exception exception) {
        super(0);
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        return this.exception.getMessage();
    }
}
