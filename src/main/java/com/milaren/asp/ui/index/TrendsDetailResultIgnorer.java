/*
 * A shared stateless callback taking one ActivityResult. It performs only a non-null check and
 * returns Unit, so the launched screen's result has no effect here.
 */
package com.milaren.asp.ui.index;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrendsDetailResultIgnorer extends Lambda implements Function1 {
    public static final TrendsDetailResultIgnorer INSTANCE = new TrendsDetailResultIgnorer();

    public TrendsDetailResultIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs first, so a non-ActivityResult argument throws a ClassCastException rather
        // than reaching the null check.
        Intrinsics.checkNotNullParameter((ActivityResult) obj, "it");
        return Unit.INSTANCE;
    }
}
