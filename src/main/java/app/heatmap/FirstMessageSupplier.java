/*
 * Supplies a fixed Chinese-language heat map log text as a Kotlin zero-argument function, with a
 * shared instance for reuse.
 */
package app.heatmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstMessageSupplier extends Lambda<Object> implements Function0<Object> {
    public static final FirstMessageSupplier instance = new FirstMessageSupplier();

    public FirstMessageSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "生成红色热力图";
    }
}
