package com.milaren.asp.ui.album;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Activity-result callback that ignores its argument and only returns Unit.INSTANCE.
 */
public final class DismissCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * A single shared instance, since the callback holds no state.
     */
    public static final DismissCallback INSTANCE = new DismissCallback();

    @Override
    public final Object invoke(Object activityResult) {
        return Unit.INSTANCE;
    }

    public DismissCallback() {
        super(1);
    }
}
