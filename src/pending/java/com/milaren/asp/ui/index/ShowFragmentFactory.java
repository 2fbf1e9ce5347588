package com.milaren.asp.ui.index;

import functions.Function0;

import internal.Lambda;

import tabs.ToolboxFragment;

/**
 * Lazy factory for the ToolboxFragment. Each invoke() creates a new fragment.
 */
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
