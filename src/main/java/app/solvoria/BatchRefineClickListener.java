/*
 * Handles two clicks on the batch refinement screen, picked by a type code. Type 0 builds a popup
 * listing the batch's model items in a vertical list. It wires a custom scrollbar track and thumb
 * to that list's scroll position and shows the popup anchored to the model panel. Any other type
 * prices the batch as points per image times the task count, then hands the charge to the
 * pay-feature check together with the confirm function to run next.
 */
package app.solvoria;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.authority.UsePermissionsChecker;
import app.featureusage.ScrollbarSyncRunnable;
import kotlin.collections.CollectionsKt;
import app.featureusage.ScrollbarSyncListener;
import app.featureusage.ScrollbarSyncRunnable;
import app.screen.ResourceUtils;
import app.screen.ToastUtil;

import com.easy.core.background.view.BLLinearLayout;
import com.milaren.asp.R;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.databinding.ActivityBatchAiRefinementBinding;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;
import com.milaren.asp.ui.solvoRia.BatchRefineApplyAction;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BatchRefineClickListener implements View.OnClickListener {
    public final int type;
    public final BatchAiRefinementActivity activity;

    public BatchRefineClickListener(BatchAiRefinementActivity batchAiRefinementActivity, int i) {
        this.type = i;
        this.activity = batchAiRefinementActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        BatchAiRefinementActivity batchAiRefinementActivity = this.activity;
        switch (i) {
            case 0:
                int initialState = BatchAiRefinementActivity.$stable;
                Intrinsics.checkNotNullParameter(batchAiRefinementActivity, "this$0");
                ArrayList<BatchAiRefinementActivity.BatchItem> modelList = batchAiRefinementActivity.batchItems;
                // With no items loaded yet, the user gets a toast saying model data is loading,
                // and no popup is built.
                if (modelList.isEmpty()) {
                    ToastUtil.show("模型数据加载中");
                    return;
                }
                View inflate = LayoutInflater.from(batchAiRefinementActivity).inflate(R.layout.layout_popup_model, null);
                PopupWindow popupWindow = new PopupWindow(batchAiRefinementActivity);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(null);
                popupWindow.setContentView(inflate);
                popupWindow.setWidth((int) ResourceUtils.getAppDimension(R.dimen.x1080));
                // -2 is wrap content, so the popup's height follows its list while its width is
                // fixed from a dimension resource.
                popupWindow.setHeight(-2);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rcv_model);
                View findViewById = inflate.findViewById(R.id.view_track);
                View findViewById2 = inflate.findViewById(R.id.view_thumb);
                // Orientation 1 is vertical, not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                BatchAiRefinementActivity.BatchAdapter adapter = new BatchAiRefinementActivity.BatchAdapter();
                // The adapter gets its own copy of the items, the plan's current model code to
                // mark as selected, and an apply action built from the activity and the popup.
                adapter.items = CollectionsKt.toMutableList(modelList);
                adapter.selectedModel = batchAiRefinementActivity.getPlan().getRefinementModelCode();
                adapter.onItemClick = new BatchRefineApplyAction(batchAiRefinementActivity, popupWindow);
                recyclerView.setAdapter(adapter);
                Intrinsics.checkNotNull(findViewById);
                Intrinsics.checkNotNull(findViewById2);
                ViewGroup.LayoutParams layoutParams = findViewById2.getLayoutParams();
                int thumbHeight = layoutParams.height;
                // A thumb height given as a negative layout constant, such as wrap or match
                // parent, is clamped to 0 before it goes to the scrollbar sync.
                if (thumbHeight < 0) {
                    thumbHeight = 0;
                }
                // The scroll listener keeps the thumb in step while scrolling. The two posted
                // runnables run the same sync once the track and the list process their queued
                // work, so the thumb is placed before any scroll happens.
                recyclerView.addOnScrollListener(new ScrollbarSyncListener(recyclerView, findViewById, findViewById2, thumbHeight));
                findViewById.post(new ScrollbarSyncRunnable(recyclerView, findViewById, findViewById2, thumbHeight));
                recyclerView.post(new ScrollbarSyncRunnable(recyclerView, findViewById, findViewById2, thumbHeight));
                BLLinearLayout bLLinearLayout = ((ActivityBatchAiRefinementBinding) batchAiRefinementActivity.getBinding()).panelRefinement.llModel;
                Intrinsics.checkNotNullExpressionValue(bLLinearLayout, "llModel");
                batchAiRefinementActivity.showModelPopup(bLLinearLayout, popupWindow);
                return;
            default:
                int defaultState = BatchAiRefinementActivity.$stable;
                Intrinsics.checkNotNullParameter(batchAiRefinementActivity, "this$0");
                BatchRefineConfirmFunction batchRefineConfirmFunction = new BatchRefineConfirmFunction(batchAiRefinementActivity);
                // Example: 5 tasks at 20 points per image gives a charge of 100 points.
                int size = batchAiRefinementActivity.taskList.size();
                int points = batchAiRefinementActivity.getPointsPerImage() * size;
                UsePermissions usePermissions = new UsePermissions();
                // The charge is recorded under feature code 0427 with the points as text and a
                // label of batch refinement plus the image count, e.g. 批量精修5张.
                usePermissions.addPermission("0427", String.valueOf(points), "批量精修" + batchAiRefinementActivity.taskList.size() + "张");
                // Charging is deferred to the pay check, which receives the points, the permission
                // record, the activity and the confirm function built above.
                UsePermissionsChecker.checkPayFeatures(new BatchPointsCheckFunction(points, usePermissions, batchAiRefinementActivity, batchRefineConfirmFunction));
                return;
        }
    }
}
