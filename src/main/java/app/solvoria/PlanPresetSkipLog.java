/*
 * Supplies the log line for skipping the default because a preset color exists. The value is read
 * from the activity's plan cache when invoke runs, not at construction.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.PlanActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlanPresetSkipLog extends Lambda<Object> implements Function0<Object> {
    public final PlanActivity activity;

    public PlanPresetSkipLog(PlanActivity planActivity) {
        super(0);
        this.activity = planActivity;
    }

    @Override
    public final Object invoke() {
        return "ensure_default_skip reason=has_preset value=" + this.activity.planCache.getWhiteBgPresetColorValue();
    }
}
