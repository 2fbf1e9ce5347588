/*
 * Shared Function0 that returns the x23 dimension resource as an Integer, reread on each invoke;
 * the int cast truncates, so 23.9 pixels becomes 23.
 */
package com.milaren.asp.ui.solvoRia;

import com.milaren.asp.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.screen.ResourceUtils;

public final class BatchDimenX23 extends Lambda implements Function0 {
    public static final BatchDimenX23 instance = new BatchDimenX23();

    public BatchDimenX23() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf((int) ResourceUtils.getAppDimension(R.dimen.x23));
    }
}
