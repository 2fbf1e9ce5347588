/*
 * Click listener for PlanActivity with two behaviours picked by the action code: 0 runs the
 * back-press handling, and any other code switches to tab 1.
 */
package app.solvoria;

import android.view.View;

import com.milaren.asp.ui.solvoRia.PlanActivity;

public final class PlanBackClickListener implements View.OnClickListener {
    public final int action;
    public final PlanActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                activity.selectTab(1);
                break;
        }
    }

    public PlanBackClickListener(PlanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
