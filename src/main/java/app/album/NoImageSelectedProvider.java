/*
 * Kotlin zero-argument function object, shared through INSTANCE, that returns the same fixed
 * message string every time it is invoked.
 */
package app.album;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoImageSelectedProvider extends Lambda<Object> implements Function0<Object> {
    public static final NoImageSelectedProvider INSTANCE = new NoImageSelectedProvider();

    public NoImageSelectedProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "\u6ca1\u6709\u9009\u62e9\u56fe\u7247";
    }
}
