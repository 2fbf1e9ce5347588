/*
 * Handles two checkbox toggles by kind code. Kind 0 copies the plan cache with the scene flag read
 * from the scene checkbox, refreshes the plan options and reports the scene option as changed. Any
 * other kind stores the checked state on the filter activity and persists it under the saveSetting
 * preference key.
 */
package app.solvoria;

import android.content.Context;
import android.media.Image;
import android.widget.CompoundButton;

import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.databinding.ActivityPlanBinding;
import com.milaren.asp.ui.solvoRia.PlanActivity;
import com.milaren.asp.ui.pat.BasePatFilterActivity;

import prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseViewBindingActivity;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BaseViewBindingActivity target;

    public SettingToggleListener(BaseViewBindingActivity baseViewBindingActivity, int i) {
        this.kind = i;
        this.target = baseViewBindingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = kind;
        BaseViewBindingActivity target = this.target;
        switch (i) {
            case 0:
                PlanActivity planActivity = (PlanActivity) target;
                String str = PlanActivity.TAG;
                Intrinsics.checkNotNullParameter(planActivity, "this$0");
                // The mask 1073741815 leaves only bit 3 clear, so only the fourth field, the scene
                // flag, takes the passed value; every other field keeps its current value.
                planActivity.planCache = PlanCache.copy(planActivity.planCache, null, false, false, ((ActivityPlanBinding) planActivity.getBinding()).cbScene.isChecked(), 0, 0.0, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, null, false, false, null, null, null, null, null, null, 1073741815);
                planActivity.refreshOptions();
                planActivity.onOptionChanged(PlanActivity.Option.SCENE);
                return;
            default:
                BasePatFilterActivity basePatFilterActivity = (BasePatFilterActivity) target;
                Image image = BasePatFilterActivity.capturedImage;
                Intrinsics.checkNotNullParameter(basePatFilterActivity, "this$0");
                // Unlike kind 0, this path uses the callback's flag for both the field and the
                // stored preference.
                basePatFilterActivity.saveSetting = isChecked;
                PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
                Context baseContext = basePatFilterActivity.getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
                // The write goes through the base context under the key saveSetting.
                preferenceStore.put(baseContext, "saveSetting", isChecked);
                return;
        }
    }
}
