/*
 * Turns a click into one of 27 behaviours picked by the action code fixed at construction. Codes 0
 * to 25 each have their own case, and every other code falls to the last branch. Each branch casts
 * target to the class its code expects, checks it is not null, and then works on that object's
 * fields, view binding, view model or callbacks. A listener built with a code and a target of the
 * wrong class compiles fine and only fails with ClassCastException on the first click. No state is
 * kept between clicks here, since every toggle or index lives on the target object.
 */
package app.photo.adjust;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import ixlalor.DialogClickHandler;
import app.adapter.TabFragmentAdapter;
import app.blur.AdjustFragment;
import app.blur.FilterIndexListener;
import app.crop.BeanDeductDialog;
import app.crop.CropCustomizeProportionDialog;
import app.crop.CropCustomizeSizeDialog;
import app.crop.OneKeyBeautifyCancelDialog;
import app.dialog.PointsDetailDialog;
import app.featureusage.FeatureUseManager;
import app.date.DateSelectListener;
import app.pay.ExpiryDateListener;
import app.pay.WithdrawAddAccountViewModel;
import app.poster2.PosterEditFragment;
import app.poster2.PuzzleLayoutFragment;
import app.screen.ResourceUtils;
import app.ui.effect.WatermarkFragment;
import app.ui.events.LayoutChangeListener;
import app.ui.menu.AdjustMirrorMenuFragment;
import app.ui.menu.BlurBackgroundMenuFragment;
import app.ui.menu.ChangeBgFragment;
import app.ui.menu.ErasePenPanelFragment;
import app.ui.menu.LassoPanel;
import app.ui.menu.ReflectionPanelFragment;
import app.ui.menu.ShadowMenuFragment;
import app.ui.menu.SingleBgFragment;
import app.ui.menu.SmartHdFragment;
import app.user.CropImageViewModel;
import com.easy.core.R;
import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.App;
import com.milaren.asp.bean.PuzzlePosterConfig;
import com.milaren.asp.bean.PuzzleType;
import com.milaren.asp.databinding.ActivityCropImageBinding;
import com.milaren.asp.databinding.ActivityCropImageV2Binding;
import com.milaren.asp.databinding.ActivityPuzzleMainBinding;
import com.milaren.asp.databinding.DialogCropCustomizeSizeBinding;
import com.milaren.asp.databinding.FragmentAdjustBlurBackgroundMenuBinding;
import com.milaren.asp.databinding.FragmentAdjustMirrorMenuBinding;
import com.milaren.asp.databinding.FragmentAdjustPanelErasePenBinding;
import com.milaren.asp.databinding.FragmentAdjustPanelReflectionBinding;
import com.milaren.asp.databinding.FragmentMenuPhotoAdjustChangeSingleBgBinding;
import com.milaren.asp.databinding.FragmentShadowNewMenuBinding;
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity;
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity.AdjustClickAction;
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity;
import com.milaren.asp.ui.photo.watermark.RemoveWatermarkActivity;
import com.milaren.asp.ui.puzzle.PuzzleMainActivity;
import com.milaren.asp.ui.user.AccountSecurityActivity;
import com.milaren.asp.ui.user.BluetoothDeviceActivity;
import com.milaren.asp.ui.user.CloseAccountActivity;
import com.milaren.asp.ui.user.CloseAccountResultHandler;
import com.milaren.asp.ui.user.CropImageActivity;
import com.milaren.asp.ui.user.CropImageV2Activity;
import com.milaren.asp.ui.user.PersonalInfoActivity;
import com.milaren.asp.ui.user.vip.JoinVipActivity;
import com.milaren.asp.ui.user.vip.MyVipActivity;
import com.milaren.asp.ui.user.vip.WithdrawAddAccountActivity;
import com.milaren.asp.view.crop.MyCropImageView;
import dialog.AlertParams;
import dialog.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import livedata.SharedRegistry;
import media.AppState;
import navigation.ActivityNavigator;
import com.bigkoo.pickerview.configure.PickerOptions;
import scenegraph.dialog.SceneGraphSettingDialog;
import com.bigkoo.pickerview.view.TimePickerView;
import statusbar.BarUtils;

import java.util.Calendar;
import java.util.HashMap;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch onClick runs. Values 0 to 25 each pick a fixed case, and any other value,
     * negative ones included, reaches the default branch that expects a
     * WithdrawAddAccountActivity.
     */
    public final int action;

    /**
     * The object the chosen branch casts and acts on. A null target passes the cast but fails the
     * not-null check with NullPointerException, and a target of the wrong class throws
     * ClassCastException, both only when the view is clicked.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a mismatched action and target pair surfaces only later, inside
     * onClick.
     */
    public ClickHandler(int action, Object target) {
        super();
        this.action = action;
        this.target = target;
    }

    /**
     * Only action 16 reads the clicked view v, using its id to pick a panel. Every other branch
     * ignores v, so the same listener instance can be set on any view.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                PreviewOneKeyBeautifyImageV2Activity activity = (PreviewOneKeyBeautifyImageV2Activity) target;
                // Every branch opens with this check, so a null target throws NullPointerException
                // before any work is done.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FeatureUseManager featureUseManager = new FeatureUseManager();
                // The adjust action is not run directly. It is handed to
                // FeatureUseManager.requestUse together with the app-wide App.mUsePermissions and
                // this activity's fragment manager.
                featureUseManager.requestUse(App.mUsePermissions, activity.getSupportFragmentManager(), new AdjustClickAction(activity));
                break;
            case 1:
                final CropCustomizeProportionDialog cropCustomizeProportionDialog = (CropCustomizeProportionDialog) target;
                Intrinsics.checkNotNullParameter(cropCustomizeProportionDialog, "this$0");
                cropCustomizeProportionDialog.dismiss();
                break;
            case 2:
                final CropCustomizeSizeDialog cropCustomizeSizeDialog = (CropCustomizeSizeDialog) target;
                Intrinsics.checkNotNullParameter(cropCustomizeSizeDialog, "this$0");
                // The icon set here reflects the state after the toggle below. With ratioLocked
                // true the unlocked icon is shown and the flag becomes false, and with it false
                // the locked icon is shown and the flag becomes true.
                if (cropCustomizeSizeDialog.ratioLocked) {
                    ((DialogCropCustomizeSizeBinding) cropCustomizeSizeDialog.getBinding()).ivLocking.setImageResource(R.mipmap.ic_crop_locking_un);
                } else {
                    ((DialogCropCustomizeSizeBinding) cropCustomizeSizeDialog.getBinding()).ivLocking.setImageResource(R.mipmap.ic_crop_locking);
                }
                cropCustomizeSizeDialog.ratioLocked = !cropCustomizeSizeDialog.ratioLocked;
                break;
            case 3:
                BeanDeductDialog beanDeductDialog = (BeanDeductDialog) target;
                Intrinsics.checkNotNullParameter(beanDeductDialog, "this$0");
                beanDeductDialog.dismiss();
                // When dismissOnBack is set, confirming also sets AppState.isChecked to true,
                // publishes true on the shared pictureSaveSuccessLiveData entry and finishes the
                // host activity. When it is not set, the dialog is only dismissed before
                // onConfirm.
                if (beanDeductDialog.dismissOnBack) {
                    Boolean bool = Boolean.TRUE;
                    AppState.isChecked.setValue(bool);
                    HashMap busMap = SharedRegistry.InstanceHolder.instance.cache;
                    // The entry is created on first use so the get and setValue below never work
                    // on a missing key, whether or not anything registered it earlier.
                    if (!busMap.containsKey("pictureSaveSuccessLiveData")) {
                        busMap.put("pictureSaveSuccessLiveData", new MutableLiveData<>());
                    }
                    ((MutableLiveData) busMap.get("pictureSaveSuccessLiveData")).setValue(bool);
                    // Calling finish() does not end this method, so onConfirm below still runs
                    // afterwards when it is set.
                    beanDeductDialog.requireActivity().finish();
                }
                // onConfirm is optional. With no callback the click ends after the dismiss and the
                // optional finish.
                Function0<Unit> function0 = beanDeductDialog.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            case 4:
                OneKeyBeautifyCancelDialog oneKeyBeautifyCancelDialog = (OneKeyBeautifyCancelDialog) target;
                Intrinsics.checkNotNullParameter(oneKeyBeautifyCancelDialog, "this$0");
                oneKeyBeautifyCancelDialog.dismiss();
                break;
            case 5:
                WatermarkFragment watermarkFragment = (WatermarkFragment) target;
                Intrinsics.checkNotNullParameter(watermarkFragment, "this$0");
                // Saving is delegated to the parent view model, which gets this fragment's child
                // fragment manager and the fragment itself.
                watermarkFragment.getParentViewModel().checkLoginAndSave(watermarkFragment.getChildFragmentManager(), watermarkFragment);
                break;
            case 6:
                BlurBackgroundMenuFragment blurBackgroundMenuFragment = (BlurBackgroundMenuFragment) target;
                Intrinsics.checkNotNullParameter(blurBackgroundMenuFragment, "this$0");
                // This branch acts only when selectedIndex is 0. Any other index leaves the tab
                // styles, selectedTab and the listener untouched.
                if (blurBackgroundMenuFragment.selectedIndex == 0) {
                    blurBackgroundMenuFragment.selectedTab = 0;
                    ((FragmentAdjustBlurBackgroundMenuBinding) blurBackgroundMenuFragment.getBinding()).tvClassic.setBackgroundResource(0);
                    ((FragmentAdjustBlurBackgroundMenuBinding) blurBackgroundMenuFragment.getBinding()).tvOverall.setBackgroundResource(R.drawable.sp_white_25);
                    // The listener receives selectedIndex, which is 0 here, with true. The overall
                    // tab then gets the selected colour and background, and the classic tab is
                    // cleared.
                    blurBackgroundMenuFragment.getBlurBackgroundListener().onSelectionChanged(blurBackgroundMenuFragment.selectedIndex, true);
                    ((FragmentAdjustBlurBackgroundMenuBinding) blurBackgroundMenuFragment.getBinding()).tvOverall.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text2));
                    ((FragmentAdjustBlurBackgroundMenuBinding) blurBackgroundMenuFragment.getBinding()).tvClassic.setTextColor(ResourceUtils.getAppColor(R.color.num_color_tab_normal));
                    break;
                }
                break;
            case 7:
                ErasePenPanelFragment erasePenPanelFragment = (ErasePenPanelFragment) target;
                Intrinsics.checkNotNullParameter(erasePenPanelFragment, "this$0");
                ((FragmentAdjustPanelErasePenBinding) erasePenPanelFragment.getBinding()).sbvConcentration.setVisibility(View.GONE);
                ((FragmentAdjustPanelErasePenBinding) erasePenPanelFragment.getBinding()).tvPaint.setTextColor(ResourceUtils.getAppColor(R.color.num_color_unselected_text));
                ((FragmentAdjustPanelErasePenBinding) erasePenPanelFragment.getBinding()).tvPaint.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_wmark_hb_n, 0, 0);
                ((FragmentAdjustPanelErasePenBinding) erasePenPanelFragment.getBinding()).tvRectangle.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text2));
                ((FragmentAdjustPanelErasePenBinding) erasePenPanelFragment.getBinding()).tvRectangle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_wmark_jx_s, 0, 0);
                // After the rectangle tab is styled, index 2 is reported to brushState. With no
                // listener set, only the styling changes.
                FilterIndexListener filterIndexListener = erasePenPanelFragment.brushState;
                if (filterIndexListener != null) {
                    filterIndexListener.onIndexChanged(2);
                    break;
                }
                break;
            case 8:
                LassoPanel lassoPanel = (LassoPanel) target;
                Intrinsics.checkNotNullParameter(lassoPanel, "this$0");
                // The click is only forwarded to the panel listener's close(). When no listener is
                // set, nothing happens.
                LassoPanel.LassoModeListener lassoModeListener = lassoPanel.listener;
                if (lassoModeListener != null) {
                    lassoModeListener.close();
                    break;
                }
                break;
            case 9:
                AdjustMirrorMenuFragment adjustMirrorMenuFragment = (AdjustMirrorMenuFragment) target;
                Intrinsics.checkNotNullParameter(adjustMirrorMenuFragment, "this$0");
                // Every tab style is reset first so that only the foreign tab ends up highlighted.
                adjustMirrorMenuFragment.resetTabStyles();
                ((FragmentAdjustMirrorMenuBinding) adjustMirrorMenuFragment.getBinding()).tvForeign.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_mirror_menu_foreign_selected, 0, 0);
                ((FragmentAdjustMirrorMenuBinding) adjustMirrorMenuFragment.getBinding()).tvForeign.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text2));
                ((FragmentAdjustMirrorMenuBinding) adjustMirrorMenuFragment.getBinding()).sbRetinue.setCurrentValue(50);
                ((FragmentAdjustMirrorMenuBinding) adjustMirrorMenuFragment.getBinding()).sbSeesaw.setCurrentValue(50);
                ((FragmentAdjustMirrorMenuBinding) adjustMirrorMenuFragment.getBinding()).sbRetinue.setBarEnabled(true);
                ((FragmentAdjustMirrorMenuBinding) adjustMirrorMenuFragment.getBinding()).sbSeesaw.setBarEnabled(true);
                // Mode 2 is stored on the fragment as well as sent to adjustListener. The stored
                // value changes even when no listener is set.
                adjustMirrorMenuFragment.mode = 2;
                LayoutChangeListener layoutChangeListener = adjustMirrorMenuFragment.adjustListener;
                if (layoutChangeListener != null) {
                    layoutChangeListener.onLayoutChanged(2, ((FragmentAdjustMirrorMenuBinding) adjustMirrorMenuFragment.getBinding()).sbRetinue.getCurrentValue(), ((FragmentAdjustMirrorMenuBinding) adjustMirrorMenuFragment.getBinding()).sbSeesaw.getCurrentValue(), true);
                    break;
                }
                break;
            case 10:
                SingleBgFragment singleBgFragment = (SingleBgFragment) target;
                Intrinsics.checkNotNullParameter(singleBgFragment, "this$0");
                // Toggle: when captureSelected was true, the plain icon is set and the flag
                // cleared. Otherwise the selected icon is set and the flag raised. The listener
                // always receives the new value.
                if (singleBgFragment.captureSelected) {
                    ((FragmentMenuPhotoAdjustChangeSingleBgBinding) singleBgFragment.getBinding()).ivBgCaptureColor.setImageResource(R.mipmap.ic_caputer);
                    singleBgFragment.captureSelected = false;
                } else {
                    ((FragmentMenuPhotoAdjustChangeSingleBgBinding) singleBgFragment.getBinding()).ivBgCaptureColor.setImageResource(R.mipmap.ic_caputer_selected);
                    singleBgFragment.captureSelected = true;
                }
                singleBgFragment.getListener().onCaptureToggled(singleBgFragment.captureSelected);
                // Setting selectedPosition to -1 and refreshing the whole adapter leaves no colour
                // swatch highlighted, whichever way the capture toggled. The select-colour icon is
                // also reset to its default.
                singleBgFragment.getColorAdapter().selectedPosition = -1;
                singleBgFragment.getColorAdapter().notifyDataSetChanged();
                ((FragmentMenuPhotoAdjustChangeSingleBgBinding) singleBgFragment.getBinding()).ivSelectColor.setImageResource(R.mipmap.ic_bg_select_color);
                break;
            case 11:
                ReflectionPanelFragment reflectionPanelFragment = (ReflectionPanelFragment) target;
                Intrinsics.checkNotNullParameter(reflectionPanelFragment, "this$0");
                // This is the same toggle as action 10, except that panelListener may be null here
                // and is only called when set. The swatch reset below still runs either way.
                if (reflectionPanelFragment.colorPicked) {
                    ((FragmentAdjustPanelReflectionBinding) reflectionPanelFragment.getBinding()).ivBgCaptureColor.setImageResource(R.mipmap.ic_caputer);
                    reflectionPanelFragment.colorPicked = false;
                } else {
                    ((FragmentAdjustPanelReflectionBinding) reflectionPanelFragment.getBinding()).ivBgCaptureColor.setImageResource(R.mipmap.ic_caputer_selected);
                    reflectionPanelFragment.colorPicked = true;
                }
                ChangeBgFragment.BgChangeListener bgChangeListener = reflectionPanelFragment.panelListener;
                if (bgChangeListener != null) {
                    bgChangeListener.onCaptureToggled(reflectionPanelFragment.colorPicked);
                }
                reflectionPanelFragment.getColorAdapter().selectedPosition = -1;
                reflectionPanelFragment.getColorAdapter().notifyDataSetChanged();
                ((FragmentAdjustPanelReflectionBinding) reflectionPanelFragment.getBinding()).ivSelectColor.setImageResource(R.mipmap.ic_bg_select_color);
                break;
            case 12:
                ShadowMenuFragment shadowMenuFragment = (ShadowMenuFragment) target;
                Intrinsics.checkNotNullParameter(shadowMenuFragment, "this$0");
                // The shadow type is set to 4 first. Then the tabs, the no-shadow menu and the
                // menu defaults are reset and onChangeListener is notified. The level-2 and
                // level-3 rows are hidden last with INVISIBLE, which keeps their layout space.
                shadowMenuFragment.shadowParams.setShadowType(4);
                shadowMenuFragment.resetTabColors();
                shadowMenuFragment.showNoShadowMenu();
                shadowMenuFragment.applyMenuDefaults();
                Function0<Unit> function02 = shadowMenuFragment.onChangeListener;
                if (function02 != null) {
                    function02.invoke();
                }
                ((FragmentShadowNewMenuBinding) shadowMenuFragment.getBinding()).llLevel2.setVisibility(View.INVISIBLE);
                ((FragmentShadowNewMenuBinding) shadowMenuFragment.getBinding()).llLevel3.setVisibility(View.INVISIBLE);
                break;
            case 13:
                SmartHdFragment smartHdFragment = (SmartHdFragment) target;
                Intrinsics.checkNotNullParameter(smartHdFragment, "this$0");
                // Degree 1 is reported to onDegreeChanged. With no callback set, the click does
                // nothing.
                Function1<? super Integer, Unit> function1 = smartHdFragment.onDegreeChanged;
                if (function1 != null) {
                    function1.invoke(1);
                    break;
                }
                break;
            case 14:
                SceneGraphActivity sceneGraphActivity = (SceneGraphActivity) target;
                Intrinsics.checkNotNullParameter(sceneGraphActivity, "this$0");
                // A new PointsDetailDialog is created on every click and shown on the activity's
                // fragment manager.
                new PointsDetailDialog().showDialog(sceneGraphActivity.getSupportFragmentManager());
                break;
            case 15:
                SceneGraphSettingDialog sceneGraphSettingDialog = (SceneGraphSettingDialog) target;
                Intrinsics.checkNotNullParameter(sceneGraphSettingDialog, "this$0");
                sceneGraphSettingDialog.dismiss();
                break;
            case 16:
                AdjustFragment adjustFragment = (AdjustFragment) target;
                Intrinsics.checkNotNullParameter(adjustFragment, "this$0");
                // Routing is by the clicked view's id. tv_filter sends 1, tv_crop sends 2,
                // tv_cutout sends 3 and tv_more sends 4 to onPanelAction. Any other id, or a null
                // callback, ends the click with no effect.
                int id = v.getId();
                if (id == R.id.tv_filter) {
                    Function1 function12 = adjustFragment.onPanelAction;
                    if (function12 != null) {
                        function12.invoke(1);
                        break;
                    }
                } else {
                    if (id == R.id.tv_crop) {
                        Function1 function13 = adjustFragment.onPanelAction;
                        if (function13 != null) {
                            function13.invoke(2);
                            break;
                        }
                    } else {
                        if (id == R.id.tv_cutout) {
                            Function1 function14 = adjustFragment.onPanelAction;
                            if (function14 != null) {
                                function14.invoke(3);
                                break;
                            }
                        } else {
                            if (id == R.id.tv_more) {
                                Function1 function15 = adjustFragment.onPanelAction;
                                if (function15 != null) {
                                    function15.invoke(4);
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case 17:
                final RemoveWatermarkActivity removeWatermarkActivity = (RemoveWatermarkActivity) target;
                Intrinsics.checkNotNullParameter(removeWatermarkActivity, "this$0");
                // With stepIndex equal to size minus 1 the guard fails, so the get after the
                // increment never reads past the last saved step.
                if (removeWatermarkActivity.getStepPaths().size() > 0 && removeWatermarkActivity.getStepIndex() < removeWatermarkActivity.getStepPaths().size() - 1) {
                    // The index is advanced before the path is read. For example, with three saved
                    // paths and stepIndex 1, it becomes 2 and the third path is shown.
                    removeWatermarkActivity.setStepIndex(removeWatermarkActivity.getStepIndex() + 1);
                    String stepPath = removeWatermarkActivity.getStepPaths().get(removeWatermarkActivity.getStepIndex());
                    // Only a non-null path switches the image and refreshes the step buttons. A
                    // null path moves the index back, so the view and the buttons stay as they
                    // were.
                    if (stepPath != null) {
                        removeWatermarkActivity.switchImage(stepPath);
                        removeWatermarkActivity.updateStepButtons();
                        break;
                    } else {
                        removeWatermarkActivity.setStepIndex(removeWatermarkActivity.getStepIndex() - 1);
                        break;
                    }
                }
                break;
            case 18:
                PuzzleMainActivity puzzleMainActivity = (PuzzleMainActivity) target;
                Intrinsics.checkNotNullParameter(puzzleMainActivity, "this$0");
                // The tabs switch to poster first. On a click when no poster adapter exists yet,
                // one is built, set on the ViewPager2 and linked to the tab layout. When an
                // adapter already exists, the click takes the other branch and no adapter is
                // built.
                puzzleMainActivity.updateTabs(PuzzleType.poster);
                if (puzzleMainActivity.getPosterAdapter() == null) {
                    puzzleMainActivity.setPosterAdapter(puzzleMainActivity.new PosterPagerAdapter(puzzleMainActivity.getSupportFragmentManager()));
                    ((ActivityPuzzleMainBinding) puzzleMainActivity.getBinding()).vpPuzzlePosterViewPager.setAdapter(puzzleMainActivity.getPosterAdapter());
                    TabFragmentAdapter tabFragmentAdapter = puzzleMainActivity.getPosterAdapter();
                    if (tabFragmentAdapter != null) {
                        TabLayout tabLayout = ((ActivityPuzzleMainBinding) puzzleMainActivity.getBinding()).tbPuzzlePosterTitle;
                        Intrinsics.checkNotNullExpressionValue(tabLayout, "tbPuzzlePosterTitle");
                        ViewPager2 viewPager2 = ((ActivityPuzzleMainBinding) puzzleMainActivity.getBinding()).vpPuzzlePosterViewPager;
                        Intrinsics.checkNotNullExpressionValue(viewPager2, "vpPuzzlePosterViewPager");
                        tabFragmentAdapter.attachTabMediator(tabLayout, viewPager2);
                        break;
                    }
                } else {
                    // When an adapter exists, the poster fragment is shown in fl_puzzle_content,
                    // reset, and the pager is moved to its config's template item. With no poster
                    // fragment, nothing more happens. A null config throws
                    // UninitializedPropertyAccessException naming mConfig.
                    PosterEditFragment posterEditFragment = puzzleMainActivity.getPosterFragment();
                    if (posterEditFragment != null) {
                        puzzleMainActivity.getFragmentAdapter().showOrAddFragment(R.id.fl_puzzle_content, posterEditFragment);
                        posterEditFragment.resetPuzzle(true);
                        PuzzlePosterConfig puzzlePosterConfig = posterEditFragment.config;
                        if (puzzlePosterConfig != null) {
                            puzzleMainActivity.setCurrentItem(puzzlePosterConfig.getTemplateItem());
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                            throw null;
                        }
                    }
                }
                break;
            case 19:
                PuzzleLayoutFragment puzzleLayoutFragment = (PuzzleLayoutFragment) target;
                Intrinsics.checkNotNullParameter(puzzleLayoutFragment, "this$0");
                puzzleLayoutFragment.fetchTemplates();
                break;
            case 20:
                AccountSecurityActivity accountSecurityActivity = (AccountSecurityActivity) target;
                Intrinsics.checkNotNullParameter(accountSecurityActivity, "this$0");
                // CloseAccountActivity is opened through ActivityNavigator with null as the third
                // argument and a CloseAccountResultHandler built on this activity.
                ActivityNavigator.startActivity(accountSecurityActivity, CloseAccountActivity.class, null, new CloseAccountResultHandler(accountSecurityActivity));
                break;
            case 21:
                BluetoothDeviceActivity bluetoothDeviceActivity = (BluetoothDeviceActivity) target;
                Intrinsics.checkNotNullParameter(bluetoothDeviceActivity, "this$0");
                bluetoothDeviceActivity.checkLocationAndScan();
                break;
            case 22:
                CropImageActivity cropImageActivity = (CropImageActivity) target;
                Intrinsics.checkNotNullParameter(cropImageActivity, "this$0");
                ((ActivityCropImageBinding) cropImageActivity.getBinding()).cropImageView.rotateImage(com.isseiaoki.simplecropview.CropImageView.RotateDegrees.ROTATE_90D);
                break;
            case 23:
                CropImageV2Activity cropImageV2Activity = (CropImageV2Activity) target;
                Intrinsics.checkNotNullParameter(cropImageV2Activity, "this$0");
                // Tab icons are reset first so only the square tab shows its selected icon. The
                // crop view is switched to SQUARE mode with frame scale 1.0, and 3 is published to
                // the view model's cropMode.
                cropImageV2Activity.updateTabIcons();
                ((ActivityCropImageV2Binding) cropImageV2Activity.getBinding()).cropImageView.setCropMode(MyCropImageView.CropMode.SQUARE);
                ((ActivityCropImageV2Binding) cropImageV2Activity.getBinding()).cropImageView.setInitialFrameScale(1.0f);
                ((ActivityCropImageV2Binding) cropImageV2Activity.getBinding()).tvAdjustCropSquare.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, cropImageV2Activity.getResources().getDrawable(R.mipmap.ic_crop_3_selected), (Drawable) null, (Drawable) null);
                ((CropImageViewModel) cropImageV2Activity.getViewModel()).cropMode.setValue(3);
                break;
            case 24:
                PersonalInfoActivity personalInfoActivity = (PersonalInfoActivity) target;
                Intrinsics.checkNotNullParameter(personalInfoActivity, "this$0");
                // The title text and font size are set only when alertParams.title is non-null,
                // while message is written without a check. The font size comes from the x36
                // dimension.
                AlertParams alertParams = new AlertParams();
                float appDimension = ResourceUtils.getAppDimension(R.dimen.x36);
                AlertParams.StringData stringData = alertParams.title;
                if (stringData != null) {
                    stringData.str = "\u786e\u8ba4";
                }
                if (stringData != null) {
                    stringData.fontSize = appDimension;
                }
                alertParams.message.str = "\u786e\u8ba4\u662f\u5426\u9000\u51fa";
                // The positive button is wired to a DialogClickHandler built with 6 and this
                // activity. Confirming therefore runs that handler's branch, and nothing here acts
                // on the choice.
                DialogClickHandler dialogClickHandler = new DialogClickHandler(6, personalInfoActivity);
                alertParams.positiveText = "\u9000\u51fa";
                alertParams.positiveListener = dialogClickHandler;
                // A fresh MessageDialog is created per click and given the finished params before
                // showDialog, so every setting above must be in place first.
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.params = alertParams;
                messageDialog.showDialog(personalInfoActivity.getSupportFragmentManager());
                break;
            case 25:
                MyVipActivity myVipActivity = (MyVipActivity) target;
                Intrinsics.checkNotNullParameter(myVipActivity, "this$0");
                Activity requireActivity = myVipActivity.requireActivity();
                // JoinVipActivity is started for a result with request code 10. The Intent's
                // context comes from requireActivity().
                myVipActivity.startActivityForResult(new Intent(requireActivity, (Class<?>) JoinVipActivity.class), 10);
                break;
            default:
                // This branch is reached for action 26 and for any value outside 0 to 25. Such a
                // listener must therefore carry a WithdrawAddAccountActivity target.
                final WithdrawAddAccountActivity withdrawAddAccountActivity = (WithdrawAddAccountActivity) target;
                Intrinsics.checkNotNullParameter(withdrawAddAccountActivity, "this$0");
                // The date picker opens only when the view model's hasItem is false. Otherwise the
                // click does nothing.
                if (!((WithdrawAddAccountViewModel) withdrawAddAccountActivity.getViewModel()).hasItem) {
                    // The keyboard is hidden before the picker is built and shown.
                    BarUtils.hideKeyboard(withdrawAddAccountActivity.requireActivity());
                    Calendar instance = Calendar.getInstance();
                    Calendar.getInstance().set(2000, 1, 23);
                    Calendar.getInstance().set(2069, 2, 28);
                    // The selected date is passed through the lambda to an ExpiryDateListener
                    // bound to this activity. The picker's view argument is dropped.
                    DateSelectListener dateSelectListener = new ExpiryDateListener(withdrawAddAccountActivity);
                    PickerOptions pickerConfig = new PickerOptions(2);
                    pickerConfig.context = withdrawAddAccountActivity;
                    pickerConfig.timeSelectListener = (date, view) -> dateSelectListener.onDateSelected(date);
                    // The picker starts at the current date and time, held in instance.
                    pickerConfig.date = instance;
                    pickerConfig.label_year = "\u5e74";
                    pickerConfig.label_month = "\u6708";
                    pickerConfig.label_day = "\u65e5";
                    pickerConfig.label_hours = "\u65f6";
                    pickerConfig.label_minutes = "\u5206";
                    pickerConfig.label_seconds = "\u79d2";
                    // year, month and day columns only
                    pickerConfig.type = new boolean[]{true, true, true, false, false, false};
                    // Each qualifying click builds a new TimePickerView from these options and
                    // shows it.
                    new TimePickerView(pickerConfig).show();
                    break;
                }
                break;
        }
    }
}
