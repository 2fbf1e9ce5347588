/*
 * Supplies a fixed message through one shared singleton. invoke takes no arguments and returns the
 * same string on every call.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StaticMessageSupplierOne extends Lambda implements Function0 {
    public static final StaticMessageSupplierOne INSTANCE = new StaticMessageSupplierOne();

    public StaticMessageSupplierOne() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "没有找到对应的配方方案 ";
    }
}
