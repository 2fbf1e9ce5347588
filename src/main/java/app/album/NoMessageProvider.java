/*
 * Singleton zero-argument Kotlin function that returns a fixed message string, ending in a space,
 * on every call.
 */
package app.album;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoMessageProvider extends Lambda<Object> implements Function0<Object> {
    public static final NoMessageProvider INSTANCE = new NoMessageProvider();

    public NoMessageProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "\u6ca1\u6709\u643a\u5e26\u6d88\u606f ";
    }
}
