/*
 * Supplies a fixed message through one shared singleton. invoke takes no arguments and returns the
 * same string on every call.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StaticMessageSupplierTwo extends Lambda implements Function0 {
    public static final StaticMessageSupplierTwo INSTANCE = new StaticMessageSupplierTwo();

    public StaticMessageSupplierTwo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "新配方 未配置   ";
    }
}
