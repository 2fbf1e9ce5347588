/*
 * Receives the results of the color picker dialog for the plan screen. Only confirmation acts: it
 * clears the swatch adapter's preset key, stores the chosen color string with the flag after it
 * set in a new plan cache copy, and records an auth code tagged with the color. It then refreshes
 * the color selection, the plan view and the swatch list in that order. Live changes and
 * cancellation do nothing.
 */
package app.solvoria;

import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.ui.solvoRia.PlanActivity;

import app.ui.adapter.ColorSwatchAdapter;
import com.milaren.asp.App;
import app.dialog.ColorPickerDialog;

public final class ColorPickerCallback implements ColorPickerDialog.ColorPickerListener {
    public final PlanActivity activity;

    public ColorPickerCallback(final PlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorChanged(String myColor) {
    }

    @Override
    public final void onColorConfirmed(String myColor) {
        final PlanActivity activity = this.activity;
        ColorSwatchAdapter colorAdapter = activity.colorAdapter;
        // The key is emptied before the cache update, so the final notifyDataSetChanged redraws
        // the swatches against an empty key.
        colorAdapter.selectedKey = "";
        activity.planCache = PlanCache.copy(activity.planCache, null, false, false, false, 0, 0.0, null, null, null,
                null, null, 0, 0, 0, 0, 0, null, null, null, myColor, true, false, null, null, null, null, null, null,
                1069678591);
        App.Companion.setAuthCode("custom_color_selected:".concat(myColor));
        activity.refreshColorSelection();
        activity.refreshPlanView();
        activity.colorAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onColorCancelled() {
    }
}
