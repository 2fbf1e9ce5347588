/*
 * A stateless selector reached through INSTANCE that maps a LogicalCameraInfo to minus its score,
 * so an ascending sort orders entries from highest score down; scores 3 and 7 become -3 and -7.
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NegatedValueSelector extends Lambda implements Function1 {
    public static final NegatedValueSelector INSTANCE = new NegatedValueSelector();

    public NegatedValueSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        BasePatFilterActivity.LogicalCameraInfo info = (BasePatFilterActivity.LogicalCameraInfo) it;
        Intrinsics.checkNotNullParameter(info, "it");
        return -info.score;
    }
}
