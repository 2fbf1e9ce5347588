/*
 * A stateless selector, used through INSTANCE, that returns the negated score of a
 * LogicalCameraInfo. Sorting ascending by it puts the highest score first; a score of 5 yields -5.
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NegatedIndexSelector extends Lambda implements Function1 {
    public static final NegatedIndexSelector INSTANCE = new NegatedIndexSelector();

    public NegatedIndexSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        BasePatFilterActivity.LogicalCameraInfo info = (BasePatFilterActivity.LogicalCameraInfo) it;
        Intrinsics.checkNotNullParameter(info, "it");
        return -info.score;
    }
}
