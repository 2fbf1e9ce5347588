/*
 * Supplies a new MainIndexFragmentV5 on each invoke. MainActivity passes INSTANCE to LazyKt.lazy,
 * so the index fragment is built on first access.
 */
package com.milaren.asp.ui.index;

import com.milaren.asp.ui.index.fragment.MainIndexFragmentV5;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class IndexFragmentFactory extends Lambda implements Function0 {
    public static final IndexFragmentFactory INSTANCE = new IndexFragmentFactory();
    public IndexFragmentFactory() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return new MainIndexFragmentV5();
    }
}
