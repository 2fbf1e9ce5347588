/*
 * Supplies a new ToolboxFragment on each invoke. MainActivity passes INSTANCE to LazyKt.lazy, so
 * the toolbox fragment is built on first access.
 */
package com.milaren.asp.ui.index;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.clicks.ToolboxFragment;

public final class ShowFragmentFactory extends Lambda implements Function0 {
    public static final ShowFragmentFactory INSTANCE = new ShowFragmentFactory();
    public ShowFragmentFactory() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return new ToolboxFragment();
    }
}
