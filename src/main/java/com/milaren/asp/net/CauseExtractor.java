/*
 * Function of one argument that returns the given Throwable's cause, or null when it has none, and
 * rejects a null argument.
 */
package com.milaren.asp.net;

public final class CauseExtractor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CauseExtractor INSTANCE = new CauseExtractor();

    public CauseExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
        return throwable.getCause();
    }
}
