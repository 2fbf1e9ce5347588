/*
 * Supplies the captured exception's toString text as a log message; HttpDownloader hands it to
 * Logger2.log when enqueuing a download throws.
 */
package app.download2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ClientErrorLogSupplier extends Lambda<Object> implements Function0<Object> {
    public final Exception $exception;

    public ClientErrorLogSupplier(Exception exception) {
        super(0);
        this.$exception = exception;
    }

    @Override
    public final Object invoke() {
        return this.$exception.toString();
    }
}
