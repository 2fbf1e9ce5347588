/*
 * Zero-argument function returning a fixed status text, which BackgroundTaskClickListener logs for
 * statuses it does not handle.
 */
package com.milaren.asp.ui.index;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnknownStatusProvider extends Lambda<Object> implements Function0<Object> {

    /**
     * One shared instance; it holds no state, so reuse is harmless.
     */
    public static final UnknownStatusProvider INSTANCE = new UnknownStatusProvider();

    public UnknownStatusProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "未知状态";
    }
}
