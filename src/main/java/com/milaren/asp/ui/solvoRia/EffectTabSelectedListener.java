/*
 * Maps the selected tab to an EffectTab by its position, stores the result as the activity's
 * currentTab and then reloads the effect list.
 */
package com.milaren.asp.ui.solvoRia;

import com.google.android.material.tabs.TabLayout;

public final class EffectTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final SolvoRiaMoreEffectActivity $activity;

    public EffectTabSelectedListener(SolvoRiaMoreEffectActivity solvoRiaMoreEffectActivity) {
        this.$activity = solvoRiaMoreEffectActivity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        SolvoRiaMoreEffectActivity.EffectTab[] values = SolvoRiaMoreEffectActivity.EffectTab.values();
        int position;
        if (tab != null) {
            position = tab.getPosition();
        } else {
            // A null tab is treated as position 0, the first EffectTab.
            position = 0;
        }
        SolvoRiaMoreEffectActivity.EffectTab effectTab;
        if (position >= 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(values, "<this>");
            if (position <= values.length - 1) {
                effectTab = values[position];
            } else {
                // Positions outside the enum's range fall back to BACKGROUND; for example, a
                // position equal to values.length or a negative one.
                effectTab = SolvoRiaMoreEffectActivity.EffectTab.BACKGROUND;
            }
        } else {
            effectTab = SolvoRiaMoreEffectActivity.EffectTab.BACKGROUND;
        }
        SolvoRiaMoreEffectActivity activity = this.$activity;
        activity.currentTab = effectTab;
        // The choice is passed on only by storing it in currentTab, because reloadEffects is
        // called afterwards with no argument.
        activity.reloadEffects();
    }
}
