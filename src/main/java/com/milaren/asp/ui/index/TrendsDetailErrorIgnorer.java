/*
 * A shared stateless one-argument function for activity results. It casts its argument to
 * ActivityResult, checks it is non-null and returns Unit, so the result is ignored.
 */
package com.milaren.asp.ui.index;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrendsDetailErrorIgnorer extends Lambda implements Function1 {
    public static final TrendsDetailErrorIgnorer INSTANCE = new TrendsDetailErrorIgnorer();

    public TrendsDetailErrorIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type fails the cast with a ClassCastException before the null
        // check runs.
        Intrinsics.checkNotNullParameter((ActivityResult) obj, "it");
        return Unit.INSTANCE;
    }
}
