/*
 * Kotlin zero-argument function that wraps an exception and, when invoked, returns text naming it;
 * formatNumber passes one to Logger2.logError.
 */
package app.format2;

import kotlin.jvm.internal.Lambda;

public final class FormatException extends Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final Exception cause;

    public FormatException(Exception exception) {
        super(0);
        this.cause = exception;
    }

    @Override
    public final Object invoke() {
        return " formatDecimals " + this.cause;
    }
}
