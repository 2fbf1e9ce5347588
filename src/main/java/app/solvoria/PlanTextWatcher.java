/*
 * Keeps PlanActivity's PlanCache in step with an edit field. After every text change the cache is
 * replaced by a copy that carries the new text, and the activity's onPlanChanged is called. The
 * before and on-change callbacks are empty, so nothing happens mid-edit.
 */
package app.solvoria;

import android.text.Editable;
import android.text.TextWatcher;

import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.ui.solvoRia.PlanActivity;

public final class PlanTextWatcher implements TextWatcher {
    public final PlanActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
        PlanActivity planactivity = this.activity;
        PlanCache planCache = planactivity.planCache;
        String text = editable == null ? null : editable.toString();
        // A null Editable is stored as the empty string, so the cache never receives null from
        // here.
        if (text == null) {
            text = "";
        }
        planactivity.planCache = PlanCache.copy(planCache, null, false, false, false, 0, 0.0, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, null, false, false, null, null, null, null, null, text, 0x37FFFFFF);
        planactivity.onPlanChanged();
    }

    public PlanTextWatcher(PlanActivity planactivity) {
        this.activity = planactivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
