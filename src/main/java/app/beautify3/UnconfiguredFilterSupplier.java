/*
 * Shared zero-argument function returning a fixed message saying the filter has no new node plan
 * configured. A single INSTANCE is reused because it captures nothing.
 */
package app.beautify3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnconfiguredFilterSupplier extends Lambda<Object> implements Function0<Object> {
    public static final UnconfiguredFilterSupplier INSTANCE = new UnconfiguredFilterSupplier();

    public UnconfiguredFilterSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "该滤镜未配置新的节点方案";
    }
}
