/*
 * Supplies a second fixed Chinese-language heat map log text as a Kotlin zero-argument function,
 * with a shared instance for reuse.
 */
package app.heatmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondMessageSupplier extends Lambda<Object> implements Function0<Object> {
    public static final SecondMessageSupplier instance = new SecondMessageSupplier();

    public SecondMessageSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "缓存中加载热力图";
    }
}
