/*
 * Serves as one shared click handler for many unrelated screens. The integer action chosen at
 * construction selects a branch, and that branch casts target to the one activity, fragment,
 * dialog or view type it expects and drives it. Most branches toggle view visibility through the
 * target's data binding, invoke a nullable Kotlin callback field, or start another activity
 * through ActivityNavigator with a Bundle of extras. Action 0 launches a submit coroutine on the
 * IO dispatcher, and action 26 submits a crop load task to the crop view's executor. Each caller
 * must pair an action with its matching target type.
 */
package app.ui.listeners;

import com.milaren.asp.R;
import navigation.ActivityNavigator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.easy.core.background.view.BLImageView;
import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.databinding.ActivityCropImageV2Binding;
import com.milaren.asp.databinding.ActivityPuzzleMainBinding;
import com.milaren.asp.databinding.ActivitySceneGraphBinding;
import com.milaren.asp.databinding.ActivityTrendsFanBinding;
import com.milaren.asp.databinding.ActivityVideoPreview2Binding;
import com.milaren.asp.databinding.FragmentMainIndexTemplateBinding;
import com.milaren.asp.databinding.FragmentPanelRefinementBinding;
import com.milaren.asp.databinding.FragmentPuzzleLayoutBgBinding;
import com.milaren.asp.databinding.FragmentPuzzleLayoutBorderBinding;
import com.milaren.asp.databinding.FragmentPuzzleLayoutEditBinding;
import com.milaren.asp.databinding.FragmentPuzzlePosterEditBinding;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import com.milaren.asp.ui.index.PublishProductActivity;
import com.milaren.asp.ui.index.TrendsDetailActivity;
import com.milaren.asp.ui.index.TrendsFanActivity;
import com.milaren.asp.ui.index.fragment.OptionsDialogFragment;
import com.milaren.asp.ui.index.fragment.TemplateIndexActivity;
import com.milaren.asp.ui.pat.OneKeyPatActivity;
import com.milaren.asp.ui.pat.video.PreviewActivity;
import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity;
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImage8Activity;
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImageActivity;
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity;
import com.milaren.asp.ui.photo.view.AdjustRGBView;
import com.milaren.asp.ui.puzzle.PuzzleMainActivity;
import com.milaren.asp.ui.test.CameraActivity;
import com.milaren.asp.ui.test.TestCameraMacroActivity;
import com.milaren.asp.ui.user.AboutUsActivity;
import com.milaren.asp.ui.user.CloseAccountActivity;
import com.milaren.asp.ui.user.CropImageV2Activity;
import com.milaren.asp.ui.user.EditPictureClassificationActivity;
import com.milaren.asp.ui.user.HeadPreviewActivity;
import com.milaren.asp.ui.user.PersonalInfoActivity;
import com.milaren.asp.ui.user.UserInfoEditActivity;
import com.milaren.asp.ui.web.WebActivity;
import com.milaren.asp.view.CustomColorPickerView;
import com.milaren.asp.view.crop.MyCropImageView;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import ui.base.BaseActivity;
import app.blur.AdjustFragment;
import app.crop.ActivationTimesDialog;
import app.crop2.CropLoadRunnable;
import dialog.BaseDialogFragment;
import app.editor.ImageEditFragment;
import app.ui.effect.VipFragment;
import app.imageload.ViewHelpersKt;
import app.ui.menu.AdjustLocalFragment;
import app.ui.menu.BgPaneSingleFragment;
import app.ui.menu.BlurBackgroundMenuFragment;
import app.ui.menu.LassoPanel;
import app.ui.menu.ShadowMenuFragment;
import app.ui.menu.SingleBgFragment;
import app.ui.menu.SmartHdFragment;
import ui.music.MusicDialog;
import app.dialog.WheelPickerDialog;
import app.poster2.PosterEditFragment;
import prefs.PreferenceStore;
import app.video.preview.PreviewNavListener;
import puzzle2.CornerPanel;
import puzzle2.PuzzleLayoutBgFragment;
import puzzle2.PuzzleLayoutEditFragment;
import app.release.ReleaseViewModel;
import app.screen.ResourceUtils;
import app.user.CropResultHandler;
import webview.WebFragment;

/**
 * Keeps only the two final fields set by the constructor. Target is typed Object because each
 * action expects a different class.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * It is cast inside each branch, so a target whose class does not match the action's cast
     * throws ClassCastException when clicked.
     */
    public final Object target; // 目标 Activity / Fragment
    /**
     * Codes 0 to 28 each have their own branch. Any other value, negative ones included, falls
     * through to the default profile-edit branch.
     */
    public final int action;        // 操作类型

    /**
     * The argument order is action first, then target, unlike ExhibitionHallClickListener, which
     * takes the activity first.
     */
    public MultiActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: { // 发布产品逻辑
                PublishProductActivity a = (PublishProductActivity) target;
                // Shows the loading dialog first, then copies the publish_type intent extra into
                // the view model's type and raises isSubmitting, all before the submit work is
                // launched.
                a.getLoadingDialog().show();
                String type = a.getIntent().getStringExtra("publish_type");
                ((ReleaseViewModel) a.getViewModel()).type.setValue(type);
                ((ReleaseViewModel) a.getViewModel()).isSubmitting.setValue(true);
                // Starts SubmitProductCoroutine with default start on Dispatchers.IO, so it runs
                // off the main thread. A new CoroutineScope is built on each click and not stored.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PublishProductActivity.SubmitProductCoroutine(a, null));
                break;
            }
            case 1: { // 刷新趋势详情
                TrendsDetailActivity a = (TrendsDetailActivity) target;
                ProductInfo info = a.trend;
                // A null trend or a null id leaves the click with no effect.
                String id = info != null ? info.getId() : null;
                if (id != null) TrendsDetailActivity.requestTrendDetail(id);
                break;
            }
            case 2: { // 切换趋势Tab
                // Moves the pager to page index 1 and swaps each pair of count views: fanNum and
                // followNum1 become visible, while fanNum1 and followNum are hidden.
                TrendsFanActivity a = (TrendsFanActivity) target;
                ((ActivityTrendsFanBinding) a.getBinding()).viewPage.setCurrentItem(1);
                ((ActivityTrendsFanBinding) a.getBinding()).fanNum.setVisibility(View.VISIBLE);
                ((ActivityTrendsFanBinding) a.getBinding()).fanNum1.setVisibility(View.GONE);
                ((ActivityTrendsFanBinding) a.getBinding()).followNum.setVisibility(View.GONE);
                ((ActivityTrendsFanBinding) a.getBinding()).followNum1.setVisibility(View.VISIBLE);
                break;
            }
            case 3: { // 关闭 Activity
                OptionsDialogFragment f = (OptionsDialogFragment) target;
                // Finishes the hosting activity, not just the dialog. requireActivity throws
                // IllegalStateException if the fragment is not attached.
                f.requireActivity().finish();
                break;
            }
            case 4: { // 重新加载模板页
                TemplateIndexActivity a = (TemplateIndexActivity) target;
                ((FragmentMainIndexTemplateBinding) a.getBinding()).llError.setVisibility(View.GONE);
                ((FragmentMainIndexTemplateBinding) a.getBinding()).flLayout.setVisibility(View.VISIBLE);
                WebFragment f = a.webFragment;
                if (f != null && f.url != null && f.webView != null) f.webView.loadUrl(f.url);
                break;
            }
            case 5: { // 切换 AI 指南状态
                OneKeyPatActivity a = (OneKeyPatActivity) target;
                // The view's tag holds the current guide state. Objects.equals against the boxed 0
                // matches only an Integer 0 tag, so a null tag or any other value turns the guide
                // off.
                if (Objects.equals(a.tvShowMenuAiGuide.getTag(), 0)) a.setAiGuideState(true);
                else a.setAiGuideState(false);
                break;
            }
            case 6: { // 为开通会员按钮设置点击监听
                PreviewActivity a = (PreviewActivity) target;
                ((ActivityVideoPreview2Binding) a.getBinding()).tvOpenMember.setOnClickListener(new PreviewNavListener(a, 1));
                break;
            }
            case 7: { // 静音
                MusicDialog d = (MusicDialog) target;
                // Reports a volume of 0.0f to the dialog's listener. Without a listener the click
                // is ignored.
                if (d.listener != null) d.listener.onVolumeChanged(0.0f);
                break;
            }
            case 8: { // 关闭激活弹窗
                ActivationTimesDialog dlg = (ActivationTimesDialog) target;
                dlg.dismiss();
                break;
            }
            case 9: { // 会员点击回调
                VipFragment f = (VipFragment) target;
                // onVipClick is a nullable Kotlin Function0 field and is invoked only when set.
                kotlin.jvm.functions.Function0 cb = f.onVipClick;
                if (cb != null) cb.invoke();
                break;
            }
            case 10: { // 模糊背景菜单登录判断
                BlurBackgroundMenuFragment f = (BlurBackgroundMenuFragment) target;
                // The login gate runs only when the host is a BaseActivity. If getActivity returns
                // null or another activity type, the click is dropped. The clicked view v is
                // passed along with the fragment inside TabSelectAction.
                androidx.fragment.app.FragmentActivity host = f.getActivity();
                BaseActivity activity = host instanceof BaseActivity ? (BaseActivity) host : null;
                if (activity != null) {
                    ViewHelpersKt.requireLoginForResult(activity, new BlurBackgroundMenuFragment.TabSelectAction(f, v));
                }
                break;
            }
            case 11: { // Lasso面板切换为正方形
                LassoPanel p = (LassoPanel) target;
                // The guard skips refreshShape when the square shape is already active, so
                // repeated taps do no redundant work.
                if (p.shape != LassoPanel.Shape.square) {
                    p.shape = LassoPanel.Shape.square;
                    p.refreshShape();
                }
                break;
            }
            case 12: { // 本地调整功能
                AdjustLocalFragment f = (AdjustLocalFragment) target;
                // Nothing happens without an adjust item. Otherwise the seek bar is enabled,
                // select type 0 is set, and the bar jumps to the item's light value.
                // applyTextStyles runs next, and then the light label alone gets the selected
                // colour and the selected icon, so its styling is applied last.
                if (f.getAdjustItem() != null) {
                    f.get_seekBarView().setBarEnabled(true);
                    if (f.getAdjustItem() != null)
                        f.getAdjustItem().setCurrSelectType(0);
                    f.get_seekBarView().setCurrentValue(f.getAdjustItem().getLight());
                    f.applyTextStyles();
                    f.get__lightTextView().setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text2));
                    f.get__lightTextView().setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_adjust_light_selected, 0, 0);
                }
                break;
            }
            case 13: { // 单背景切换Tab
                SingleBgFragment f = (SingleBgFragment) target;
                // Reports tab index 2 through the nullable onTabChanged callback. The
                // BgPaneSingleFragment branch below does the same with onIndexChanged.
                kotlin.jvm.functions.Function1 cb = f.onTabChanged;
                if (cb != null) cb.invoke(2);
                break;
            }
            case 14: { // 单背景面板切换Tab
                BgPaneSingleFragment f = (BgPaneSingleFragment) target;
                kotlin.jvm.functions.Function1 cb = f.onIndexChanged;
                if (cb != null) cb.invoke(2);
                break;
            }
            case 15: { // 阴影菜单切换Tab
                ShadowMenuFragment f = (ShadowMenuFragment) target;
                f.showVagueMenu();
                break;
            }
            case 16: { // SmartHd回调
                SmartHdFragment f = (SmartHdFragment) target;
                kotlin.jvm.functions.Function1 cb = f.onDegreeChanged;
                // Passes the constant 5 to the nullable onDegreeChanged callback.
                if (cb != null) cb.invoke(5);
                break;
            }
            case 17: { // 更多美化页面跳转
                ShowOneKeyBeautifyImage8Activity a = (ShowOneKeyBeautifyImage8Activity) target;
                Bundle bundle = new Bundle();
                // Forwards the thumbnail adapter's selected position under the key position to the
                // next screen.
                bundle.putInt("position", a.getThumbnailAdapter().getSelectedPosition());
                ActivityNavigator.startActivity(a, MoreBeautifyImageWhiteActivity.class, bundle);
                break;
            }
            case 18: { // 保存美化图片
                ShowOneKeyBeautifyImageActivity a = (ShowOneKeyBeautifyImageActivity) target;
                a.saveImage();
                break;
            }
            case 19: { // 删除参照图片
                // Removes the reference picture, hides the delete button, shows the three tip
                // views again and overwrites refImagePath.
                SceneGraphActivity a = (SceneGraphActivity) target;
                ((ActivitySceneGraphBinding) a.getBinding()).ivPic.setImageBitmap(null);
                ((ActivitySceneGraphBinding) a.getBinding()).tvDelete.setVisibility(View.GONE);
                ((ActivitySceneGraphBinding) a.getBinding()).ivTip.setVisibility(View.VISIBLE);
                ((ActivitySceneGraphBinding) a.getBinding()).tvTip.setVisibility(View.VISIBLE);
                ((ActivitySceneGraphBinding) a.getBinding()).tvTipMore.setVisibility(View.VISIBLE);
                a.refImagePath = "";
                break;
            }
            case 20: { // RGB面板切换Tab
                AdjustRGBView a = (AdjustRGBView) target;
                // Highlights the green channel. Green gets the selected text colour and the only
                // visible seek bar, while red and blue are dimmed and their bars hidden.
                a.redValue.setTextColor(ResourceUtils.getAppColor(R.color.num_color_unselected_text));
                a.greenValue.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text3));
                a.blueValue.setTextColor(ResourceUtils.getAppColor(R.color.num_color_unselected_text));
                a.redSeekBar.setVisibility(View.GONE);
                a.greenSeekBar.setVisibility(View.VISIBLE);
                a.blueSeekBar.setVisibility(View.GONE);
                break;
            }
            case 21: { // 局部效果点击启动
                AdjustFragment f = (AdjustFragment) target;
                // Runs only when canReset is true. The bar is pushed to its maximum and the big
                // size view is selected. strength is set to "1", and refine is then called with
                // the current mode, the current layer and that same strength.
                if (f.canReset) {
                    ((FragmentPanelRefinementBinding) f.getBinding()).sbBar.setProgress(((FragmentPanelRefinementBinding) f.getBinding()).sbBar.getMax());
                    BLImageView item = ((FragmentPanelRefinementBinding) f.getBinding()).ivBig;
                    f.selectSizeView(item);
                    f.strength = "1";
                    f.refine(f.mode, f.layer, "1");
                }
                break;
            }
            case 22: { // 拼图Tab切换处理
                // Leaves the layout item panel for the function panel and swaps the reset view for
                // the save view. It then syncs image paths between the three editors, taking the
                // source from whichever fragment is current.
                PuzzleMainActivity a = (PuzzleMainActivity) target;

                ((ActivityPuzzleMainBinding) a.getBinding()).llPuzzleItem.setVisibility(View.GONE);
                ((ActivityPuzzleMainBinding) a.getBinding()).llPuzzleFunction.setVisibility(View.VISIBLE);
                a.getMTvReset().setVisibility(View.GONE);
                a.getMViewSave().setVisibility(View.VISIBLE);

                // If the current fragment is none of the three editor types, only the visibility
                // swap above takes effect.
                androidx.fragment.app.Fragment fragment = a.getFragmentAdapter().currentFragment;
                // With the layout editor current, its puzzle is reset and its path list becomes
                // the activity's file path. The poster editor then fills its empty pieces and the
                // free editor restores its stickers from that list, each only if present.
                if (fragment instanceof PuzzleLayoutEditFragment) {
                    PuzzleLayoutEditFragment e = a.getLayoutEditFragment();
                    if (e != null) {
                        e.resetPuzzle(false);
                        a.setFilePath(((FragmentPuzzleLayoutEditBinding) e.getBinding()).puzzleView.getPathList());
                        PosterEditFragment posterEdit = a.getPosterFragment();
                        if (posterEdit != null) posterEdit.fillEmptyPieces(a.getFilePath());
                        ImageEditFragment ec = a.getFreeFragment();
                        if (ec != null) ec.restoreStickers(a.getFilePath());
                    }

                    // The border panel sits at index 1 of the layout adapter. Its three slider
                    // values are copied into insideValue, cornerValue and outsideValue.
                    androidx.fragment.app.Fragment corner = a.getLayoutAdapter() != null ? a.getLayoutAdapter().findFragment(1) : null;
                    CornerPanel p = (corner instanceof CornerPanel) ? (CornerPanel) corner : null;
                    if (p != null) {
                        p.insideValue = ((FragmentPuzzleLayoutBorderBinding) p.getBinding()).sbvPuzzleBorderInside.getCurrentValue();
                        p.cornerValue = ((FragmentPuzzleLayoutBorderBinding) p.getBinding()).sbvPuzzleBorderCorner.getCurrentValue();
                        p.outsideValue = ((FragmentPuzzleLayoutBorderBinding) p.getBinding()).sbvPuzzleBorderOutside.getCurrentValue();
                    }

                    androidx.fragment.app.Fragment bgf = a.getLayoutAdapter() != null ? a.getLayoutAdapter().findFragment(2) : null;
                    PuzzleLayoutBgFragment b = (bgf instanceof PuzzleLayoutBgFragment) ? (PuzzleLayoutBgFragment) bgf : null;
                    if (b != null) {
                        // On the background fragment at adapter index 2, the colour picker's
                        // selectedIndex is copied into pendingIndex.
                        CustomColorPickerView picker = ((FragmentPuzzleLayoutBgBinding) b.getBinding()).ccpvPuzzleLayoutBgColor;
                        picker.pendingIndex = picker.selectedIndex;
                    }

                } else if (fragment instanceof PosterEditFragment) {
                    // With the poster editor current, the flow is the same with the roles changed:
                    // the layout editor replaces its piece images from the poster's path list,
                    // rather than filling empty ones.
                    PosterEditFragment e = a.getPosterFragment();
                    if (e != null) {
                        e.resetPuzzle(false);
                        a.setFilePath(((FragmentPuzzlePosterEditBinding) e.getBinding()).puzzleView.getPathList());
                        PuzzleLayoutEditFragment pe = a.getLayoutEditFragment();
                        if (pe != null) pe.replacePieceImages(a.getFilePath());
                        ImageEditFragment ec = a.getFreeFragment();
                        if (ec != null) ec.restoreStickers(a.getFilePath());
                    }
                } else if (fragment instanceof ImageEditFragment) {
                    // With the free editor current, its state is saved first. Its collected
                    // sticker paths then become the file path and are pushed into both other
                    // editors.
                    a.saveImageEditState();
                    ImageEditFragment ec = a.getFreeFragment();
                    if (ec != null) {
                        a.setFilePath(ec.collectStickerPaths());
                        PuzzleLayoutEditFragment pe = a.getLayoutEditFragment();
                        if (pe != null) pe.replacePieceImages(a.getFilePath());
                        PosterEditFragment posterEdit = a.getPosterFragment();
                        if (posterEdit != null) posterEdit.fillEmptyPieces(a.getFilePath());
                    }
                }
                break;
            }

            case 23: { // 打开相机
                TestCameraMacroActivity a = (TestCameraMacroActivity) target;
                // Without camera permission, the click only requests it with request code 1 and
                // opens nothing. With permission, cameraId is stored as the string 3 in
                // PreferenceStore before CameraActivity is started.
                if (!a.hasCameraPermission()) {
                    androidx.core.app.ActivityCompat.requestPermissions(a, new String[]{"android.permission.CAMERA"}, 1);
                } else {
                    PreferenceStore p = PreferenceStore.INSTANCE;
                    p.put(a.getApplicationContext(), "cameraId", "3");
                    a.startActivity(new Intent(a, CameraActivity.class));
                }
                break;
            }

            case 24: { // 跳转相机界面
                AboutUsActivity a = (AboutUsActivity) target;
                ActivityNavigator.startActivity(a, TestCameraMacroActivity.class);
                break;
            }
            case 25: { // 进入注销说明页面
                CloseAccountActivity a = (CloseAccountActivity) target;
                // Both bundle keys come from string resources, key_page_url and key_nav_title, and
                // WebActivity receives the cancellation page address under the first key.
                String title = "";
                Bundle b = new Bundle();
                b.putString(a.getString(R.string.key_page_url), "https://app.example/photo/cancellation.html");
                b.putString(a.getString(R.string.key_nav_title), title);
                ActivityNavigator.startActivity(a, WebActivity.class, b);
                break;
            }
            case 26: { // 执行裁剪
                CropImageV2Activity a = (CropImageV2Activity) target;
                // The loading dialog is shown and tvDefine disabled before the crop starts, so a
                // second tap cannot queue another crop while this one runs.
                a.getLoadingDialog().show();
                ((ActivityCropImageV2Binding) a.getBinding()).tvDefine.setEnabled(false);
                final MyCropImageView cv = ((ActivityCropImageV2Binding) a.getBinding()).cropImageView;
                final Uri uri = a.getSourceUri();
                final CropResultHandler handler = new CropResultHandler(a);
                final ExecutorService executorService = cv.executor;

                // Output width and height are both set to 0 before the task is built.
                // CropLoadRunnable receives the view, the source uri and a CropResultHandler bound
                // to the activity, and runs on the view's own executor.
                cv.setOutputWidth(0);
                cv.setOutputHeight(0);

                CropLoadRunnable task = new CropLoadRunnable(cv, uri, handler);
                executorService.submit(task);

                break;
            }
            case 27: { // 弹出分类选择
                EditPictureClassificationActivity a = (EditPictureClassificationActivity) target;

                // Builds three wheel options. The second and third describe a four-digit year with
                // a two-digit month, and the same with a two-digit day added. The picked value
                // goes to a ClassificationSelectListener bound to the activity.
                ArrayList<String> list = new ArrayList<>();
                list.add("");
                list.add("4位数年份+2位数月份");
                list.add("4位数年份+2位数月份+2位日期");

                BaseDialogFragment dialog = WheelPickerDialog.WheelPickerFactory.create(
                        list, "", new com.milaren.asp.ui.user.ClassificationSelectListener(a));

                androidx.fragment.app.FragmentManager fm = a.getSupportFragmentManager();
                dialog.showDialog(fm);
                break;
            }
            case 28: { // 打开头像选择器
                HeadPreviewActivity a = (HeadPreviewActivity) target;
                // The photo picker is started from the BaseActivity that requireActivity returns,
                // with a CropResultHandler on this screen as the result callback. The extras set
                // selectType and JumpType to 1 and isShowCamera to true.
                BaseActivity h = (BaseActivity) a.requireActivity();
                com.milaren.asp.ui.user.CropResultHandler result =
                        new com.milaren.asp.ui.user.CropResultHandler(a);

                Bundle bundle = new Bundle();
                bundle.putString("selectType", "1");
                bundle.putString("JumpType", "1");
                bundle.putBoolean("isShowCamera", true);

                ActivityNavigator.startActivity(h, SelectPhotoNewActivity.class, bundle, result);
                break;
            }
            default: { // 编辑个人资料
                // Reached by any action outside 0 to 28. The user_info extra is the profile string
                // from userInfo, or null when userInfo is null.
                PersonalInfoActivity a = (PersonalInfoActivity) target;
                Bundle bundle = new Bundle();
                bundle.putString("activity_name", "user_profile");
                bundle.putString("user_info", a.userInfo != null
                        ? a.userInfo.getUserProfile() : null);
                ActivityNavigator.startActivity(a, UserInfoEditActivity.class, bundle);
                break;
            }
        }
    }
}
