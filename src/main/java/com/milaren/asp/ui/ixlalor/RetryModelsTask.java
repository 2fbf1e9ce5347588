/*
 * Kotlin no-argument function that, when invoked, asks the held IxlaLorModelActivity to request
 * its favorite models again and returns Unit.INSTANCE.
 */
package com.milaren.asp.ui.ixlalor;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RetryModelsTask extends Lambda implements kotlin.jvm.functions.Function0 {
    public final IxlaLorModelActivity activity;

    @Override
    public final Object invoke() {
        activity.requestFavoriteModels();
        return Unit.INSTANCE;
    }

    public RetryModelsTask(IxlaLorModelActivity activity) {
        super(0);
        this.activity = activity;
    }
}
