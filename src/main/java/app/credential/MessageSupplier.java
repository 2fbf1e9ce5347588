/*
 * Zero-argument Kotlin function returning the string it was built with, null included, so a ready
 * value can go to Logger2.logLazy.
 */
package app.credential;

public final class MessageSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String message;

    public MessageSupplier(String message) {
        super(0);
        this.message = message;
    }

    @Override
    public final Object invoke() {
        return this.message;
    }
}
