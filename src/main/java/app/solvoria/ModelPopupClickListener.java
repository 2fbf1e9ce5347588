/*
 * Handles clicks on the plan refinement panel's model control, chosen by index. Index 0 opens a
 * popup listing the loaded models, and any other index switches to tab 2. The popup's adapter gets
 * a copy of the models, the selected code from the plan cache and a PlanRefinementApplyAction
 * bound to the activity and the popup, which handles the pick. A scroll listener and two posted
 * runnables keep a custom scrollbar in step with the list.
 */
package app.solvoria;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.background.view.BLLinearLayout;
import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityPlanBinding;
import com.milaren.asp.ui.solvoRia.PlanActivity;
import com.milaren.asp.ui.solvoRia.PlanRefinementApplyAction;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.featureusage.ScrollbarSyncRunnable;
import app.screen.ResourceUtils;
import app.screen.ToastUtil;
import app.featureusage.ScrollbarSyncListener;
import app.featureusage.ScrollbarSyncRunnable;

public final class ModelPopupClickListener implements View.OnClickListener {
    public final PlanActivity activity;
    public final int index;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        PlanActivity activity = this.activity;
        switch (index) {
            case 0: {
                ArrayList<PlanActivity.PlanItem> list = activity.models;
                // The popup is built only when models exist; an empty list shows a toast instead.
                if (!list.isEmpty()) {
                    View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_model_popup_click_listener_22a, null);
                    PopupWindow window = new PopupWindow(activity);
                    window.setFocusable(true);
                    window.setOutsideTouchable(true);
                    window.setBackgroundDrawable(null);
                    window.setContentView(contentView);
                    // The width is fixed to the x520 dimension, and the height wraps its content
                    // (-2).
                    window.setWidth((int) ResourceUtils.getAppDimension(R.dimen.x520));
                    window.setHeight(-2);
                    RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rc_list);
                    View thumbView = contentView.findViewById(R.id.v_scroll_track);
                    View trackView = contentView.findViewById(R.id.v_scroll_thumb);
                    LinearLayoutManager manager = new LinearLayoutManager(activity.getActivityContext());
                    recyclerView.setLayoutManager(manager);
                    PlanActivity.ModelAdapter adapter = new PlanActivity.ModelAdapter();
                    // toList gives the adapter its own list, so later changes to activity.models
                    // do not change the rows shown.
                    adapter.items = CollectionsKt.toList(list);
                    adapter.selectedCode = activity.planCache.getRefinementModelCode();
                    adapter.onItemSelected = new PlanRefinementApplyAction(activity, window);
                    recyclerView.setAdapter(adapter);
                    activity.setRecyclerHeight(R.dimen.x130, recyclerView);
                    // Find the position of the currently selected model, or -1 if absent.
                    Iterator<PlanActivity.PlanItem> iterator = list.iterator();
                    int trackHeight = 0;
                    // The counter grows once per non-matching model, and running out of models
                    // sets it to -1. For example, with codes A, B and C and selected code B, the
                    // loop stops at 1.
                    int selectedIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            selectedIndex = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(iterator.next().code, activity.planCache.getRefinementModelCode())) {
                            break;
                        }
                        selectedIndex++;
                    }
                    if (selectedIndex >= 0) {
                        // Only a match scrolls, placing the selected model at the top of the list.
                        manager.scrollToPositionWithOffset(selectedIndex, 0);
                    }
                    int height = trackView.getLayoutParams().height;
                    // A negative layout height is MATCH_PARENT or WRAP_CONTENT rather than a pixel
                    // size, so in that case the track height stays 0.
                    if (height >= 0) {
                        trackHeight = height;
                    }
                    recyclerView.addOnScrollListener(
                            new ScrollbarSyncListener(recyclerView, thumbView, trackView, trackHeight));
                    // The runnables are posted so the scrollbar is first sized after layout, once
                    // the views have measurements; the scroll listener keeps it in sync after
                    // that.
                    thumbView.post(new ScrollbarSyncRunnable(recyclerView, thumbView, trackView, trackHeight));
                    recyclerView.post(new ScrollbarSyncRunnable(recyclerView, thumbView, trackView, trackHeight));
                    BLLinearLayout llModel = ((ActivityPlanBinding) activity.getBinding()).inPanelRefinement.llModel;
                    // The popup is anchored to the model row of the refinement panel.
                    activity.showPopup(llModel, window);
                    return;
                }
                ToastUtil.show("\u6a21\u578b\u6570\u636e\u52a0\u8f7d\u4e2d");
                return;
            }
            default: {
                activity.selectTab(2);
                return;
            }
        }
    }

    public ModelPopupClickListener(PlanActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
