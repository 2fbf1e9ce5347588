package com.milaren.asp.ui.ixlalor;

import com.milaren.asp.bean.RaceSection;

import kq.m_2;

import wp.n_2;

/**
 * Deferred action that applies the given model to the activity with its flag set to true.
 */
public final class ApplyModelTask extends m_2 implements jq.a_2 {
    public final IxlaLorModelActivity activity;

    public final RaceSection model;

    /**
     * Returns the shared n_2.a value, as the interface expects a result object.
     */
    @Override
    public final Object u() {
        activity.selectFavoriteCategory(model, true);
        return n_2.a;
    }

    public ApplyModelTask(IxlaLorModelActivity activity, RaceSection model) {
        super(0);
        this.activity = activity;
        this.model = model;
    }
}
