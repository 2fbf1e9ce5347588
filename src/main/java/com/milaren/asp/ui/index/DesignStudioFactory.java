/*
 * Supplies a new DesignStudioFragment on each invoke. MainActivity passes the shared INSTANCE to
 * LazyKt.lazy, so the fragment is built on first access.
 */
package com.milaren.asp.ui.index;

import com.milaren.asp.ui.index.fragment.DesignStudioFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DesignStudioFactory extends Lambda implements Function0 {
    public static final DesignStudioFactory INSTANCE = new DesignStudioFactory();
    public DesignStudioFactory() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return new DesignStudioFragment();
    }
}
