/*
 * Stateless singleton function that maps a BatchItem to its code field, not its name; the cast
 * throws ClassCastException for any other argument type.
 */
package com.milaren.asp.ui.solvoRia;

public final class BatchItemTitleGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final BatchItemTitleGetter INSTANCE = new BatchItemTitleGetter();

    public BatchItemTitleGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        BatchAiRefinementActivity.BatchItem it = (BatchAiRefinementActivity.BatchItem) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it.code;
    }
}
