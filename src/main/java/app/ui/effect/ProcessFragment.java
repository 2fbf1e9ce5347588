/*
 * Progress page for the one-tap image processing run. initView builds three fixed steps, coded
 * removeBg, hd and filter, in a vertical list, and updateStep later changes one step's state and
 * hint by code as the run moves on. showFinishState ends the loading look and shows the finish
 * hint with an endlessly rotating icon. A listener set from outside runs when the user taps the
 * link that ProcessTipInvoker adds to the tip, and hasError records that some step reached Error.
 */
package app.ui.effect;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.adapter.TaskStatusAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beautify.EditToolItem;
import app.beautify.EditToolItemState;

import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentProcessBinding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import recycler.BasePagedListActivity;

import app.screen.ResourceUtils;

public final class ProcessFragment extends BasePagedListActivity<FragmentProcessBinding> {

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Milliseconds for one full turn of the finish icon.
     */
    public final long animationDuration;
    public final TaskStatusAdapter adapter;
    /**
     * Set by any updateStep call with state Error; nothing in this class resets it.
     */
    public boolean hasError;
    /**
     * Called through CancelListenerAdapter when the tip's link is tapped; null makes the tap do
     * nothing.
     */
    public OnCancelListener listener;
    public static final int DEFAULT_INDEX = 0;

    public ProcessFragment() {
        super();
        this.animationDuration = 2000;
        this.adapter = new TaskStatusAdapter();
    }

    @Override
    public final BaseQuickAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final void initView() {
        ViewGroup.LayoutParams layoutParams = getBinding().flProcessLoading.getLayoutParams();
        // The loading strip is as wide as the dimen and is shifted left by that same width, which
        // places it just outside the frame's left edge. The cast requires the strip's parent to be
        // a FrameLayout.
        layoutParams.width = (int) ResourceUtils.getAppDimension(R.dimen.process_loading_width);
        ((FrameLayout.LayoutParams) layoutParams).leftMargin = -((int) ResourceUtils.getAppDimension(R.dimen.process_loading_width));
        // LinkMovementMethod makes clickable spans in the tip react to taps, and a highlight color
        // of 0 removes the tint on a pressed link.
        getBinding().tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvTip.setHighlightColor(0);
        TextView tvTip = getBinding().tvTip;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The first tip has no link; ProcessTipInvoker later replaces it with a version that holds
        // a clickable span.
        spannableStringBuilder.append("一键式处理过程会有点久，请您耐心等待一下哦~\n");
        spannableStringBuilder.append("不要切换APP ");
        tvTip.setText(spannableStringBuilder);
        // updateStep matches these codes. Every step starts in state None with the same waiting
        // hint.
        ArrayList steps = new ArrayList();
        EditToolItem editToolItem = new EditToolItem();
        editToolItem.setCode("removeBg");
        editToolItem.setImage(R.mipmap.ic_bg_removal);
        editToolItem.setName("图片预处理");
        editToolItem.setHint("等待处理");
        editToolItem.setState(EditToolItemState.None);
        steps.add(editToolItem);
        EditToolItem editToolItem2 = new EditToolItem();
        editToolItem2.setCode("hd");
        editToolItem2.setImage(R.mipmap.ic_enhancement);
        editToolItem2.setName("AI美化");
        editToolItem2.setHint("等待处理");
        editToolItem2.setState(EditToolItemState.None);
        steps.add(editToolItem2);
        EditToolItem editToolItem3 = new EditToolItem();
        editToolItem3.setCode("filter");
        editToolItem3.setImage(R.mipmap.ic_filter_base);
        editToolItem3.setName("合成美化");
        editToolItem3.setHint("等待处理");
        editToolItem3.setState(EditToolItemState.None);
        steps.add(editToolItem3);
        TaskStatusAdapter taskStatusAdapter = this.adapter;
        taskStatusAdapter.getClass();
        // setNewInstance makes this list the adapter's data.
        taskStatusAdapter.setNewInstance(steps);
        RecyclerView recyclerView = getBinding().rcList;
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        getBinding().rcList.setAdapter(taskStatusAdapter);
    }

    public final void showFinishState() {
        hideLoading();
        getBinding().flLlProcessConditionLineEnd.setBackground(ResourceUtils.getAppDrawable(R.drawable.bg_linear_blue_dark_to_blue));
        getBinding().tvTip.setVisibility(View.GONE);
        getBinding().llProcessBottomHintFinish.setVisibility(View.VISIBLE);
        // Type 1 is Animation.RELATIVE_TO_SELF, so the 0.5f values pivot on the icon's center.
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(this.animationDuration);
        // A repeat count of -1 is Animation.INFINITE, so the icon spins until its animation is
        // cleared.
        rotateAnimation.setRepeatCount(-1);
        getBinding().ivProcessBottomFinishLoading.startAnimation(rotateAnimation);
    }

    public final void hideLoading() {
        // Returns once the fragment is detached or has no activity, so no view is touched after
        // the host is gone.
        if (this.isDetached() || getActivity() == null) {
            return;
        }
        Activity activity = getActivity();
        // A destroyed activity also skips the view changes.
        if (activity == null || !activity.isDestroyed()) {
            // Stopping the animation and giving the background a solid app color ends the loading
            // look.
            getBinding().flProcessLoading.clearAnimation();
            getBinding().flProcessLoadingBg.setBackgroundColor(ResourceUtils.getAppColor(R.color.appColorPrimaryBackground));
        }
    }

    public final void updateStep(String code, EditToolItemState state, String hint) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Linear search for the first item whose code equals code. An unknown or null code finds
        // nothing, and then only the Error flag can change.
        Iterator it = this.adapter.getData().iterator();
        Object next = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object item = it.next();
            if (Intrinsics.areEqual(((EditToolItem) item).getCode(), code)) {
                next = item;
                break;
            }
        }
        EditToolItem editToolItem = (EditToolItem) next;
        if (editToolItem != null) {
            editToolItem.setState(state);
            boolean keepHint = true;
            // A null or empty hint keeps the current text. For example, updateStep("hd", Error,
            // null) sets that step to Error, keeps its waiting hint and sets hasError.
            if (hint != null && hint.length() != 0) {
                keepHint = false;
            }
            if (!keepHint) {
                editToolItem.setHint(hint);
            }
            // The whole list is redrawn after the single-item change.
            this.adapter.notifyDataSetChanged();
        }
        if (state == EditToolItemState.Error) {
            this.hasError = true;
        }
    }
}
