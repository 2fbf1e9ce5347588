/*
 * Singleton zero-argument function that returns a fixed log text. PaymentResponseHandler passes
 * INSTANCE to Logger2.logLazy when an order reply has no payment entries.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MissingIdMessage extends Lambda<Object> implements Function0<Object> {
    public static final MissingIdMessage INSTANCE = new MissingIdMessage();

    public MissingIdMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "未获取到id ";
    }
}
