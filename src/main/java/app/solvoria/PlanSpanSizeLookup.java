/*
 * Gives a grid position in PlanActivity's item list a span size of 4 when the item adapter reports
 * one particular view type, and 1 for every other type.
 */
package app.solvoria;

import androidx.recyclerview.widget.GridLayoutManager;

import com.milaren.asp.ui.solvoRia.PlanActivity;

public final class PlanSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PlanActivity activity;

    @Override
    public final int getSpanSize(int i) {
        return this.activity.itemAdapter.getItemViewType(i) == 268436821 ? 4 : 1;
    }

    public PlanSpanSizeLookup(PlanActivity planactivity) {
        super();
        this.activity = planactivity;
    }
}
