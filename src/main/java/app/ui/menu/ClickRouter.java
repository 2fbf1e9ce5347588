package app.ui.menu;

import android.view.View;

import android.os.Bundle;

import app.dialog.ColorPickerDialog;
import app.screen.ResourceUtils;
import app.ui.effect.TextMarkFragment;
import app.ui.effect.WatermarkFragment;
import app.ui.events.LayoutChangeListener;
import app.blur.FilterIndexListener;
import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentAdjustMirrorMenuBinding;
import com.milaren.asp.databinding.FragmentAdjustPanelErasePenBinding;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.user.vip.JoinVipActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.ActivityNavigator;

public final class ClickRouter implements View.OnClickListener {
    public final int $r8$classId;
    public final ShadowMenuFragment f$0;
    /** Screen of the kind-routed form (kind, target); null for the shadow option form. */
    public final Object target;
    public final int kind;
    public ClickRouter(final ShadowMenuFragment f$0, final int $r8$classId) {
        super();
        this.$r8$classId = $r8$classId;
        this.f$0 = f$0;
        this.target = null;
        this.kind = -1;
    }

    /**
     * Kind-routed form: kind picks the action and fixes the type target is cast to (10 watermark
     * "none", 11 text mark "none", 13 erase pen paint tool, 16 inner mirror, 17 single background
     * colour picker, 18 background pane unlock, 19 many-sides shadow).
     */
    public ClickRouter(final int kind, final Object target) {
        super();
        this.$r8$classId = -1;
        this.f$0 = null;
        this.kind = kind;
        this.target = target;
    }

    private void route() {
        switch (kind) {
            case 10: {
                WatermarkFragment fragment = (WatermarkFragment) target;
                PhotoAdjustViewModel viewModel = fragment.getParentViewModel();
                // Sub mode 1 is the remaining mode of the tile / free / none buttons.
                if (viewModel.getSubMode() != 1) {
                    viewModel.updateAdjustState(viewModel.getCurrentType(), 1, false);
                    fragment.refreshWatermark();
                }
                return;
            }
            case 11: {
                TextMarkFragment fragment = (TextMarkFragment) target;
                PhotoAdjustViewModel viewModel = fragment.getParentViewModel();
                if (viewModel.getSubMode() != 1) {
                    viewModel.updateAdjustState(viewModel.getCurrentType(), 1, false);
                    fragment.refreshWatermark();
                }
                return;
            }
            case 13: {
                // Paint tool: the counterpart of the rectangle tool (index 2); the brush size bar
                // shows again and the listener hears index 1.
                ErasePenPanelFragment fragment = (ErasePenPanelFragment) target;
                FragmentAdjustPanelErasePenBinding binding = (FragmentAdjustPanelErasePenBinding) fragment.getBinding();
                binding.sbvConcentration.setVisibility(View.VISIBLE);
                binding.tvPaint.setTextColor(ResourceUtils.getAppColor(2131034438));
                binding.tvPaint.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_wmark_hb_n, 0, 0);
                binding.tvRectangle.setTextColor(ResourceUtils.getAppColor(2131034255));
                binding.tvRectangle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_wmark_jx_n, 0, 0);
                FilterIndexListener brushState = fragment.brushState;
                if (brushState != null) {
                    brushState.onIndexChanged(1);
                }
                return;
            }
            case 16: {
                // Inner mirror: mode 1, the counterpart of the outer mirror (mode 2).
                AdjustMirrorMenuFragment fragment = (AdjustMirrorMenuFragment) target;
                FragmentAdjustMirrorMenuBinding binding = (FragmentAdjustMirrorMenuBinding) fragment.getBinding();
                fragment.resetTabStyles();
                binding.tvInternally.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_mirror_menu_internally, 0, 0);
                binding.tvInternally.setTextColor(ResourceUtils.getAppColor(2131034438));
                binding.sbRetinue.setCurrentValue(50);
                binding.sbSeesaw.setCurrentValue(50);
                binding.sbRetinue.setBarEnabled(true);
                binding.sbSeesaw.setBarEnabled(true);
                fragment.mode = 1;
                LayoutChangeListener listener = fragment.adjustListener;
                if (listener != null) {
                    listener.onLayoutChanged(1, binding.sbRetinue.getCurrentValue(), binding.sbSeesaw.getCurrentValue(), true);
                }
                return;
            }
            case 17: {
                // Opens the colour picker on the last picked colour; cancelling sends that colour
                // back through ColorPickerListener.
                SingleBgFragment fragment = (SingleBgFragment) target;
                ColorPickerDialog dialog = new ColorPickerDialog();
                dialog.initialColor = fragment.pendingColor;
                dialog.listener = new SingleBgFragment.ColorPickerListener(fragment);
                dialog.setArguments(new Bundle());
                dialog.showDialog(fragment.getChildFragmentManager());
                return;
            }
            case 18: {
                // Unlock: the join-VIP screen; the tip is re-checked when it returns.
                BgPaneSingleFragment fragment = (BgPaneSingleFragment) target;
                ActivityNavigator.startActivity(fragment, JoinVipActivity.class, null, result -> {
                    fragment.refreshVipTip();
                    return Unit.INSTANCE;
                });
                return;
            }
            case 19: {
                ShadowMenuFragment fragment = (ShadowMenuFragment) target;
                fragment.shadowParams.setShadowType(3);
                fragment.resetTabColors();
                fragment.showManySidesMenu();
                Function0<Unit> onChangeListener = fragment.onChangeListener;
                if (onChangeListener != null) {
                    onChangeListener.invoke();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("ClickRouter has no action for kind " + kind);
        }
    }

    @Override
    public final void onClick(final View view) {
        if (target != null) {
            route();
            return;
        }
        final ShadowMenuFragment this$0 = this.f$0;
        // One listener class serves two buttons, selected by $r8$classId.
        switch ($r8$classId) {
            // Resets shadow strength to 1 and restores the white border menu, then notifies the
            // listener so the preview updates.
            case 0: {
                final int initialTab = ShadowMenuFragment.INITIAL_TAB;
                this$0.shadowParams.setShadowType(1);
                this$0.resetTabColors();
                this$0.showWhiteBorderMenu();
                this$0.applyMenuDefaults();
                // onChangeListener is optional; with no listener the reset still applies locally.
                final Function0<Unit> onChangeListener = this$0.onChangeListener;
                if (onChangeListener != null) {
                    onChangeListener.invoke();
                }
                return;
            }
            default: {
                final int initialTab = ShadowMenuFragment.INITIAL_TAB;
                this$0.showTransparentMenu();
                return;
            }
        }
    }
}
