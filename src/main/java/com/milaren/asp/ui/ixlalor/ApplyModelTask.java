/*
 * Deferred action for IxlaLorModelActivity: invoking it calls selectFavoriteCategory with the held
 * RaceSection and true, so it can be passed wherever a Kotlin no-argument function is expected.
 */
package com.milaren.asp.ui.ixlalor;

import com.milaren.asp.bean.RaceSection;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ApplyModelTask extends Lambda implements kotlin.jvm.functions.Function0 {
    public final IxlaLorModelActivity activity;

    public final RaceSection model;

    /**
     * Returns the shared Unit.INSTANCE value, as the interface expects a result object.
     */
    @Override
    public final Object invoke() {
        activity.selectFavoriteCategory(model, true);
        return Unit.INSTANCE;
    }

    public ApplyModelTask(IxlaLorModelActivity activity, RaceSection model) {
        super(0);
        this.activity = activity;
        this.model = model;
    }
}
