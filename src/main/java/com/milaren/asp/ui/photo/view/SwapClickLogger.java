package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Builds the swap-click log text on demand, reading ref.element when invoked.
 */
public final class SwapClickLogger extends Lambda<Object> implements Function0<Object> {
    public final BooleanRef ref;

    public SwapClickLogger(BooleanRef ref) {
        super(0);
        this.ref = ref;
    }

    @Override
    public final Object invoke() {
        return "点击替换    " + this.ref.element;
    }
}
