/*
 * Shared Function0 that returns the x85 dimension resource as an Integer, reread on each invoke;
 * the int cast truncates, so 85.5 pixels becomes 85.
 */
package com.milaren.asp.ui.solvoRia;

import com.milaren.asp.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.screen.ResourceUtils;

public final class BatchDimenX85 extends Lambda implements Function0 {
    public static final BatchDimenX85 instance = new BatchDimenX85();

    public BatchDimenX85() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf((int) ResourceUtils.getAppDimension(R.dimen.x85));
    }
}
