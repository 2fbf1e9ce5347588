/*
 * Handles three kinds of click on the plan screen, chosen by the action code fixed at
 * construction. Code 0 switches to the refinement panel, and any code other than 0 or 1 shows the
 * panel through setPanelVisible(true). Code 1 builds a clarity popup. It computes target sizes for
 * three quality levels from the current image size, then fills a ClarityAdapter with those three
 * options plus the original size. It preselects the stored clarity, wires a custom scrollbar to
 * the list and shows the popup anchored to the refinement panel's clarity row.
 */
package app.solvoria;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blur.AdjustFragment;
import app.featureusage.ScrollbarSyncListener;
import app.featureusage.ScrollbarSyncRunnable;
import app.screen.ResourceUtils;
import com.easy.core.background.view.BLLinearLayout;
import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityPlanBinding;
import com.milaren.asp.ui.solvoRia.PlanActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class PlanClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value other than 0 and 1 falls to the default branch.
     */
    public final int action;
    public final PlanActivity activity;

    public PlanClickListener2(PlanActivity planActivity, int i) {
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
                planActivity.switchPanel(PlanActivity.PanelType.REFINEMENT);
                break;
            case 1:
                PlanActivity planActivity2 = this.activity;
                String TAG2 = PlanActivity.TAG;
                Intrinsics.checkNotNullParameter(planActivity2, "this$0");


                // Each quality level calls computeTargetSize with the same image width and height.
                // Each returned pair is unpacked as width then height and becomes that option's
                // displayed size.
                Pair<Integer, Integer> normalSize = planActivity2.computeTargetSize(planActivity2.getImageWidth(), planActivity2.getImageHeight(), AdjustFragment.Quality.NORMAL);
                int normalWidth = normalSize.component1().intValue();
                int normalHeight = normalSize.component2().intValue();
                Pair<Integer, Integer> mediumSize = planActivity2.computeTargetSize(planActivity2.getImageWidth(), planActivity2.getImageHeight(), AdjustFragment.Quality.MEDIUM);
                int mediumWidth = mediumSize.component1().intValue();
                int mediumHeight = mediumSize.component2().intValue();
                Pair<Integer, Integer> hdSize = planActivity2.computeTargetSize(planActivity2.getImageWidth(), planActivity2.getImageHeight(), AdjustFragment.Quality.HD);
                int hdWidth = hdSize.component1().intValue();
                int hdHeight = hdSize.component2().intValue();
                View panelView = LayoutInflater.from(planActivity2).inflate(R.layout.popup_clarity_inline, null);
                Intrinsics.checkNotNullExpressionValue(panelView, "inflate(...)");
                // The popup takes focus and accepts outside touches, and its background is cleared
                // so that only the inflated layout is drawn.
                final PopupWindow popupWindow = new PopupWindow(planActivity2);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(null);
                popupWindow.setContentView(panelView);
                popupWindow.setWidth((int) ResourceUtils.getAppDimension(R.dimen.refine_slider_width));
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content
                // while the width is the fixed refine_slider_width dimension.
                popupWindow.setHeight(-2);
                RecyclerView recyclerView = (RecyclerView) panelView.findViewById(R.id.rv_resolution);
                View trackView = panelView.findViewById(R.id.v_track);
                View thumbView = panelView.findViewById(R.id.v_thumb);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(planActivity2.requireActivity(), RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                AdjustFragment.ClarityAdapter clarityAdapter = new AdjustFragment.ClarityAdapter();
                // The stored clarity type is 1-based while adapter positions are 0-based, in the
                // order the items are added below. Type 1 selects the NORMAL size at index 0, type
                // 4 selects the original size at index 3, and a stored 0 gives -1.
                clarityAdapter.selectedIndex = planActivity2.planCache.getRefinementClarityType() - 1;
                clarityAdapter.add(new AdjustFragment.ClarityItem("普通", normalWidth, normalHeight));
                clarityAdapter.add(new AdjustFragment.ClarityItem("中级", mediumWidth, mediumHeight));
                clarityAdapter.add(new AdjustFragment.ClarityItem("高清", hdWidth, hdHeight));
                // The fourth option uses the image's own width and height, with no target-size
                // computation.
                clarityAdapter.add(new AdjustFragment.ClarityItem("原图", planActivity2.getImageWidth(), planActivity2.getImageHeight()));
                // The selection listener is given the adapter, the activity and the popup window
                // the list sits in.
                clarityAdapter.selectedListener = new ClarityItemClickListener(clarityAdapter, planActivity2, popupWindow);
                recyclerView.setAdapter(clarityAdapter);
                planActivity2.setRecyclerHeight(R.dimen.x110, recyclerView);
                int refinementClarityType = planActivity2.planCache.getRefinementClarityType() - 1;
                int thumbHeight = 0;
                // The list only scrolls for a non-negative index, so a stored type of 0 (index -1)
                // leaves it at the top.
                if (refinementClarityType >= 0) {
                    linearLayoutManager.scrollToPositionWithOffset(refinementClarityType, 0);
                }
                Intrinsics.checkNotNull(trackView);
                Intrinsics.checkNotNull(thumbView);
                // only a fixed thumb height is used; wrap/match values count as 0
                int height = thumbView.getLayoutParams().height;
                if (height >= 0) {
                    thumbHeight = height;
                }
                // The scroll listener keeps the thumb in step during scrolling. The two posted
                // runnables repeat the same sync on a later pass of the main thread, after the
                // popup has been shown below. This places the thumb for the initial scroll
                // position without waiting for a scroll event.
                recyclerView.addOnScrollListener(new ScrollbarSyncListener(recyclerView, trackView, thumbView, thumbHeight));
                trackView.post(new ScrollbarSyncRunnable(recyclerView, trackView, thumbView, thumbHeight));
                recyclerView.post(new ScrollbarSyncRunnable(recyclerView, trackView, thumbView, thumbHeight));
                // The popup is anchored to the clarity row inside the refinement panel's view
                // binding.
                BLLinearLayout llClarity = ((ActivityPlanBinding) planActivity2.getBinding()).inPanelRefinement.llClarity;
                Intrinsics.checkNotNullExpressionValue(llClarity, "llClarity");
                planActivity2.showPopup(llClarity, popupWindow);
                break;
            default:
                PlanActivity planActivity3 = this.activity;
                String TAG3 = PlanActivity.TAG;
                Intrinsics.checkNotNullParameter(planActivity3, "this$0");
                // Passes true here, whereas the default branch of PlanDialogClickListener passes
                // false for the same activity.
                PlanActivity.setPanelVisible(planActivity3, true);
                break;
        }
    }
}
