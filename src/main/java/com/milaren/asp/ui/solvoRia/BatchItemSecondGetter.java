/*
 * Stateless singleton function that maps a BatchAiRefinementActivity.BatchItem to its name field;
 * the cast throws ClassCastException for any other argument type.
 */
package com.milaren.asp.ui.solvoRia;

public final class BatchItemSecondGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final BatchItemSecondGetter INSTANCE = new BatchItemSecondGetter();

    public BatchItemSecondGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        BatchAiRefinementActivity.BatchItem it = (BatchAiRefinementActivity.BatchItem) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it.name;
    }
}
