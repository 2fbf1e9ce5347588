/*
 * Routes one View click to one of 30 screen-specific actions. The `id` fixed at construction picks
 * the `when` branch, and that branch casts `obj` to the single screen, fragment, dialog or view
 * type it expects, so a listener built with a mismatched pair throws `ClassCastException` on the
 * first click. Most branches toggle visibility or colours, open a dialog or popup, or start
 * another activity through a launcher helper. Those launchers get a callback object that wraps the
 * screen, so results return to it. The scene-graph branch also writes bitmaps into the static
 * `App.cacheBitmap` and `App.cacheSceneGraphOriginalBitmap` fields.
 */
package app.ui.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article.ActionClickListener
import app.authority.ClickReportAgent
import app.crop.CropCustomizeProportionDialog
import app.crop.ProportionPickListener
import app.editor.ImageEditFragment
import app.featureusage.FeatureUseManager
import app.material.MaterialLibraryFragment
import app.poster2.PosterEditFragment
import androidx.fragment.app.FragmentManager
import app.screen.ResourceUtils
import app.screen.ToastUtil
import app.blur.AdjustFragment
import androidx.core.app.ActivityCompat
import navigation.ActivityNavigator
import prefs.PreferenceStore
import logging.Logger2
import app.ui.effect.VipFragment
import app.ui.events2.BranchClickListener
import app.ui.menu.CloneSizeFragment
import app.ui.menu.CropImageResultHandler
import app.ui.menu.CropLaunchResultHandler
import app.ui.menu.LassoPanel
import app.ui.menu.ReflectionPanelFragment
import app.ui.menu.ShadowMenuFragment
import app.ui.menu.SingleBgFragment
import app.ui.menu.SmartHdFragment
import ixlalor.SwitchClickListener
import album.DialogClickListener
import ui.base.BaseActivity
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.PuzzleType
import com.milaren.asp.net.ApiRequests
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.index.ExhibitionHallActivity
import com.milaren.asp.ui.index.MainSearchActivity
import com.milaren.asp.ui.index.Preview4Activity
import com.milaren.asp.ui.index.TrendsDetailActivity
import com.milaren.asp.ui.index.TrendsFanActivity
import com.milaren.asp.ui.index.TutorialDetailActivity
import com.milaren.asp.ui.pat.TakeSamePhotoActivity
import com.milaren.asp.ui.pat.video.PreviewActivity
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.ui.photo.PhotoFragment
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageActivity
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity
import com.milaren.asp.ui.photo.view.AdjustRGBView
import com.milaren.asp.ui.puzzle.PuzzleMainActivity
import com.milaren.asp.ui.test.CameraActivity
import com.milaren.asp.ui.test.TestCameraMacroActivity
import com.milaren.asp.ui.user.AboutUsActivity
import com.milaren.asp.ui.user.BindAccountActivity
import com.milaren.asp.ui.user.BindAccountRequestCallback
import com.milaren.asp.bean.ProductInfo
import androidx.activity.result.ActivityResult
import kotlin.jvm.internal.Ref
import com.milaren.asp.ui.user.ChangePasswordActivity
import com.milaren.asp.ui.user.HeadPreviewActivity
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.ui.web.WebActivity
import com.milaren.asp.utils.PreferencesUtil
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
import media.BitmapLoader
import model.AdjustParams
import model.VideoItem
import scenegraph.DecodeFailureMessage
import puzzle2.PuzzleLayoutEditFragment

/**
 * Shared click listener; [id] selects the action and [obj] is the owning screen or view.
 */
class ClickDispatcher(val id: Int, val obj: Any) : View.OnClickListener
{
    // The clicked view `v` is never read; every branch acts only on `obj`, so one instance behaves
    // the same whichever view it is attached to.
    override fun onClick(v: View)
    {
        // Ids 0 to 28 have their own branches. Every other value, including negatives, falls into
        // `else`, which requires `obj` to be a `LoginActivity`.
        when (id)
        {
            0 -> {
                val activity = obj as ExhibitionHallActivity
                val userInfo = activity.userInfo
                // The `!!` makes this branch throw `NullPointerException` when the activity has no
                // `userInfo` loaded.
                val uid = userInfo!!.uid
                activity.followUser(uid, "0")
                // The unfollow/follow buttons are swapped straight after `followUser` returns;
                // nothing in this branch checks that call's outcome first.
                activity.binding.unfollow.visibility = View.VISIBLE
                activity.binding.followInterest.visibility = View.GONE

                val trendsAdapter = activity.trendsAdapter
                // Every item in the trends list is marked as followed and refreshed one at a time,
                // using the position that getItemPosition returns for it.
                for (item in trendsAdapter.data)
                {
                    (item as ProductInfo).setFollowed(true)
                    trendsAdapter.notifyItemChanged(trendsAdapter.getItemPosition(item))
                }
            }
            1 -> {
                val activity = obj as MainSearchActivity
                activity.binding.searchInfo.setText("")
                // The query text is cleared before `showResults(false)`, so the search field and
                // the results area are both reset by one tap.
                activity.showResults(false)
            }
            2 -> {
                val activity = obj as Preview4Activity
                // The item at `currentIndex` is cast to `VideoItem`; an adapter item of any other
                // type throws here.
                val item = activity.adapter.getItem(activity.currentIndex) as VideoItem
                // The suffix check is case-sensitive: "a.mp4" gets the video prompt, while "a.MP4"
                // gets the picture prompt.
                val isVideo = item.path.endsWith(".mp4", ignoreCase = false)
                // The prompt asks whether to delete the current video or the current picture.
                val message = if (isVideo) {
                    "是否删除当前视频"
                } else {
                    "是否删除当前图片"
                }

                val builder: AlertParams = AlertParams()
                val contentSize: Float = ResourceUtils.getAppDimension(com.easy.core.R.dimen.x36)
                // The prompt and its font size are both written into the builder's `title`. If
                // `title` is null, neither is set and the dialog shows no prompt.
                val contentData: AlertParams.StringData? = builder.title
                if (contentData != null) contentData.str = message
                val contentData1: AlertParams.StringData? = builder.title
                if (contentData1 != null) contentData1.fontSize = contentSize

                // The listener holds the activity and the item captured at click time, so
                // confirming acts on that item even if `currentIndex` changes while the dialog is
                // open.
                val listener = DeletePictureListener(activity, item)
                // Only the positive ("确定", OK) button and its listener are configured here.
                builder.positiveText = "确定"
                builder.positiveListener = listener

                val dialog = MessageDialog<DetachableView>()
                dialog.params = builder
                dialog.showDialog(activity.supportFragmentManager)
            }
            3 -> {
                (obj as TrendsDetailActivity).finish()
            }
            4 -> {
                val activity = obj as TrendsFanActivity
                activity.binding.viewPage.setCurrentItem(0)
                activity.binding.followNum.visibility = View.VISIBLE
                activity.binding.followNum1.visibility = View.GONE
                activity.binding.fanNum.visibility = View.GONE
                activity.binding.fanNum1.visibility = View.VISIBLE
            }
            5 -> {
                val activity = obj as TutorialDetailActivity
                val tutorial = activity.tutorial
                // With no tutorial loaded, the tap does nothing: no report and no launch.
                if (tutorial != null) {
                    // Example: a material name "A" and an article title "B" give "A_B". The same
                    // tag is reported and passed to the launcher, so both events carry one key.
                    val eventTag = tutorial.materialName + "_" + tutorial.articleTitle
                    ClickReportAgent.reportEvent("use_same_shooting", eventTag)
                    TakeSamePhotoActivity.Launcher.launch(
                        activity as BaseActivity,
                        tutorial.autoScript, tutorial.materialName, tutorial.materialId, eventTag
                    )
                    // A video that is still playing is paused by simulating a tap on the
                    // play/pause button, after the launch has been requested.
                    if (activity.binding.vvVideo.isPlaying()) {
                        activity.binding.playPauseButton.performClick()
                    }
                }
            }
            6 -> {
                // This is the `ExhibitionHallActivity` from the `index.fragment` package, not the
                // one used by branch 0.
                val activity = obj as com.milaren.asp.ui.index.fragment.ExhibitionHallActivity
                // `UserInfoRefreshHandler` wraps this activity and is handed to the navigator
                // along with the `HeadPreviewActivity` launch.
                ActivityNavigator.startActivity(activity, HeadPreviewActivity::class.java, null,
                    com.milaren.asp.ui.index.fragment.UserInfoRefreshHandler(activity)
                )
            }
            7 -> {
                (obj as PreviewActivity).finish()
            }
            8 -> {
                val fragment = obj as PhotoFragment
                // Tapping toggles edge mode. Entering it clears the previous mode, selects edge
                // and resets the edge-size slider to 0. Leaving it sets mode `none` and only
                // clears.
                if (fragment.adjustMode != PhotoFragment.EdgeMode.edge) {
                    fragment.adjustMode = PhotoFragment.EdgeMode.edge
                    // When `callback` is null, the `?.` calls are skipped, but the mode field and
                    // the menu state still change.
                    fragment.callback?.onModeCleared()
                    fragment.callback?.onEdgeSelected()
                    fragment.binding.sbvEdgeSize.setCurrentValue(0)
                } else {
                    fragment.adjustMode = PhotoFragment.EdgeMode.none
                    fragment.callback?.onModeCleared()
                }
                // The menu is refreshed on both paths, so it always reflects the new `adjustMode`.
                fragment.updateMenuState()
            }
            9 -> {
                (obj as PreviewOneKeyBeautifyImageActivity).onBackPressed()
            }
            10 -> {
                val activity = obj as PreviewOneKeyBeautifyImageV2Activity
                // A new `FeatureUseManager` is created on each tap. `LoginGateAction` wraps the
                // activity and is passed as the callback for this permission request.
                FeatureUseManager().requestUse(
                    App.mUsePermissions,
                    activity.supportFragmentManager,
                    callback = PreviewOneKeyBeautifyImageV2Activity.LoginGateAction(activity)
                )
            }
            11 -> {
                val dialog = obj as CropCustomizeProportionDialog
                // The adapter is reloaded from stored crop proportions on every tap, so the popup
                // always lists the latest saved entries. An empty list shows no popup.
                dialog.adapter5.setList(PreferencesUtil.getCropProportion())
                if (dialog.adapter5.itemCount > 0) {
                    val listPopWindow = PopupWindow(dialog.requireActivity())
                    listPopWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    listPopWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    listPopWindow.setFocusable(true)
                    listPopWindow.setOutsideTouchable(true)
                    // The layout is inflated without a parent, so its root layout params are not
                    // applied from a container.
                    val mView = dialog.layoutInflater.inflate(R.layout.dialog_crop_list_change, null)
                    // The `RecyclerView` from the popup layout is held in `tvTitle`; it gets the
                    // entrance animation, a vertical `LinearLayoutManager` and the dialog's
                    // adapter.
                    val tvTitle = mView.findViewById<View>(R.id.rv_list) as RecyclerView
                    val anim = AnimationUtils.loadAnimation(dialog.requireActivity(), R.anim.popout_show)
                    tvTitle.startAnimation(anim)
                    val manager = LinearLayoutManager(dialog.requireActivity())
                    tvTitle.layoutManager = manager
                    listPopWindow.setBackgroundDrawable(null)
                    val adapter = dialog.adapter5
                    // `ProportionPickListener` gets the adapter, the dialog and this popup (held
                    // in an `ObjectRef`), which gives item clicks access to the popup.
                    adapter.setOnItemClickListener(ProportionPickListener(adapter, dialog, Ref.ObjectRef<Any>().apply { element = listPopWindow }))
                    tvTitle.setAdapter(adapter)
                    // A tap anywhere on the content root that the list does not consume dismisses
                    // the popup.
                    mView.setOnClickListener { listPopWindow.dismiss() }
                    listPopWindow.setContentView(mView)
                    // The popup is anchored below `llCustomize` with zero offsets and
                    // `Gravity.CENTER`.
                    listPopWindow.showAsDropDown(dialog.binding.llCustomize, 0, 0, Gravity.CENTER)
                    listPopWindow.update()
                }
            }
            12 -> {
                (obj as VipFragment<*>).onCloseClick?.invoke()
            }
            13 -> {
                val fragment = obj as CloneSizeFragment
                // Each binding view is nullable, and a missing view is skipped by `?.`.
                // `tvCloneSelect` takes colour `c25231D` with `select_left2_icon`, while `tvClone`
                // takes `cFF998F` with `copy_left_icon`.
                fragment.binding.tvCloneSelect?.setTextColor(ResourceUtils.getAppColor(R.color.c25231D))
                val drawable = fragment.resources.getDrawable(R.mipmap.select_left2_icon)
                fragment.binding.tvCloneSelect?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

                fragment.binding.tvClone?.setTextColor(ResourceUtils.getAppColor(R.color.cFF998F))
                val copy = fragment.resources.getDrawable(R.mipmap.copy_left_icon)
                fragment.binding.tvClone?.setCompoundDrawablesWithIntrinsicBounds(null, copy, null, null)

                // The listener is told about the cancel after both labels have been restyled; it
                // is skipped when `selectionListener` is null.
                fragment.selectionListener?.onCloneCancelled()
            }
            14 -> {
                val panel = obj as LassoPanel
                // The shape is refreshed only when it actually changes, so repeated taps on
                // polygon do no work.
                if (panel.shape != LassoPanel.Shape.polygon) {
                    panel.shape = LassoPanel.Shape.polygon
                    panel.refreshShape()
                }
            }
            15 -> {
                val fragment = obj as SingleBgFragment
                // The photo picker's result is cast to `ActivityResult`, and a new
                // `CropImageResultHandler` for this fragment handles it. The fragment's activity
                // must be a `BaseActivity`.
                SelectPhotoNewActivity.launchWithCamera(fragment.activity as BaseActivity, true) { CropImageResultHandler(fragment).invoke(it as ActivityResult) }
            }
            16 -> {
                val fragment = obj as ReflectionPanelFragment
                // This is the same flow as branch 15, but the result goes to
                // `CropLaunchResultHandler` for the reflection panel.
                SelectPhotoNewActivity.launchWithCamera(fragment.activity as BaseActivity, true) { CropLaunchResultHandler(fragment).invoke(it as ActivityResult) }
            }
            17 -> {
                (obj as ShadowMenuFragment).showOffsetMenu()
            }
            18 -> {
                (obj as SmartHdFragment).onDegreeChanged?.invoke(4)
            }
            19 -> {
                (obj as OneKeyBeautifyActivity).finish()
            }
            20 -> {
                val activity = obj as SceneGraphActivity
                // The edited body is captured first, so it reflects the screen before any cached
                // bitmaps are replaced.
                val capturedBitmapData: Bitmap = activity.captureBodyBitmap()
                val refinedSource = App.cacheSceneGraphOriginalBitmap
                // A cached original is preferred and copied as a mutable `ARGB_8888` bitmap.
                // Otherwise the image at `originalPath` is decoded.
                val baseBitmap: Bitmap? = if (refinedSource != null) {
                    refinedSource.copy(Bitmap.Config.ARGB_8888, true)
                } else {
                    activity.originalPath.takeIf {
                        // A blank path, or the "cacheBitmap" marker that this branch itself passes
                        // as the path below, is not decoded as a file, and the base stays null.
                        it.isNotBlank() && it != "cacheBitmap"
                    }?.let { path ->
                        runCatching { BitmapLoader.loadBitmapUpright(path) }
                            .onFailure { error ->
                                Logger2.i(
                                    "cutout-adjust",
                                    DecodeFailureMessage(path, error)
                                )
                            }
                            .getOrNull()
                    }
                }
                // The cache gets its own copy, separate from `baseBitmap`, which is used in the
                // log call below. A null base clears the cached original.
                App.cacheSceneGraphOriginalBitmap = baseBitmap?.copy(Bitmap.Config.ARGB_8888, true)
                // The launch below names "cacheBitmap" as its path rather than a file, and a copy
                // of the captured body is stored in this static field.
                App.cacheBitmap = capturedBitmapData.copy(Bitmap.Config.ARGB_8888, true)
                Logger2.i(
                    "cutout-adjust",
                    SceneGraphActivity.CutoutAdjustLog(activity, baseBitmap, capturedBitmapData)
                )
                // `needSave` is false and the scene tag names the scene-graph cutout edit; the
                // product code is the name of the activity's `productType`.
                val launchOptions = AdjustParams().apply {
                    setPath("cacheBitmap")
                    setScene("scene_graph_cutout_edit")
                    setNeedSave(false)
                    setProductCode(activity.productType.name)
                }
                // `OnPathPicked` wraps the activity and is passed as the result callback for the
                // adjust screen.
                PhotoAdjustActivity.launch(
                    activity,
                    launchOptions,
                    SceneGraphActivity.OnPathPicked(activity)
                )
            }
            21 -> {
                val rgbView = obj as AdjustRGBView
                // This selects the red channel: only its value text uses the highlight colour, and
                // only its seek bar stays visible.
                rgbView.redValue.setTextColor(ResourceUtils.getAppColor(R.color.cFF998F))
                rgbView.greenValue.setTextColor(ResourceUtils.getAppColor(R.color.c25231D))
                rgbView.blueValue.setTextColor(ResourceUtils.getAppColor(R.color.c25231D))
                rgbView.redSeekBar.setVisibility(View.VISIBLE)
                rgbView.greenSeekBar.setVisibility(View.GONE)
                rgbView.blueSeekBar.setVisibility(View.GONE)
            }
            22 -> {
                val fragment = obj as AdjustFragment
                // When `canReset` is false, the tap changes nothing.
                if (fragment.canReset) {
                    // Integer division puts the bar at the midpoint: max 100 gives 50, and max 101
                    // also gives 50.
                    fragment.binding.sbBar.progress = fragment.binding.sbBar.max / 2

                    val view = fragment.binding.ivMiddle
                    fragment.selectSizeView(view)

                    // The stored strength and the value passed to `refine` are the same string
                    // "0.8", applied with the fragment's current mode and layer.
                    fragment.strength = "0.8"
                    fragment.refine(
                        fragment.mode,
                        fragment.layer,
                        "0.8"
                    )
                }
            }
            23 -> {
                // The `run` block only scopes the local values of this branch.
                run {
                    val activity = obj as PuzzleMainActivity
                    // The item picker is hidden and the function bar shown, and reset is hidden in
                    // favour of save.
                    activity.binding.llPuzzleItem.visibility = View.GONE
                    activity.binding.llPuzzleFunction.visibility = View.VISIBLE
                    activity.mTvReset.visibility = View.GONE
                    activity.mViewSave.visibility = View.VISIBLE
                    val fragmentHolder = activity.fragmentHolder
                    val fragBean = fragmentHolder.currentItem
                    val manager = activity.fragmentAdapter
                    // With no current item, no fragment is switched and `currentItem` is left as
                    // it was.
                    if (fragBean != null) {
                        when (fragBean.puzzleType) {
                            PuzzleType.layout -> {
                                val layoutEditFragment = fragmentHolder.layoutEdit
                                if (layoutEditFragment != null) {
                                    activity.layoutEditFragment = layoutEditFragment
                                    manager.showOrAddFragment(R.id.clPuzzleMain, layoutEditFragment)
                                    // Layout and poster fragments are recorded on the activity,
                                    // shown in `clPuzzleMain` and reset with `false`.
                                    layoutEditFragment.resetPuzzle(false)
                                }
                            }
                            PuzzleType.poster -> {
                                val posterFragment = fragmentHolder.posterFrag
                                if (posterFragment != null) {
                                    activity.posterFragment = posterFragment
                                    manager.showOrAddFragment(R.id.clPuzzleMain, posterFragment)
                                    posterFragment.resetPuzzle(false)
                                }
                            }
                            else -> {
                                val freeFragment = fragmentHolder.freeFrag
                                if (freeFragment != null) {
                                    activity.freeFragment = freeFragment
                                    // Any other puzzle type shows the free fragment in
                                    // `fl_no_resize` with its stickers locked. A null
                                    // `beautifyView` throws here.
                                    freeFragment.beautifyView!!.stickerView.setLocked(true)
                                    manager.showOrAddFragment(R.id.fl_no_resize, freeFragment)
                                }
                            }
                        }
                        activity.currentItem = fragBean
                    }
                    // These checks run whether or not an item was found, so they act on whatever
                    // fragment the adapter reports as current after the switch.
                    if (manager.currentFragment is PuzzleLayoutEditFragment) {
                        activity.layoutEditFragment?.resetPuzzle(false)
                    }
                    if (manager.currentFragment is PosterEditFragment) {
                        activity.posterFragment?.resetPuzzle(false)
                    }
                    if (manager.currentFragment is ImageEditFragment) {
                        activity.showOnlineOperation()
                    }
                }
            }
            24 -> {
                val fragment = obj as MaterialLibraryFragment
                // The edit menu opens only while `clEdit` is gone; otherwise the tap does nothing.
                if (fragment.binding.clEdit.getVisibility() == View.GONE) {
                    val mView =
                        LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_edit, null)
                    val listPopWindow = PopupWindow(fragment.requireContext())
                    listPopWindow.setFocusable(true)
                    listPopWindow.setOutsideTouchable(true)
                    listPopWindow.setBackgroundDrawable(null)
                    listPopWindow.setContentView(mView)
                    // The width comes from the `x160` dimension. The drop-down is offset by the
                    // `y10` dimension on both axes from `llType`.
                    listPopWindow.width = ResourceUtils.getAppDimension(R.dimen.x160).toInt()
                    listPopWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    listPopWindow.showAsDropDown(
                        fragment.binding.llType, ResourceUtils.getAppDimension(R.dimen.y10).toInt(),
                        ResourceUtils.getAppDimension(R.dimen.y10).toInt()
                    )

                    // Each of the four buttons gets a listener carrying the fragment, a fixed code
                    // and this popup. A button missing from the layout gets no listener.
                    mView.findViewById<View>(R.id.btnDelete)
                        ?.setOnClickListener(BranchClickListener(fragment, 7, listPopWindow))
                    mView.findViewById<View>(R.id.btnAdd)
                        ?.setOnClickListener(SwitchClickListener(fragment, 6, listPopWindow))
                    mView.findViewById<View>(R.id.btn_edit)
                        ?.setOnClickListener(DialogClickListener(fragment, 4, listPopWindow))
                    mView.findViewById<View>(R.id.btnBatch)
                        ?.setOnClickListener(ActionClickListener(fragment, 2, listPopWindow))
                }
            }
            25 -> {
                val activity = obj as TestCameraMacroActivity
                // Without camera permission, the permission is requested with request code 1 and
                // this branch stops. The camera screen opens only on a tap made while permission
                // is held.
                if (!activity.hasCameraPermission()) {
                    ActivityCompat.requestPermissions(activity, arrayOf<String>("android.permission.CAMERA"), 1)
                    return
                }
                // The camera id preference is written before `CameraActivity` starts.
                PreferenceStore.put(activity.getApplicationContext(), "cameraId", "2")
                activity.startActivity(Intent(activity, CameraActivity::class.java))
            }
            26 -> {
                val activity = obj as AboutUsActivity
                val bundle = Bundle()
                // The bundle keys come from the `web_url` and `title` string resources. The page
                // title reads "产品简介" (product introduction).
                bundle.putString(activity.getString(R.string.web_url), "https://www.app.example/photo/intro.html")
                bundle.putString(activity.getString(R.string.title), "产品简介")
                ActivityNavigator.startActivity(activity, WebActivity::class.java, bundle)
            }
            27 -> {
                val activity = obj as BindAccountActivity
                val phone = activity.binding.edtBindAccountPhone.getText().toString().trim()
                // After trimming, the input must be exactly 11 characters. Only the length is
                // checked, so 10 or 12 characters are rejected.
                if (phone.isNullOrEmpty() || phone.length != 11) {
                    // The toast asks the user to enter a correct phone number.
                    ToastUtil.show("请输入正确的手机号")
                    return
                }
                // `BindAccountRequestCallback` wraps the activity and receives the outcome of the
                // code request for the trimmed number.
                ApiRequests.requestPhoneCode(3, BindAccountRequestCallback(activity), phone)
            }
            28 -> {
                val activity = obj as ChangePasswordActivity
                // The check is exact equality with text-plus-password. Any other input type,
                // including the visible variant set below, takes the `else` path, so taps
                // alternate between the two states.
                if (activity.binding.edtPassword.getInputType() == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    activity.binding.ivShowPassword.setColorFilter(
                        ResourceUtils.getAppColor(
                            R.color.cFF998F
                        )
                    )
                    // The visible state sets `TYPE_TEXT_VARIATION_VISIBLE_PASSWORD` alone as the
                    // input type, and the eye icon is tinted `cFF998F`.
                    activity.binding.edtPassword.setInputType(
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    )
                } else {
                    activity.binding.ivShowPassword.setColorFilter(
                        ResourceUtils.getAppColor(
                            R.color.c6D6350
                        )
                    )
                    // The hidden state restores text-plus-password and tints the icon `c6D6350`.
                    activity.binding.edtPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }

                // After either switch, the cursor is put at the end of the current text.
                activity.binding.edtPassword.setSelection(
                    activity.binding.edtPassword.getText().length
                )
            }
            else -> {
                // This does the same show/hide toggle as branch 28 for the login screen. Here the
                // input type is changed before the tint in the visible case, which gives the same
                // end state.
                val activity = obj as LoginActivity
                if (activity.binding.edtPassword.getInputType() == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    activity.binding.edtPassword.setInputType(
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    )
                    activity.binding.ivShowPassword.setColorFilter(
                        ResourceUtils.getAppColor(
                            R.color.cFF998F
                        )
                    )
                } else {
                    activity.binding.ivShowPassword.setColorFilter(
                        ResourceUtils.getAppColor(
                            R.color.c6D6350
                        )
                    )
                    activity.binding.edtPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }

                // As in branch 28, the cursor ends up after the last character once the input type
                // has changed.
                activity.binding.edtPassword.setSelection(
                    activity.binding.edtPassword.getText().length
                )
            }
        }
    }
}
