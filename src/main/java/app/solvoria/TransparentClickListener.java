/*
 * Serves as the click listener for two plan-screen controls, chosen by kind. Kind 0 clears the
 * preset swatch key and stores a plan cache copy with no color, leaving the first flag after the
 * color false and setting the second true. It then records an auth code and refreshes the color
 * selection, the plan view and the swatch list in that order. Any other kind collapses the panel.
 */
package app.solvoria;

import android.view.View;

import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.ui.solvoRia.PlanActivity;

import app.ui.adapter.ColorSwatchAdapter;
import com.milaren.asp.App;

public final class TransparentClickListener implements View.OnClickListener {
    public final PlanActivity activity;
    public final int kind;

    public TransparentClickListener(PlanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        PlanActivity activity = this.activity;
        switch (kind) {
            case 0: {
                ColorSwatchAdapter colorAdapter = activity.colorAdapter;
                colorAdapter.selectedKey = "";
                activity.planCache = PlanCache.copy(activity.planCache, null, false, false, false, 0, 0.0, null, null,
                        null, null, null, 0, 0, 0, 0, 0, null, null, null, null, false, true, null, null, null, null,
                        null, null, 1069678591);
                App.Companion.setAuthCode("transparent_click");
                activity.refreshColorSelection();
                activity.refreshPlanView();
                colorAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                // This is the counterpart of the default branch in ColorPickerClickListener, which
                // passes true.
                PlanActivity.setPanelExpanded(activity, false);
                return;
            }
        }
    }
}
