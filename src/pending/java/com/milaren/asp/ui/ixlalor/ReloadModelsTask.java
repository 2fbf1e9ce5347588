package com.milaren.asp.ui.ixlalor;

import kq.m_2;

import wp.n_2;

/**
 * Deferred action that asks the activity to request the favorite models again.
 */
public final class ReloadModelsTask extends m_2 implements jq.a_2 {
    public final IxlaLorModelActivity activity;

    @Override
    public final Object u() {
        activity.requestFavoriteModels();
        return n_2.a;
    }

    public ReloadModelsTask(IxlaLorModelActivity activity) {
        super(0);
        this.activity = activity;
    }
}
