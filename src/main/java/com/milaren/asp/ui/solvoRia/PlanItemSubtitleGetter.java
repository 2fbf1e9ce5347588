package com.milaren.asp.ui.solvoRia;

public final class PlanItemSubtitleGetter extends kq.m_2 implements jq.l_2 {
    public static final PlanItemSubtitleGetter INSTANCE = new PlanItemSubtitleGetter();

    public PlanItemSubtitleGetter() {
        super(1);
    }

    @Override
    public final Object P(Object o) {
        PlanActivity.PlanItem it = (PlanActivity.PlanItem) o;
        kq.l_2.f(it, "it");
        return it.modelName;
    }
}
