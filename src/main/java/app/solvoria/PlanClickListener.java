/*
 * Click listener for PlanActivity: action 0 replaces the edited plan with a copy made from
 * originalPlan, saves it and closes the screen; any other code switches to tab 0.
 */
package app.solvoria;

import android.view.View;

import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.ui.solvoRia.PlanActivity;

public final class PlanClickListener implements View.OnClickListener {
    public final int action;
    public final PlanActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                PlanCache plan = activity.planCache = PlanCache.copy(activity.originalPlan, null, false, false, false, 0, 0.0,
                        null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, null, false, false, null,
                        null, null, null, null, null, 1073741823);
                // The object just assigned to activity.planCache is the one saved, before finish
                // closes the screen.
                app.authority.PlanCache.savePlan(plan);
                activity.finish();
                break;
            }
            default:
                activity.selectTab(0);
                break;
        }
    }

    public PlanClickListener(PlanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
