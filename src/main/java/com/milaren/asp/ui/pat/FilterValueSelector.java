/*
 * A stateless selector, reached through its singleton INSTANCE, that returns a LogicalCameraInfo's
 * order field so callers can sort or compare entries by it; passing null throws from the not-null
 * check.
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterValueSelector extends Lambda implements Function1 {
    public static final FilterValueSelector INSTANCE = new FilterValueSelector();

    public FilterValueSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        BasePatFilterActivity.LogicalCameraInfo info = (BasePatFilterActivity.LogicalCameraInfo) it;
        Intrinsics.checkNotNullParameter(info, "it");
        return info.order;
    }
}
