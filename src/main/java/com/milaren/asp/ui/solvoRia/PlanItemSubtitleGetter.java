/*
 * Stateless singleton function mapping a PlanActivity.PlanItem to its modelName; the cast throws
 * ClassCastException for any other argument type.
 */
package com.milaren.asp.ui.solvoRia;

public final class PlanItemSubtitleGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final PlanItemSubtitleGetter INSTANCE = new PlanItemSubtitleGetter();

    public PlanItemSubtitleGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        PlanActivity.PlanItem it = (PlanActivity.PlanItem) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it.modelName;
    }
}
