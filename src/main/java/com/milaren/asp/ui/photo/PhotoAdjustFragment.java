package com.milaren.asp.ui.photo;

import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentPhotoAdjustRemoveBgBinding;

import app.screen.ResourceUtils;
import ui.base.BaseViewBindingFragment;

/**
 * "Tool adjust" page of the cut-out panel (BgRemovePanelFragment, tab 1): edge and eraser bars
 * over the cut-out. Like RemoveBgTypeFragment, the panel hands the callback over through a static
 * field, so the newest panel's callback serves every instance.
 */
public final class PhotoAdjustFragment extends BaseViewBindingFragment<FragmentPhotoAdjustRemoveBgBinding> {

    /** What the cut-out screen does with the edge / eraser controls of this page and of PhotoFragment. */
    public interface Callback {
        /** Edge smoothing changed: edge size and edge strength bar values. */
        void onEdgeChanged(int size, int strength);

        /** Eraser size changed. */
        void onEraserChanged(int size);

        /** The edge mode was left, or is about to be entered again: drop the current edge preview. */
        void onModeCleared();

        /** The edge mode was entered. */
        void onEdgeSelected();

        void onEraserEnabled();

        void onEraserDisabled();
    }

    public enum Mode {none, edge}

    public enum Tool {none, eraser}

    public static Callback callback;

    public Mode mode = Mode.none;

    public Tool tool = Tool.none;

    public final FragmentPhotoAdjustRemoveBgBinding getViewBinding() {
        return getBinding();
    }

    @Override
    public void init() {
        getBinding().sbvEdgeSize.setSeekBarValueChangeListener(new app.agent.handlers.EventRouter(3, this));
        getBinding().sbvEdgeStrength.setSeekBarValueChangeListener(new app.listeners.DispatchingListener(2, this));
        updateButtons();
    }

    /** Shows the bar of the active mode / tool and marks its button as selected. */
    public final void updateButtons() {
        FragmentPhotoAdjustRemoveBgBinding binding = getBinding();
        boolean edge = mode == Mode.edge;
        boolean eraser = tool == Tool.eraser;
        binding.llBgBarEdge.setVisibility(edge ? View.VISIBLE : View.GONE);
        binding.llBgBarEraser.setVisibility(eraser ? View.VISIBLE : View.GONE);
        binding.tvBgEdge.setTextColor(ResourceUtils.getAppColor(edge ? R.color.c25231D : R.color.color_80805A));
        binding.tvBgEraser.setTextColor(ResourceUtils.getAppColor(eraser ? R.color.c25231D : R.color.color_80805A));
    }
}
