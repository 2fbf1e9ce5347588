/*
 * Sends clicks from several screens through one View.OnClickListener. The constructor captures a
 * kind number and two objects, and onClick casts them for the case that kind selects. The cases
 * forward item-child clicks to an adapter, call optional item callbacks, open a launch ad or a
 * home feature, share a video to a fixed package, mark a picker entry as chosen, or reset a
 * material list's page type. Any kind outside 0 to 6 runs the default material-library case.
 */
package app.ui.events2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.screen.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.milaren.asp.bean.ChildItem;
import com.milaren.asp.bean.LaunchScreenAd;
import com.milaren.asp.databinding.FragmentMaterialLibraryBinding;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;
import com.milaren.asp.ui.solvoRia.PlanActivity;
import com.milaren.asp.ui.index.ContestNavigator;
import com.milaren.asp.ui.index.LaunchActivity;
import com.milaren.asp.ui.index.fragment.MainIndexFragmentV5;
import com.milaren.asp.ui.pat.video.PreviewActivity;

import app.material.MaterialLibraryFragment;
import app.material.WearHistoryActions;
import picker.ItemPickerFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class BranchClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 have their own cases; any other value runs the default case, which expects a
     * MaterialLibraryFragment and a PopupWindow.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind sits between the two objects in the argument list, unlike the field order.
     */
    public BranchClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        // kind selects which captured click handler runs
        switch (kind) {
            case 0:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) first;
                BaseQuickAdapter baseRecyclerAdapter = (BaseQuickAdapter) second;
                // -1 is RecyclerView.NO_POSITION; clicks on a holder with no bound position are
                // ignored.
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    // The adapter's child-click listener hears every child view registered with
                    // addChildClickViewIds, and tells them apart by the clicked view.
                    OnItemChildClickListener itemClickListener = baseRecyclerAdapter.getOnItemChildClickListener();
                    if (itemClickListener != null) {
                        itemClickListener.onItemChildClick(baseRecyclerAdapter, view, bindingAdapterPosition);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BatchAiRefinementActivity.BatchAdapter batchAdapter = (BatchAiRefinementActivity.BatchAdapter) first;
                BatchAiRefinementActivity.BatchItem batchItem = (BatchAiRefinementActivity.BatchItem) second;
                // onItemClick is an optional callback on the adapter; when it is unset the click
                // does nothing, otherwise it receives the captured item.
                Function1 function1 = batchAdapter.onItemClick;
                if (function1 != null) {
                    function1.invoke(batchItem);
                    return;
                }
                return;
            case 2:
                PlanActivity.PlanAdapter planAdapter = (PlanActivity.PlanAdapter) first;
                PlanActivity.PlanItem planItem = (PlanActivity.PlanItem) second;
                // This follows the same rule as the batch case: with no callback set, the click
                // has no effect.
                Function1 function12 = planAdapter.onItemClick;
                if (function12 != null) {
                    function12.invoke(planItem);
                    return;
                }
                return;
            case 3:
                LaunchActivity launchActivity = (LaunchActivity) first;
                LaunchScreenAd launchScreenAd = (LaunchScreenAd) second;
                // goToMain runs only when openLaunchAd returns true; otherwise the launch screen
                // stays as it is.
                if (new ContestNavigator().openLaunchAd(launchActivity.requireActivity(), launchScreenAd)) {
                    launchActivity.goToMain();
                    return;
                }
                return;
            case 4:
                MainIndexFragmentV5 mainIndexFragmentV5 = (MainIndexFragmentV5) first;
                ChildItem childItem = (ChildItem) second;
                // The fragment's openFeature decides everything about the chosen item.
                mainIndexFragmentV5.openFeature(childItem);
                return;
            case 5:
                PreviewActivity previewActivity = (PreviewActivity) first;
                // The URI is taken from the shared Ref.ObjectRef at click time, so the latest
                // stored value is sent.
                Object element = ((Ref.ObjectRef) second).element;
                Uri uri = (Uri) element;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/mp4");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setPackage("com.tencent.mobileqq");
                // A null from resolveActivity means no activity in the target package takes the
                // intent, so a toast replaces startActivity.
                if (intent.resolveActivity(previewActivity.getPackageManager()) != null) {
                    previewActivity.startActivity(intent);
                    return;
                } else {
                    ToastUtil.show("未安装QQ");
                    return;
                }
            case 6:
                ItemPickerFragment itemPickerFragment = (ItemPickerFragment) first;
                ItemPickerFragment.Entry entry = (ItemPickerFragment.Entry) second;
                // The selection is marked in the list adapter before onPicked is invoked, and the
                // callback receives entry.value rather than the entry.
                ItemPickerFragment.markSelected(itemPickerFragment.getListAdapter(), entry);
                Function1 function13 = itemPickerFragment.onPicked;
                if (function13 != null) {
                    function13.invoke(entry.value);
                    return;
                }
                return;
            default:
                MaterialLibraryFragment materialLibraryFragment = (MaterialLibraryFragment) first;
                PopupWindow popupWindow = (PopupWindow) second;
                ((FragmentMaterialLibraryBinding) materialLibraryFragment.getBinding()).tvType.setText("默认");
                // Only a current page implementing WearHistoryActions is set to page type 0; for
                // any other page, or none, the label still changes and the popup still closes.
                Fragment currentFragment = materialLibraryFragment.getAdapter().currentFragment;
                WearHistoryActions materialListFragment;
                if (currentFragment instanceof WearHistoryActions) {
                    materialListFragment = (WearHistoryActions) currentFragment;
                } else {
                    materialListFragment = null;
                }
                if (materialListFragment != null) {
                    materialListFragment.setPageType(0);
                }
                popupWindow.dismiss();
                return;
        }
    }
}
