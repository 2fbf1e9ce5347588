/*
 * Click listener shared by many screens, built in one of two forms. A ShadowMenuFragment together
 * with an id picks one of two shadow menu actions. A kind together with a target sends the click
 * to route instead. route casts the target to the host type for that kind, then changes its views,
 * opens a dialog or popup, or starts another screen. onClick picks the form by checking only
 * whether target is null.
 */
package app.ui.menu;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.crop.ActivationTimesDialog;
import app.crop.CropCustomizeSizeDialog;
import app.crop.LoginResultCallback;
import app.dialog.ColorPickerDialog;
import app.featureusage.AppPrefsKt;
import app.photo.adjust.JewelryFilterType;
import app.screen.ResourceUtils;
import app.screen.ToastUtil;
import app.ui.effect.TextMarkFragment;
import app.ui.effect.WatermarkFragment;
import app.ui.events.LayoutChangeListener;
import app.blur.FilterIndexListener;
import camera.FocusMode;
import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityPatFilterBinding;
import com.milaren.asp.databinding.DialogCropCustomizeSizeBinding;
import com.milaren.asp.databinding.FragmentAdjustMirrorMenuBinding;
import com.milaren.asp.databinding.FragmentAdjustPanelErasePenBinding;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;
import com.milaren.asp.ui.idol.IdolIndexActivity;
import com.milaren.asp.ui.pat.MultiplePatActivity;
import com.milaren.asp.ui.pat.TakeSamePhotoActivity;
import com.milaren.asp.ui.pat.video.PreviewActivity;
import com.milaren.asp.ui.photo.RemoveBgTypeFragment;
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity;
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyPhotoSelectActivity;
import com.milaren.asp.ui.photo.view.FilterLinearLayout;
import com.milaren.asp.ui.solvoRia.PlanActivity;
import com.milaren.asp.ui.test.CameraActivity;
import com.milaren.asp.ui.user.AccountSecurityActivity;
import com.milaren.asp.ui.user.ChangePasswordActivity;
import com.milaren.asp.ui.user.vip.JoinVipActivity;
import com.milaren.asp.utils.PreferencesUtil;
import navigation.ActivityNavigator;
import ui.music.MusicDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Picks the shadow menu action, 0 for the white border and anything else for the transparent
     * menu; it is -1 in the screen-wide form.
     */
    public final int $r8$classId;
    /**
     * Host for the shadow menu form; it is null in the screen-wide form.
     */
    public final ShadowMenuFragment f$0;
    /** Screen-wide form: [kind] selects the action and [target] is the screen, panel or dialog it acts on. */
    public final int kind;
    public final Object target;
    /**
     * Shadow menu form: kind -1 and target null, so onClick always takes the switch below.
     */
    public ClickRouter(final ShadowMenuFragment f$0, final int $r8$classId) {
        super();
        this.$r8$classId = $r8$classId;
        this.f$0 = f$0;
        this.kind = -1;
        this.target = null;
    }
    /**
     * Screen-wide form: route is only reached when target is not null.
     */
    public ClickRouter(final int kind, final Object target) {
        super();
        this.$r8$classId = -1;
        this.f$0 = null;
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(final View view) {
        // A non-null target can only come from the kind constructor, so it chooses route over the
        // shadow menu switch.
        if (this.target != null) {
            route(view);
            return;
        }
        final ShadowMenuFragment this$0 = this.f$0;
        // One listener class serves two buttons, selected by $r8$classId.
        switch ($r8$classId) {
            // White border shadow: the type is set to 1 before the tabs and menu are redrawn, and
            // the defaults are applied before the listener hears of the change.
            case 0: {
                final int initialTab = ShadowMenuFragment.INITIAL_TAB;
                this$0.shadowParams.setShadowType(1);
                this$0.resetTabColors();
                this$0.showWhiteBorderMenu();
                this$0.applyMenuDefaults();
                final Function0<Unit> onChangeListener = this$0.onChangeListener;
                if (onChangeListener != null) {
                    onChangeListener.invoke();
                }
                return;
            }
            // Any id other than 0 just shows the transparent menu, without changing the shadow
            // type or calling the listener.
            default: {
                final int initialTab = ShadowMenuFragment.INITIAL_TAB;
                this$0.showTransparentMenu();
                return;
            }
        }
    }

    /**
     * Each kind casts target to the one host type that uses it; a kind paired with another host
     * throws ClassCastException on click.
     */
    private void route(final View view) {
        switch (this.kind) {
            case 1: {
                // The plan entry of the contest camera opens the plan screen.
                final MultiplePatActivity activity = (MultiplePatActivity) this.target;
                ActivityNavigator.startActivity(activity, PlanActivity.class);
                return;
            }
            case 2: {
                // The AI expert button toggles the expert panel; the tag holds 0 closed, 1 open.
                final TakeSamePhotoActivity activity = (TakeSamePhotoActivity) this.target;
                final ActivityPatFilterBinding binding = (ActivityPatFilterBinding) activity.getBinding();
                // A tag that is null or anything other than 1 counts as closed, so the first tap
                // on a fresh view opens the panel.
                if (Integer.valueOf(1).equals(binding.tvShowMenuAiExpert.getTag())) {
                    // Closing goes back to normal focus and restores the menu after the panel is
                    // hidden.
                    activity.focusMode = FocusMode.NormalMode;
                    binding.tvShowMenuAiExpert.setTag(0);
                    binding.clAiView.setVisibility(View.GONE);
                    activity.restoreMenu();
                } else {
                    // Opening hides the extra controls before switching to professional focus and
                    // showing the panel.
                    activity.hideExtraControls();
                    activity.focusMode = FocusMode.ProfessionalMode;
                    binding.tvShowMenuAiExpert.setTag(1);
                    binding.clAiView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 3: {
                // The music button opens the background music picker over the preview.
                final PreviewActivity activity = (PreviewActivity) this.target;
                final MusicDialog musicDialog = new MusicDialog();
                // The listener is tied to this preview activity, so the chosen music is passed
                // back to it.
                musicDialog.listener = new app.video.preview.PreviewAudioListener(activity);
                musicDialog.showDialog(activity.getSupportFragmentManager());
                return;
            }
            case 5: {
                // Manual cutout, selected only while background removal is enabled.
                final RemoveBgTypeFragment fragment = (RemoveBgTypeFragment) this.target;
                // While the static flag is false the tap does nothing, and neither the fragment
                // nor the listener is told.
                if (RemoveBgTypeFragment.removeBgEnabled) {
                    final JewelryFilterType selectedType = JewelryFilterType.manual;
                    fragment.updateSelectedType(selectedType);
                    RemoveBgTypeFragment.listener.onTypeSelected(selectedType);
                }
                return;
            }
            case 7: {
                // Recharge opens the points shop; a successful return unlocks like a purchase.
                final ActivationTimesDialog dialog = (ActivationTimesDialog) this.target;
                // LoginResultCallback receives the shop screen's result for this dialog.
                ActivityNavigator.startActivity(dialog, IdolIndexActivity.class, null, new LoginResultCallback(dialog));
                return;
            }
            case 8: {
                // The size field row drops down the saved custom sizes; picking one fills both inputs.
                final CropCustomizeSizeDialog dialog = (CropCustomizeSizeDialog) this.target;
                // The list is reloaded from preferences on every tap, so sizes saved since the
                // last tap show up.
                dialog.adapter6.setList(PreferencesUtil.getCropSize());
                // With no saved sizes no popup is built.
                if (dialog.adapter6.getItemCount() > 0) {
                    final PopupWindow listPopWindow = new PopupWindow(dialog.requireActivity());
                    listPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    listPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Focusable and outside-touchable together let a tap outside the popup dismiss
                    // it.
                    listPopWindow.setFocusable(true);
                    listPopWindow.setOutsideTouchable(true);
                    final View contentView = dialog.getLayoutInflater().inflate(R.layout.dialog_crop_list_change, null);
                    final RecyclerView list = contentView.findViewById(R.id.rv_list);
                    list.startAnimation(AnimationUtils.loadAnimation(dialog.requireActivity(), R.anim.popout_show));
                    list.setLayoutManager(new LinearLayoutManager(dialog.requireActivity()));
                    listPopWindow.setBackgroundDrawable(null);
                    // The popup is held in a reference so SizePickListener can reach it after an
                    // item is picked.
                    final kotlin.jvm.internal.Ref.ObjectRef<PopupWindow> popupRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
                    popupRef.element = listPopWindow;
                    dialog.adapter6.setOnItemClickListener(new app.crop.SizePickListener(dialog.adapter6, dialog, popupRef));
                    list.setAdapter(dialog.adapter6);
                    // A tap on the content view around the list dismisses the popup.
                    contentView.setOnClickListener(v -> listPopWindow.dismiss());
                    listPopWindow.setContentView(contentView);
                    // The popup is anchored under the customise row.
                    listPopWindow.showAsDropDown(((DialogCropCustomizeSizeBinding) dialog.getBinding()).llCustomize, 0, 0, Gravity.CENTER);
                    listPopWindow.update();
                }
                return;
            }
            case 10: {
                // "None" hides the image watermark (sub mode 1); a repeated tap changes nothing.
                final WatermarkFragment fragment = (WatermarkFragment) this.target;
                // Example: sub mode 0 changes to 1 and the buttons are refreshed; if it is already
                // 1 nothing is called.
                if (fragment.getParentViewModel().getSubMode() != 1) {
                    // The current type is kept and only the sub mode changes, with false passed as
                    // the third argument.
                    fragment.getParentViewModel().updateAdjustState(fragment.getParentViewModel().getCurrentType(), 1, false);
                    fragment.updateActionButtons();
                }
                return;
            }
            case 11: {
                // Same "none" choice for the text watermark.
                final TextMarkFragment fragment = (TextMarkFragment) this.target;
                // Same guard: only a sub mode other than 1 triggers the update.
                if (fragment.getParentViewModel().getSubMode() != 1) {
                    fragment.getParentViewModel().updateAdjustState(fragment.getParentViewModel().getCurrentType(), 1, false);
                    fragment.updateActionButtons();
                }
                return;
            }
            case 13: {
                // Paint tool: the strength slider shows and the paint tab is highlighted (index 1).
                final ErasePenPanelFragment fragment = (ErasePenPanelFragment) this.target;
                final FragmentAdjustPanelErasePenBinding binding = (FragmentAdjustPanelErasePenBinding) fragment.getBinding();
                // The rectangle tab gets its unselected colour and icon, so only the paint tab
                // looks selected.
                binding.sbvConcentration.setVisibility(View.VISIBLE);
                binding.tvPaint.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text2));
                binding.tvPaint.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_wmark_hb_s, 0, 0);
                binding.tvRectangle.setTextColor(ResourceUtils.getAppColor(R.color.num_color_unselected_text));
                binding.tvRectangle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_wmark_jx_n, 0, 0);
                // Without a listener the view changes still happen and index 1 is not reported.
                final FilterIndexListener brushState = fragment.brushState;
                if (brushState != null) {
                    brushState.onIndexChanged(1);
                }
                return;
            }
            case 16: {
                // Inner mirror: highlights its tab, re-centres and enables both bars, mode 1.
                final AdjustMirrorMenuFragment fragment = (AdjustMirrorMenuFragment) this.target;
                final FragmentAdjustMirrorMenuBinding binding = (FragmentAdjustMirrorMenuBinding) fragment.getBinding();
                // Every tab is reset first, so only the inner tab keeps the selected icon and
                // colour.
                fragment.resetTabStyles();
                binding.tvInternally.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_mirror_menu_internally_selected, 0, 0);
                binding.tvInternally.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text2));
                // Both bars go back to 50 before being enabled, and the listener is given the
                // values read back from them.
                binding.sbRetinue.setCurrentValue(50);
                binding.sbSeesaw.setCurrentValue(50);
                binding.sbRetinue.setBarEnabled(true);
                binding.sbSeesaw.setBarEnabled(true);
                // The mode is set before the listener runs, so a listener that reads it sees 1.
                fragment.mode = 1;
                final LayoutChangeListener layoutChangeListener = fragment.adjustListener;
                if (layoutChangeListener != null) {
                    layoutChangeListener.onLayoutChanged(1, binding.sbRetinue.getCurrentValue(), binding.sbSeesaw.getCurrentValue(), true);
                }
                return;
            }
            case 17: {
                // The colour swatch opens the picker; cancelling restores pendingColor.
                final SingleBgFragment fragment = (SingleBgFragment) this.target;
                final ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
                // The picker opens on the fragment's pending colour.
                colorPickerDialog.initialColor = fragment.pendingColor;
                colorPickerDialog.listener = new SingleBgFragment.ColorPickerListener(fragment);
                colorPickerDialog.setArguments(new Bundle());
                colorPickerDialog.showDialog(fragment.getChildFragmentManager());
                return;
            }
            case 18: {
                // The join-VIP tip opens the VIP screen; on return the tip is refreshed.
                final BgPaneSingleFragment fragment = (BgPaneSingleFragment) this.target;
                // VipRefreshCallback receives the VIP screen's result for this fragment.
                ActivityNavigator.startActivity(fragment, JoinVipActivity.class, null, new VipRefreshCallback(fragment));
                return;
            }
            case 19: {
                // Many-sides shadow (type 3), the same steps as the other shadow types.
                final ShadowMenuFragment fragment = (ShadowMenuFragment) this.target;
                // Type 3, set before the tabs and menu are redrawn, as in the white border case.
                fragment.shadowParams.setShadowType(3);
                fragment.resetTabColors();
                fragment.showManySidesMenu();
                fragment.applyMenuDefaults();
                final Function0<Unit> onChangeListener = fragment.onChangeListener;
                if (onChangeListener != null) {
                    onChangeListener.invoke();
                }
                return;
            }
            case 20: {
                // Finish: saves the chosen material and opens the one-key beautify editor on the
                // first selected photo.
                final OneKeyBeautifyPhotoSelectActivity activity = (OneKeyBeautifyPhotoSelectActivity) this.target;
                // A missing fragment or adapter counts as no selection.
                final ArrayList<String> paths = activity.mAllPhotosFragment == null || activity.mAllPhotosFragment.imageAdapter == null
                        ? new ArrayList<>() : activity.mAllPhotosFragment.imageAdapter.getSelectedPaths();
                // With nothing selected a toast is shown and no config is saved.
                if (paths.isEmpty()) {
                    ToastUtil.show("请选择图片");
                    return;
                }
                // The config is saved before the editor starts.
                AppPrefsKt.setOnekeyPatConfig(activity.getMConfig());
                final Bundle bundle = new Bundle();
                // Only the first selected path is passed on; eventTarget is an empty string.
                bundle.putString("path", paths.get(0));
                bundle.putString("eventTarget", "");
                ActivityNavigator.startActivity(activity, OneKeyBeautifyActivity.class, bundle);
                return;
            }
            case 23: {
                // Cancel clears every checked filter and tells the listener.
                final FilterLinearLayout layout = (FilterLinearLayout) this.target;
                final FilterLinearLayout.FilterAdapter adapter = layout.adapter;
                if (adapter != null) {
                    // Groups whose lens list is null are skipped.
                    for (final FilterList group : adapter.items) {
                        if (group.getPhotoLensDtos() != null) {
                            for (final PhotoLensDto lens : group.getPhotoLensDtos()) {
                                lens.setCheck(false);
                            }
                        }
                    }
                    // onCancel runs even if nothing was checked; with no adapter there is no
                    // callback at all.
                    adapter.itemCheckListener.onCancel();
                }
                return;
            }
            case 28: {
                // The start button switches to the next camera.
                final CameraActivity activity = (CameraActivity) this.target;
                activity.getCameraController().reset();
                return;
            }
            // Every kind without its own case, -1 included, lands here and needs an
            // AccountSecurityActivity target.
            default: {
                final AccountSecurityActivity activity = (AccountSecurityActivity) this.target;
                ActivityNavigator.startActivity(activity, ChangePasswordActivity.class);
                return;
            }
        }
    }
}
