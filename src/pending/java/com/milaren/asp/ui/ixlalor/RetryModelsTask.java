package com.milaren.asp.ui.ixlalor;

import kq.m_2;

import wp.n_2;

/**
 * Retry action with the same body as ReloadModelsTask: it re-requests the favorite models.
 */
public final class RetryModelsTask extends m_2 implements jq.a_2 {
    public final IxlaLorModelActivity activity;

    @Override
    public final Object u() {
        activity.requestFavoriteModels();
        return n_2.a;
    }

    public RetryModelsTask(IxlaLorModelActivity activity) {
        super(0);
        this.activity = activity;
    }
}
