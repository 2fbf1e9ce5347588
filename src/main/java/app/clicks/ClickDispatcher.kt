package app.clicks

import ixlalor.DialogClickHandler
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.authority.ClickReportAgent
import app.authority.FindAuthorityRepository
import app.authority.PointsCallback
import app.blur.AdjustFragment
import app.dialog.ColorPickerDialog
import com.easy.core.R as CoreR
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.UsePermissions
import com.milaren.asp.databinding.ActivityRemoveWatermarkBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.index.PublishProductActivity
import com.milaren.asp.ui.index.TrendsSearchActivity
import com.milaren.asp.ui.index.fragment.CommunityActivity
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity
import com.milaren.asp.ui.index.fragment.OptionsDialogFragment
import com.milaren.asp.ui.index.fragment.TemplateIndexActivity
import com.milaren.asp.ui.pat.OneKeyPatActivity
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImage8Activity
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImageActivity
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity
import com.milaren.asp.ui.photo.view.AdjustRGBView
import com.milaren.asp.ui.photo.watermark.RemoveWatermarkActivity
import com.milaren.asp.ui.puzzle.PuzzleMainActivity
import com.milaren.asp.ui.user.AboutUsActivity
import com.milaren.asp.ui.user.BluetoothDeviceActivity
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.ui.user.vip.JoinVipActivity
import com.milaren.asp.ui.web.WebActivity
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import config.AppConfig
import app.crop.ActivationTimesDialog
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
import app.dialog2.ConnectDialog
import app.ui.effect.VipFragment
import app.featureusage.FeatureUseManager
import scene.FilterScene
import app.solvoria.GenericDialogClickListener
import kotlin.jvm.internal.Ref
import logging.Logger2
import app.puzzle2.ManagerFragment
import app.material.MaterialLibraryFragment
import app.material.WearHistoryActions
import app.ui.menu.AdjustLocalFragment
import app.ui.menu.BgPaneSingleFragment
import app.ui.menu.BlurBackgroundMenuFragment
import app.ui.menu.ChangeBgFragment
import app.ui.menu.ColorPanelFragment
import app.ui.menu.LassoPanel
import app.ui.menu.MenuFilterFragment2
import app.ui.menu.SingleBgFragment
import model.AdjustParams
import ui.music.MusicDialog
import navigation.ActivityNavigator
import app.screen.ResourceUtils
import app.screen.ToastUtil

/**
 * Click listener shared by many screens: [kind] picks the action and [owner] is the object it acts on.
 */
class ClickDispatcher(
    val kind: Int,
    val owner: Any,
) : View.OnClickListener {
    /**
     * Each kind reads owner as one fixed type with `as`, so the caller must pair them, for example
     * kind 9 with a Ref.ObjectRef<PopupWindow>; a mismatched owner throws ClassCastException when
     * the view is tapped. The view argument is read only by kind 11; every other branch ignores
     * which view was clicked.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val host = owner as CommunityActivity
                // Opens TrendsSearchActivity with communityTag set to true.
                Bundle().apply { putBoolean("communityTag", true) }
                    .also { bundle -> ActivityNavigator.startActivity(host, TrendsSearchActivity::class.java, bundle) }
            }
            1 -> {
                // Starts the publish screen in "exhibit" mode and passes a ResultRefreshHandler
                // bound to the hall activity, so the result of that screen comes back to the host.
                val host = owner as ExhibitionHallActivity
                Bundle().apply { putString("publish_type", "exhibit") }
                    .also { bundle ->
                        ActivityNavigator.startActivity(host, PublishProductActivity::class.java, bundle, com.milaren.asp.ui.index.fragment.ResultRefreshHandler(host))
                    }
            }
            2 -> {
                val host = owner as OptionsDialogFragment
                // A null or empty access token counts as logged out and opens LoginActivity.
                // Otherwise this runs the same "exhibit" publish flow as kind 1, but the result
                // goes to the options dialog's own handler.
                if (App.accessToken.isNullOrEmpty()) {
                    ActivityNavigator.startActivity(host, LoginActivity::class.java)
                } else {
                    Bundle().apply { putString("publish_type", "exhibit") }
                        .also { bundle ->
                            ActivityNavigator.startActivity(host, PublishProductActivity::class.java, bundle, com.milaren.asp.ui.index.fragment.OptionsDialogFragment.OptionsResultHandler(host)::invoke)
                        }
                }
            }
            3 -> {
                val host = owner as ToolboxFragment
                // The target class is chosen by the selected tab before startActivity runs. Tab 0
                // gives TemplateIndexActivity and any position other than 0 or 1 gives
                // CommunityActivity. Tab 1 never reaches ActivityNavigator.
                ActivityNavigator.startActivity(host, when {
                        host.binding.layoutTab.getSelectedTabPosition() == 0 -> {
                            TemplateIndexActivity::class.java
                        }
                        host.binding.layoutTab.getSelectedTabPosition() == 1 -> {
                            // Only the tab 1 path logs an analytics event, and it opens
                            // WebActivity itself with a plain Intent.
                            MobclickAgent.onEvent(host.context, "E_Article_More")
                            // The extra keys are read from the R.string.url and R.string.title
                            // resources. The fallback branch at the end uses the same keys for its
                            // web page.
                            host.requireContext().startActivity(
                                Intent(host.context, WebActivity::class.java)
                                    .putExtra(
                                        host.requireContext().getString(R.string.url),
                                        "https://h5.example/photo/article?osType=Android"
                                    )
                                    .putExtra("uapp", "PV_Article_More")
                                    .putExtra(
                                        host.requireContext().getString(R.string.title),
                                        ResourceUtils.getAppString(R.string.t_article)
                                    )
                            )
                            // Leaves onClick entirely, so the enclosing startActivity call is
                            // skipped for tab 1 and no second screen is opened.
                            return
                        }
                        else -> CommunityActivity::class.java
                    }
                )
            }
            4 -> {
                val host = owner as UserCenterFragment
                // Builds a confirmation dialog whose positive button is labelled "退出".
                val params = AlertParams().also { alertParams ->
                    val title = "确认"
                    val fontSize = ResourceUtils.getAppDimension(CoreR.dimen.x36)
                    // The title config is nullable; when it is null the title text and font size
                    // are silently not applied, while the message text is always set.
                    alertParams.title?.let { titleConfig ->
                        titleConfig.str = title
                        titleConfig.fontSize = fontSize
                    }
                    alertParams.message.also { messageConfig ->
                        messageConfig.str = "确认是否退出"
                    }
                    // DialogClickHandler(3, host) becomes the positive-button listener, so it runs
                    // only when the user confirms, never when the dialog is merely shown.
                    val onConfirm = DialogClickHandler(3, host)
                    alertParams.positiveText = "退出"
                    alertParams.positiveListener = onConfirm
                }
                // The dialog is shown through the fragment's child fragment manager, so it is
                // attached to this fragment rather than to the activity.
                MessageDialog<DetachableView>().also { dialog ->
                    dialog.params = params
                    dialog.showDialog(host.childFragmentManager)
                }
            }
            5 -> {
                val host = owner as OneKeyPatActivity
                // getTag returns Any?, so the test is true only for a boxed Int 0. A null tag or
                // any other value switches AI expert mode off.
                if (host.binding.tvShowMenuAiExpert.getTag() == 0) {
                    host.setAiExpertMode(true)
                } else {
                    host.setAiExpertMode(false)
                }
            }
            6 -> {
                val host = owner as MusicDialog
                // Dismisses the dialog first and then stops playback, so both happen on a single
                // tap.
                host.dismiss()
                host.stopPlayback()
            }
            7 -> {
                val host = owner as PreviewOneKeyBeautifyImageV2Activity
                // Sends the current preview index back to the caller under "position" and then
                // finishes. Because setResult runs before finish, the caller receives that index.
                Bundle().apply { putInt("position", host.currentIndex) }
                    .also { extras ->
                        ActivityNavigator.setResult(host, extras)
                        host.finish()
                    }
            }
            8 -> {
                val host = owner as ActivationTimesDialog
                // Opens the VIP page with "type" set to false, and LoginResultCallback bound to
                // the dialog handles the returned result.
                Bundle().apply { putBoolean("type", false) }
                    .also { bundle ->
                        ActivityNavigator.startActivity(host, JoinVipActivity::class.java, bundle, app.crop.LoginResultCallback(host)::invoke)
                    }
            }
            9 -> {
                // The popup is read from the ref's element at click time, not when the listener is
                // built. A PopupWindow assigned to the ref after construction is therefore the one
                // dismissed, but element must be set before the first tap.
                val ref = (owner as Ref.ObjectRef<PopupWindow>)
                ref.element.dismiss()
            }
            10 -> {
                val host = owner as VipFragment<*>
                // Opens the VIP page with no extras. The fragment's inner JoinVipResultCallback
                // receives the result.
                ActivityNavigator.startActivity(host, JoinVipActivity::class.java, null, host.JoinVipResultCallback())
            }
            11 -> {
                // The clicked view must be the TextView for this option. It is highlighted in blue
                // with its selected icon, while tvSmart and tvLine are reset to dark text with
                // their unselected icons.
                val host = owner as BlurBackgroundMenuFragment
                host.binding.sbOver.setBarEnabled(true)
                val tab = view as TextView
                tab.setTextColor(
                    ResourceUtils.getAppColor(R.color.blue_377ef9)
                )
                tab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.adjust_smart_blur_smell, 0, 0)
                host.binding.tvSmart
                    .setTextColor(ResourceUtils.getAppColor(R.color.black_252b33))
                host.binding.tvSmart
                    .setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.adjust_natural_iou_smell, 0, 0)
                host.binding.tvLine
                    .setTextColor(ResourceUtils.getAppColor(R.color.black_252b33))
                host.binding.tvLine
                    .setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.adjust_dynamic_diffusion_smell, 0, 0)
                // selectedIndex must be set before the next read, so the slider shows the value
                // saved for index 1 rather than for the option that was selected before.
                host.selectedIndex = 1
                host.binding.sbOver
                    .setCurrentValue(host.savedValues.get(host.selectedIndex))
                // Notifies the listener with index 1 and hides llType after the slider has been
                // enabled and filled.
                host.blurBackgroundListener.onItemRemoved(1)
                host.binding.llType.setVisibility(View.INVISIBLE)
            }
            12 -> {
                val host = owner as ColorPanelFragment
                // When the fragment has no activity the click does nothing. defaultColor is
                // refreshed only when photoEditor and its paintParams are both non-null; otherwise
                // it keeps its previous value.
                if (host.getActivity() != null) {
                    host.photoEditor?.paintParams?.let { paintParams ->
                        host.defaultColor = paintParams.getCurrentColor()
                    }
                    // The picker gets an empty Bundle as arguments, and the chosen color returns
                    // through ColorPickCallback bound to this fragment.
                    val callback = ColorPanelFragment.ColorPickCallback(host)
                    Bundle().also { bundle ->
                        ColorPickerDialog().also { dialog ->
                            dialog.initialColor = ""
                            dialog.listener = callback
                            dialog.arguments = bundle
                            dialog.showDialog(host.childFragmentManager)
                        }
                    }
                }
            }
            13 -> {
                val host = owner as MenuFilterFragment2
                // sceneType is assigned before updateSceneButtons and onSceneChanged run, so both
                // see LightBox. The tab strip is also scrolled back to its start before the
                // light-box filters load.
                host.sceneType = FilterScene.LightBox
                host.updateSceneButtons()
                host.binding.tabLayout.scrollTo(0, 0)
                host.loadLightBoxFilters(false)
                host.onSceneChanged?.invoke(host.sceneType)
            }
            14 -> {
                val host = owner as LassoPanel
                // Choosing the circle again when it is already selected skips refreshShape, so
                // repeated taps trigger no redraw.
                if (host.shape != LassoPanel.Shape.circle) {
                    host.shape = LassoPanel.Shape.circle
                    host.refreshShape()
                }
            }
            15 -> {
                val host = owner as AdjustLocalFragment
                // When adjustItem is null the click is ignored. Otherwise select type 1 is set and
                // the slider is enabled and filled with the item's contrast value.
                if (host.adjustItem != null) {
                    host._seekBarView.setBarEnabled(true)
                    host.adjustItem?.setCurrSelectType(1)
                    host._seekBarView
                        .setCurrentValue(host.adjustItem!!.getContrast())
                    // The contrast label is styled after applyTextStyles runs, so its blue color
                    // and checked icon are the last styles applied to it.
                    host.applyTextStyles()
                    host._contrastTextView
                        .setTextColor(ResourceUtils.getAppColor(R.color.blue_377ef9))
                    host._contrastTextView
                        .setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.contrast_checked, 0, 0)
                }
            }
            16 -> {
                val host = owner as ChangeBgFragment
                // The stored global background color is copied onto the fragment and used as the
                // picker's starting color, so the fragment and the dialog start from the same
                // value.
                val currentColor = AppConfig.bgColor
                host.currentColor = currentColor
                val callback = app.ui.menu.ColorPickCallback(host)
                Bundle().also { bundle ->
                    ColorPickerDialog().also { dialog ->
                        dialog.initialColor = currentColor
                        dialog.listener = callback
                        dialog.arguments = bundle
                        dialog.showDialog(host.childFragmentManager)
                    }
                }
            }
            17 -> {
                val host = owner as SingleBgFragment
                // Asks the owner to switch to tab 3; when no onTabChanged callback is set, nothing
                // happens.
                host.onTabChanged?.invoke(3)
            }
            18 -> {
                val host = owner as BgPaneSingleFragment
                // Reports index 1 through onIndexChanged; a null callback means the tap has no
                // effect.
                host.onIndexChanged?.invoke(1)
            }
            19 -> {
                val host = owner as ShowOneKeyBeautifyImage8Activity
                // Passes the app-wide permission set and the activity's fragment manager to a new
                // FeatureUseManager. The beautify job is supplied only as the callback, so it is
                // not started directly here.
                FeatureUseManager().requestUse(
                    App.mUsePermissions,
                    host.supportFragmentManager,
                    callback = com.milaren.asp.ui.photo.onetapbeauty.StartBeautifyJobFor0205(host)
                )
            }
            20 -> {
                val host = owner as ShowOneKeyBeautifyImageActivity
                // Runs only when an image is selected. The launching intent must carry an
                // AdjustParams under "key_image_list", because a missing extra comes back as null
                // and the non-null cast then throws.
                host.selectedImage?.let { image ->
                    (host.getIntent().getParcelableExtra<Parcelable>("key_image_list") as AdjustParams).let { params ->
                        params.setPath(image.getPath())
                        // Compression is the inverse of keepOriginal: keepOriginal true gives
                        // needCompress false, and false gives true.
                        params.setNeedCompress(!AppConfig.keepOriginal)
                        PhotoAdjustActivity.Launcher.start(host, params, -1)
                    }
                }
            }
            21 -> {
                val host = owner as ConnectDialog
                // The device screen opens with isLoading set to true and type set to 1, and
                // DismissOnSuccess bound to the dialog handles the result.
                Bundle().apply {
                    putBoolean("isLoading", true)
                    putInt("type", 1)
                }.also { bundle ->
                    ActivityNavigator.startActivity(host, BluetoothDeviceActivity::class.java,
                        bundle,
                        app.dialog2.DismissOnSuccess(host)::invoke
                    )
                }
            }
            22 -> {
                val host = owner as SceneGraphActivity
                val onPicked = SceneGraphActivity.OnPicPicked(host)
                // selectType and JumpType are stored as the string "1", not as ints, so the
                // receiver must read them with getString. The camera entry is hidden.
                Bundle().apply {
                    putString("selectType", "1")
                    putString("JumpType", "1")
                    putBoolean("isShowCamera", false)
                }.also { bundle ->
                    ActivityNavigator.startActivity(host, SelectPhotoNewActivity::class.java, bundle, onPicked)
                }
            }
            23 -> {
                val host = owner as AdjustRGBView
                // Selects the blue channel. The red and green labels go dark gray and the blue
                // label takes rgb_blue, and only the blue seek bar stays visible.
                val gray = ResourceUtils.getAppColor(R.color.black_252f3d)
                host.redValue.setTextColor(gray)
                host.greenValue.setTextColor(ResourceUtils.getAppColor(R.color.black_252f3d))
                host.blueValue.setTextColor(
                    ResourceUtils.getAppColor(R.color.rgb_blue)
                )
                host.redSeekBar.setVisibility(View.GONE)
                host.greenSeekBar.setVisibility(View.GONE)
                host.blueSeekBar.setVisibility(View.VISIBLE)
            }
            24 -> {
                val host = owner as AdjustFragment
                // A tap while refining is already in progress is ignored. A zero or negative image
                // width or height shows a toast and stops before any points check.
                if (host.refining) return
                if (host.imageWidth <= 0 || host.imageHeight <= 0) {
                    ToastUtil.show("请选择清晰度")
                    return
                }
                val required = host.requiredPoints
                // The balance is persisted points plus temporary points from the default MMKV
                // store, and each key counts as 0 when absent. For example, required 10 with
                // points 6 and tmpPoints 3 gives 9, so the profile is fetched; with required 9 the
                // comparison is false and refine runs at once.
                val remaining = MMKV.defaultMMKV().decodeInt("points", 0) +
                        MMKV.defaultMMKV().decodeInt("tmpPoints", 0)
                if (required > remaining) {
                    // The loading dialog is shown only when the host has one. The profile response
                    // goes to PointsCallback, built with the dismiss-and-reload action first and
                    // the confirm action second, and refine is not called directly on this path.
                    val dialog = host.loadingDialog
                    if (dialog != null) {
                        dialog.show()
                    }
                    val onDone = app.blur.ConfirmDismissAction(host)
                    val onFail = app.blur.DismissAndReloadAction(host)
                    Logger2.log("加载 积分总额  ", "UsePermissions")
                    ApiClient.client
                        .getUserProfile(
                            RequestParams().apply {
                                put("", "appLocale")
                            }
                                .buildSignedParams(),
                        )
                        .enqueue(PointsCallback(onFail, onDone))
                } else {
                    // A balance equal to the cost is enough, because the check above is strictly
                    // greater-than. The refine call uses the host's current mode, layer and
                    // strength.
                    host.refine(host.mode, host.layer, host.strength)
                }
            }
            25 -> {
                // The rectangle tool is always drawn as unselected. The brush then toggles on the
                // view's model: model 1 switches to 0 with an unselected icon, and any other value
                // switches to 1, highlights the brush and shows the eraser size bar.
                val activity = owner as RemoveWatermarkActivity
                (activity.binding as ActivityRemoveWatermarkBinding).tvRectangle.setTextColor(
                    ResourceUtils.getAppColor(R.color.black_252f3d)
                )
                (activity.binding as ActivityRemoveWatermarkBinding).tvRectangle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.rectangle,
                    0,
                    0
                )
                // Only the path that turns the brush on changes the visibility of sbvEraserSize.
                if ((activity.binding as ActivityRemoveWatermarkBinding).viewBrush.getModel() == 1) {
                    (activity.binding as ActivityRemoveWatermarkBinding).viewBrush.setModel(0)
                    (activity.binding as ActivityRemoveWatermarkBinding).tvBrush.setTextColor(
                        ResourceUtils.getAppColor(R.color.black_252f3d)
                    )
                    (activity.binding as ActivityRemoveWatermarkBinding).tvBrush.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.brush,
                        0,
                        0
                    )
                } else {
                    (activity.binding as ActivityRemoveWatermarkBinding).tvBrush.setTextColor(
                        ResourceUtils.getAppColor(R.color.blue_377ef9)
                    )
                    (activity.binding as ActivityRemoveWatermarkBinding).tvBrush.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.brush_selected,
                        0,
                        0
                    )
                    (activity.binding as ActivityRemoveWatermarkBinding).viewBrush.setModel(1)
                    (activity.binding as ActivityRemoveWatermarkBinding).sbvEraserSize.setVisibility(
                        View.VISIBLE
                    )
                }
            }
            26 -> {
                val host = owner as PuzzleMainActivity
                // When canUseFeature returns true for App.authCode, this opens the VIP page.
                // Otherwise it requests use of the "Puzzle" module through saveHelper with
                // TemplateSaveAction as the callback.
                if (FindAuthorityRepository.canUseFeature(App.authCode)) {
                    ActivityNavigator.startActivity(host, JoinVipActivity::class.java)
                } else {
                    val permissions = UsePermissions().apply {
                        addPermission(App.authCode, "1.0", "")
                        setModule("Puzzle")
                    }
                    host.saveHelper
                        .requestUse(permissions, host.supportFragmentManager, callback = host.TemplateSaveAction())
                    // The event name appends the auth code, so an auth code "A1" reports
                    // "image_save_A1". It is sent right after the use request is made, not after
                    // the request finishes.
                    ClickReportAgent.reportEvent("image_save_" + App.authCode)
                }
            }
            27 -> {
                val host = owner as ManagerFragment
                host.view
            }
            28 -> {
                val host = owner as MaterialLibraryFragment
                // The current page is read with a safe cast, so a page that is not a
                // WearHistoryActions makes selectedCount null. Kotlin string concatenation then
                // writes "null" into the message; with 3 selected items the count part reads "3".
                val currentFragment = host.adapter.currentFragment
                val actions = (currentFragment as? WearHistoryActions<*>)
                val selectedCount = actions?.getSelectedItems()?.size
                val params = AlertParams().also { alertParams ->
                    val message = "是否删除" + selectedCount + "项数据"
                    if (message != null) {
                        alertParams.message.also { messageConfig ->
                            messageConfig.str = message
                        }
                    }
                    // GenericDialogClickListener(3, host) runs only when the positive "确定" button
                    // is pressed.
                    val onConfirm = GenericDialogClickListener(3, host)
                    alertParams.positiveText = "确定"
                    alertParams.positiveListener = onConfirm
                }
                val fragmentManager = host.childFragmentManager
                MessageDialog<DetachableView>().also { dialog ->
                    dialog.params = params
                    dialog.showDialog(fragmentManager)
                }
            }
            else -> {
                // Every kind outside 0 to 28, including negative values, lands here and treats
                // owner as AboutUsActivity. It opens the user agreement page in WebActivity, with
                // the url and title keys read from string resources.
                val host = owner as AboutUsActivity
                Bundle().apply {
                    val url = "https://h5.example/photo/agreement.html"
                    val title = "用户服务协议"
                    putString(host.getString(R.string.url), url)
                    putString(host.getString(R.string.title), title)
                }.also { bundle ->
                    ActivityNavigator.startActivity(host, WebActivity::class.java, bundle)
                }
            }
        }
    }
}
