/*
 * A shared stateless one-argument function. It casts its argument to Throwable, checks it is
 * non-null and returns Unit, so the error is dropped with no other effect.
 */
package com.milaren.asp.ui.index;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchErrorIgnorer extends Lambda implements Function1 {
    public static final SearchErrorIgnorer INSTANCE = new SearchErrorIgnorer();

    public SearchErrorIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return Unit.INSTANCE;
    }
}
