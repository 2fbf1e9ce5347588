/*
 * Handles two click actions on the plan screen, chosen by the code given at construction. Code 0
 * switches to the scene panel. Any other code replaces the plan cache with a copy and sets the
 * activity's image path to null. It then refreshes the panel so that the view reflects both
 * changes.
 */
package app.solvoria;

import android.view.View;

import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.ui.solvoRia.PlanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlanSceneClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The plan screen whose panel, cache and image path each click acts on.
     */
    public final PlanActivity activity;

    public PlanSceneClickListener(PlanActivity planActivity, int i) {
        this.action = i;
        this.activity = planActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PlanActivity planActivity = this.activity;
                String TAG = PlanActivity.TAG;
                Intrinsics.checkNotNullParameter(planActivity, "this$0");
                planActivity.switchPanel(PlanActivity.PanelType.SCENE);
                break;
            default:
                PlanActivity planActivity2 = this.activity;
                String TAG2 = PlanActivity.TAG;
                Intrinsics.checkNotNullParameter(planActivity2, "this$0");
                // copy of the plan cache; the mask marks the fields that keep their old values
                planActivity2.planCache = PlanCache.copy(
                        planActivity2.planCache,
                        null,
                        false,
                        false, false, 0,
                        0.0,
                        null,
                        null,
                        null,
                        null,
                        null, 0, 0, 0, 0, 0, null, null, null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        973078527
                );
                // The image path is cleared after the cache is replaced and before refreshPanel
                // runs, so the refresh sees both updates.
                planActivity2.setImagePath(null);
                planActivity2.refreshPanel();
                break;
        }
    }
}
