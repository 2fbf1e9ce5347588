/*
 * Supplies the captured exception's toString text as a log message; FileDownloadCallback logs it
 * when copying the response body into the file fails.
 */
package app.download2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FailureLogSupplier extends Lambda<Object> implements Function0<Object> {
    public final Exception $exception;

    public FailureLogSupplier(Exception exception) {
        super(0);
        this.$exception = exception;
    }

    @Override
    public final Object invoke() {
        return this.$exception.toString();
    }
}
