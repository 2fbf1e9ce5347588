/*
 * Span lookup for the effects grid: the span of each position is decided from the item the
 * activity's effect adapter holds there.
 */
package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.GridLayoutManager;

public final class EffectGridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final SolvoRiaMoreEffectActivity $activity;
    public final GridLayoutManager $manager;

    public EffectGridSpanLookup(SolvoRiaMoreEffectActivity solvoRiaMoreEffectActivity, GridLayoutManager gridLayoutManager) {
        this.$activity = solvoRiaMoreEffectActivity;
        this.$manager = gridLayoutManager;
    }

    // Header rows (items without a template) take the full row width.
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        Bitmap bitmap = SolvoRiaMoreEffectActivity.sourceBitmap;
        SolvoRiaMoreEffectActivity.EffectItem item = (SolvoRiaMoreEffectActivity.EffectItem) this.$activity.getEffectAdapter().getItem(position);
        // With a span count of 3, a header takes all 3 columns and each template tile takes 1. A
        // position with no item also gets 1.
        return (item != null && item.template == null) ? this.$manager.getSpanCount() : 1;
    }
}
