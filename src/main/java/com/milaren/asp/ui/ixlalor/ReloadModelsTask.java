/*
 * Kotlin no-argument function holding an IxlaLorModelActivity; invoking it calls
 * requestFavoriteModels on that activity and returns Unit.INSTANCE.
 */
package com.milaren.asp.ui.ixlalor;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ReloadModelsTask extends Lambda implements kotlin.jvm.functions.Function0 {
    public final IxlaLorModelActivity activity;

    @Override
    public final Object invoke() {
        activity.requestFavoriteModels();
        return Unit.INSTANCE;
    }

    public ReloadModelsTask(IxlaLorModelActivity activity) {
        super(0);
        this.activity = activity;
    }
}
