/*
 * Supplies the captured exception's toString text as a log message; FileDownloadCallback logs it
 * for exceptions in onResponse outside the body-copying block.
 */
package app.download2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RequestErrorLogSupplier extends Lambda<Object> implements Function0<Object> {
    public final Exception $exception;

    public RequestErrorLogSupplier(Exception exception) {
        super(0);
        this.$exception = exception;
    }

    @Override
    public final Object invoke() {
        return this.$exception.toString();
    }
}
