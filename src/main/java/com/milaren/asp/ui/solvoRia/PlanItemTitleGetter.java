package com.milaren.asp.ui.solvoRia;

public final class PlanItemTitleGetter extends kq.m_2 implements jq.l_2 {
    public static final PlanItemTitleGetter INSTANCE = new PlanItemTitleGetter();

    public PlanItemTitleGetter() {
        super(1);
    }

    @Override
    public final Object P(Object o) {
        PlanActivity.PlanItem it = (PlanActivity.PlanItem) o;
        kq.l_2.f(it, "it");
        return it.title;
    }
}
