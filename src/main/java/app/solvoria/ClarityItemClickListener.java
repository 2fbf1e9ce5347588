/*
 * Handles a tap on a clarity option in a popup list. It looks up the tapped item from the adapter
 * and writes a clarity label into the refinement panel. It then stores the item's width, height
 * and 1-based index in a new copy of the activity's plan cache, redraws the plan view and closes
 * the popup.
 */
package app.solvoria;

import android.view.View;
import android.widget.PopupWindow;

import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.databinding.ActivityPlanBinding;
import com.milaren.asp.ui.solvoRia.PlanActivity;

import app.blur.AdjustFragment;
import com.chad.library.adapter4.BaseQuickAdapter;

public final class ClarityItemClickListener implements BaseQuickAdapter.OnItemClickListener<AdjustFragment.ClarityItem> {
    public final PopupWindow popup;
    public final AdjustFragment.ClarityAdapter source;
    public final PlanActivity activity;

    public ClarityItemClickListener(AdjustFragment.ClarityAdapter source, PlanActivity activity, PopupWindow popup) {
        this.source = source;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onClick(BaseQuickAdapter<AdjustFragment.ClarityItem, ?> baseRecyclerAdapter, View view,
            final int position) {
        // A position with no item ends the click with nothing changed, and the popup stays open.
        final AdjustFragment.ClarityItem option = (AdjustFragment.ClarityItem) this.source.getItem(position);
        if (option == null) {
            return;
        }
        // Positions are 0-based but the stored index is 1-based, so tapping the third row
        // (position 2) records index 3.
        final int index = position + 1;
        final PlanActivity activity = this.activity;
        ((ActivityPlanBinding) activity.getBinding()).inPanelRefinement.tvClarity
                .setText(activity.formatClarity(index, option.width, option.height));
        // The cache field is reassigned to a new copy, so refreshPlanView must run after this
        // assignment to draw the new size.
        activity.planCache = PlanCache.copy(activity.planCache, null, false, false, false, 0, 0.0, null, null, null,
                null, null, option.width, option.height, index, 0, 0, null, null, null, null, false, false, null, null,
                null, null, null, null, 1073727487);
        activity.refreshPlanView();
        this.popup.dismiss();
    }
}
