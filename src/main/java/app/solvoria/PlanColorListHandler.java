/*
 * Handles a freshly loaded list of background colors for the plan screen. It logs the list size,
 * decides whether a default white background must be chosen and then hands the whole list to the
 * swatch adapter. A default is applied only when the plan cache uses no custom color, no
 * transparency and no preset value. In that case, the entry whose name matches the localized
 * white-background string becomes selected in both the cache and the adapter, and the preview is
 * refreshed.
 */
package app.solvoria;

import app.ui.adapter.ColorSwatchAdapter;
import com.milaren.asp.R;
import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.ui.solvoRia.PlanActivity;
import app.screen.ResourceUtils;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import logging.Logger2;
import model.FindBasicConfigList;

public final class PlanColorListHandler extends Lambda<Unit> implements Function1<ArrayList<FindBasicConfigList>, Unit> {
    public final PlanActivity activity;

    public PlanColorListHandler(PlanActivity planActivity) {
        super(1);
        this.activity = planActivity;
    }

    /** Shows the loaded colors and preselects the white background when no color is set yet. */
    @Override
    public final Unit invoke(ArrayList<FindBasicConfigList> arrayList) {
        Function0 skipLog;
        Logger2.logLazy("PlanWhiteBg", new ColorListLoadedLog(arrayList));
        PlanActivity planActivity = this.activity;
        planActivity.logStep("ensure_default_enter");
        // The checks run in order: custom color, then transparent, then preset value. The first
        // check that holds only logs a skip reason and leaves the cache untouched.
        boolean fixedColor = planActivity.planCache.isWhiteBgUsingCustomColor();
        ColorSwatchAdapter colorSwatchAdapter = planActivity.colorAdapter;
        if (fixedColor) {
            skipLog = EnsureDefaultSkipLogLambda.INSTANCE;
            Logger2.logLazy("PlanWhiteBg", skipLog);
        } else if (planActivity.planCache.isWhiteBgUsingTransparent()) {
            skipLog = TransparentSkipLog.INSTANCE;
            Logger2.logLazy("PlanWhiteBg", skipLog);
        } else {
            String color = planActivity.planCache.getWhiteBgPresetColorValue();
            if (color == null || StringsKt.isBlank(color)) {
                // Linear search for the first entry whose name equals the localized white label,
                // ignoring case. obj stays null when nothing matches, for example on an empty
                // list, and then no default is applied.
                Iterator it = arrayList.iterator();
                Object obj;
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (StringsKt.equals(((FindBasicConfigList) obj).getName(), ResourceUtils.getAppString(R.string.white_bg), true)) {
                        break;
                    }
                }
                FindBasicConfigList findBasicConfigList = (FindBasicConfigList) obj;
                if (findBasicConfigList != null) {
                    // PlanCache.copy builds a new cache carrying the white entry's code and name.
                    // It is assigned back so that later reads on the activity see the change.
                    planActivity.planCache = PlanCache.copy(planActivity.planCache, null, false, false, false, 0, 0.0, null, null, null, null,
                            null, 0, 0, 0, 0, 0, null, findBasicConfigList.getCode(), findBasicConfigList.getName(), null, false, false,
                            null, null, null, null, null, null, 1069678591);
                    // Selection is keyed by name, so the adapter highlights the entry that setList
                    // below installs.
                    colorSwatchAdapter.setSelectedKey(findBasicConfigList.getName());
                    planActivity.logStep("ensure_default_apply_white");
                    planActivity.refreshPreview();
                }
            } else {
                skipLog = new PlanPresetSkipLog(planActivity);
                Logger2.logLazy("PlanWhiteBg", skipLog);
            }
        }
        // The list is installed on every path, including the skip paths and the case with no white
        // entry. notifyDataSetChanged then redraws every swatch.
        colorSwatchAdapter.setList(arrayList);
        colorSwatchAdapter.notifyDataSetChanged();
        planActivity.logStep("color_list_applied");
        return Unit.INSTANCE;
    }
}
