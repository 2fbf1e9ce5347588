/*
 * Defers a call to SolvoRiaMoreEffectActivity.updateEffectItem for one activity and effect item
 * captured at construction; each invoke repeats that call with the same pair and returns Unit.
 */
package com.milaren.asp.ui.solvoRia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EffectUpdateAction extends Lambda implements Function0 {
    public final SolvoRiaMoreEffectActivity activity;
    public final SolvoRiaMoreEffectActivity.EffectItem item;

    @Override
    public final Object invoke() {
        SolvoRiaMoreEffectActivity.updateEffectItem(this.activity, this.item);
        return Unit.INSTANCE;
    }

    public EffectUpdateAction(SolvoRiaMoreEffectActivity solvoRiaMoreEffectActivity, SolvoRiaMoreEffectActivity.EffectItem effectItem) {
        super(0);
        this.activity = solvoRiaMoreEffectActivity;
        this.item = effectItem;
    }
}
