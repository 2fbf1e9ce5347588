/*
 * Routes a click to one of thirty branches chosen by an integer code fixed at construction, each
 * casting the stored target to the one screen, dialog or fragment type it expects and then calling
 * that object's own members. No state lives here besides the two constructor values, so one
 * instance takes the same branch on every click. The pairing of code and target type is kept only
 * by the callers: a mismatched pair fails with a ClassCastException at the cast, and any code not
 * listed, negative ones included, falls to the final branch for CropImageV2Activity. Several
 * branches start network calls, coroutines, dialogs or activity launches whose results arrive
 * later through callbacks held by the target.
 */
package app.ui.listeners

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.config.ConfigUtils
import app.crop.CropCustomizeProportionDialog
import app.crop.MoreMenuDialog
import app.crop.OneKeyBeautifyCancelDialog
import app.dialog.ColorPickerDialog
import app.dialog2.HintDialog
import app.featureusage.DeviceInfo
import app.geo.Enums
import android.graphics.Bitmap
import kotlinx.coroutines.launch
import app.material.MaterialLibraryFragment
import app.material.TouchBlocker
import app.material.WearHistoryActions
import androidx.activity.result.ActivityResult
import navigation.ActivityNavigator
import androidx.core.app.ActivityCompat
import app.screen.ToastUtil
import prefs.PreferenceStore
import app.ui.menu.AdjustMirrorMenuFragment
import app.ui.menu.CloneSizeFragment
import app.ui.menu.CropImageResultHandler
import app.ui.menu.ErasePenPanelFragment
import app.ui.menu.ReflectionPanelFragment
import app.ui.menu.SingleBgFragment
import app.ui.menu.SmartHdFragment
import app.ui.effect.WatermarkFragment
import app.user.BindAccountCallback
import json.JsonUtil
import com.easy.core.AppConfig
import ui.base.BaseActivity
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.PuzzleType
import com.milaren.asp.net.ApiClient
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.index.Preview5Activity
import com.milaren.asp.ui.index.TutorialDetailActivity
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity
import com.milaren.asp.ui.pat.video.PreviewActivity
import com.milaren.asp.ui.photo.PhotoFragment
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageActivity
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity
import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImage8Activity
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity
import scenegraph.dialog.SceneGraphSettingDialog
import com.milaren.asp.ui.puzzle.PuzzleMainActivity
import app.editor.ImageEditFragment
import com.milaren.asp.ui.test.CameraActivity
import com.milaren.asp.ui.test.TestCameraMacroActivity
import com.milaren.asp.ui.user.AboutUsActivity
import com.milaren.asp.ui.user.BindAccountActivity
import com.milaren.asp.ui.user.BluetoothDeviceActivity
import com.milaren.asp.ui.user.CropImageActivity
import com.milaren.asp.ui.user.CropImageV2Activity
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.ui.user.PersonalInfoActivity

/**
 * Shared click listener for several screens; [type] selects the action and [target] is the screen it acts on.
 */
class ClickDispatcher3(
    private val type: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * The clicked view is read only by branch 23, which casts it to TextView to relabel it; every
     * other branch ignores it, so a null view matters only there.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val it = target as Preview5Activity
                it.finish()
            }

            1 -> {
                val it = target as TutorialDetailActivity
                it.finish()
            }

            2 -> {
                val it = target as ExhibitionHallActivity
                ActivityNavigator.startActivity(it, PersonalInfoActivity::class.java)
            }

            3 -> {
                val it = target as PreviewActivity
                // The !! throws when playerWrapper is still null. onReset runs before
                // startPlayback, so every restart follows a reset.
                val player = it.binding.videoView.playerWrapper!!
                player.onReset()
                player.startPlayback()
                // The separate media player is started only once the target reports prepared, and
                // runCatching swallows any exception from start, so a failing start still lets the
                // play icon hide and the play state refresh below.
                if (it.prepared) {
                    runCatching { it.mediaPlayer.start() }
                }
                it.binding.ivPlay.visibility = View.GONE
                it.updatePlayState()
            }

            4 -> {
                val it = target as PhotoFragment
                // Any tool other than eraser switches to eraser, and eraser switches to none
                // rather than back to the earlier tool; with another tool active, two clicks leave
                // none selected. The callback is optional, so the tool changes even when it is
                // null, and updateMenuState runs on both paths.
                if (it.currentTool != PhotoFragment.EditTool.eraser) {
                    it.currentTool = PhotoFragment.EditTool.eraser
                    it.callback?.onEraserEnabled()
                } else {
                    it.currentTool = PhotoFragment.EditTool.none
                    it.callback?.onEraserDisabled()
                }
                it.updateMenuState()
            }

            5 -> {
                val it = target as PreviewOneKeyBeautifyImageActivity
                val bundle = Bundle().apply {
                    // currentPosition goes back to the caller under the key "position" in the
                    // result bundle before the activity finishes.
                    putInt("position", it.currentPosition)
                }
                ActivityNavigator.setResult(it, bundle)
                it.finish()
            }

            6 -> {
                val it = target as PreviewOneKeyBeautifyImageV2Activity
                // The optional loading dialog is shown before the launch, and this branch never
                // hides it; the coroutine runs in the target's lifecycleScope, so it is cancelled
                // if that lifecycle is destroyed.
                it.loadingDialog?.show()
                it.lifecycleScope.launch {
                    it.loadSolvoRiaEffect()
                }
            }

            7 -> {
                val it = target as CropCustomizeProportionDialog
                val width = it.binding.edtWidth.text.toString()
                val height = it.binding.edtHeight.text.toString()
                // Only emptiness is checked, not numeric content, so any text pair passes; width
                // "3" and height "4" report "3" and "4" to the listener and store "3,4".
                if (width.isNotEmpty() && height.isNotEmpty()) {
                    it.selectListener?.onSizeSelected(width, height)
                    val value = "$width,$height"
                    // Only a new "width,height" pair is added and persisted; a repeated pair still
                    // reaches the listener and closes the dialog but writes nothing.
                    if (!it.adapter5.data.contains(value)) {
                        it.adapter5.addData(value)
                        val items =
                            it.adapter5.data.let { if (it.size > 10) it.subList(0, 10) else it }
                        PreferenceStore.put(
                            AppConfig.instance.application.applicationContext,
                            "CropProportion",
                            JsonUtil.toJson(items)
                        )
                    }
                    it.dismiss()
                } else {
                    // An empty width or height leaves the dialog open and only shows a toast.
                    ToastUtil.show("请输入宽高比例")
                }
            }

            8 -> {
                val it = target as MoreMenuDialog
                it.dismiss()
            }

            9 -> {
                val it = target as OneKeyBeautifyCancelDialog
                // The optional cancel listener is notified before the dialog is dismissed.
                it.cancelListener?.onCancel()
                it.dismiss()
            }

            10 -> {
                val it = target as WatermarkFragment
                // Saving is handed to the parent view model's checkLoginAndSave, given this
                // fragment's child fragment manager and the fragment itself.
                it.parentViewModel.checkLoginAndSave(
                    it.childFragmentManager,
                    it
                )
            }

            11 -> {
                val it = target as CloneSizeFragment
                it.refreshCloneButtons()
            }

            12 -> {
                val it = target as ErasePenPanelFragment
                // Invokes the optional tap callback; nothing happens when it is null.
                it.onTapCallback?.invoke()
            }

            13 -> {
                val it = target as AdjustMirrorMenuFragment
                it.resetToDefault()
            }

            14 -> {
                val it = target as SingleBgFragment
                // The cast fails if the fragment has no activity or is hosted by a type other than
                // BaseActivity. The picker's result is cast to ActivityResult and handed to a
                // CropImageResultHandler built around this fragment.
                SelectPhotoNewActivity.launchWithCamera(
                    activity = it.activity as BaseActivity,
                    isShowCamera = true,
                    callback = { result -> CropImageResultHandler(it).invoke(result as ActivityResult) }
                )
            }

            15 -> {
                val it = target as ReflectionPanelFragment
                // The panel listener is notified first, then lastColor is reset to
                // ConfigUtils.DEFAULT_COLOR, so the picker always opens at the default color
                // rather than the one chosen before.
                it.panelListener?.onDismissRequested()
                val selectedColor = ConfigUtils.DEFAULT_COLOR
                it.lastColor = selectedColor
                val listener = app.ui.menu.ReflectionColorCallback(it)
                val args = Bundle()
                val colorPickerDialog = ColorPickerDialog()
                colorPickerDialog.initialColor = selectedColor
                colorPickerDialog.listener = listener
                colorPickerDialog.arguments = args
                // The picker gets an empty arguments bundle and a ReflectionColorCallback bound to
                // this fragment, and is shown on the fragment's child fragment manager.
                colorPickerDialog.showDialog(it.childFragmentManager)
            }

            16 -> {
                val it = target as SmartHdFragment
                // The fixed value 2 goes to the optional callback, so every click sends the same
                // degree.
                it.onDegreeChanged?.invoke(2)
            }

            17 -> {
                val it = target as MoreBeautifyImageWhiteActivity
                it.loadingSticker()
            }

            18 -> {
                val it = target as ShowOneKeyBeautifyImage8Activity
                // A null or empty token opens LoginActivity instead of saving; otherwise the
                // thumbnail adapter's selected position picks the image to save.
                if (App.accessToken.isNullOrEmpty()) {
                    ActivityNavigator.startActivity(it, LoginActivity::class.java)
                } else {
                    it.saveImage(it.thumbnailAdapter.selectedPosition)
                }
            }

            19 -> {
                val it = target as HintDialog
                val checked = it.binding.ckBox.isChecked
                // The checkbox state is stored under "RingThingHitDialog" on every close through
                // this button, checked or not, so unchecking later overwrites an earlier true.
                PreferenceStore.put(AppConfig.instance.application.applicationContext, "RingThingHitDialog", checked)
                it.dismiss()
            }

            20 -> {
                val it = target as SceneGraphActivity
                // Without a body image only a toast appears; otherwise the captured bitmap seeds
                // the settings dialog, whose result returns through an OnBitmapReady callback
                // bound to this activity and invoked by branch 21.
                if (!it.binding.bodyView.hasBody()) {
                    ToastUtil.show("请先选择要融合的图片")
                } else {
                    val bitmap = it.captureBodyBitmap()
                    val dialog = SceneGraphSettingDialog(bitmap)
                    dialog.bitmapCallback = it.OnBitmapReady(it)
                    dialog.showDialog(it.supportFragmentManager)
                }
            }

            21 -> {
                val it = target as SceneGraphSettingDialog
                val cropped = it.binding.cropImageView.getCroppedBitmap()
                val adapter = it.binding.rcSize.adapter as SceneGraphSettingDialog.SizeAdapter
                // Scaling applies only when a size item past index 0 is selected and both target
                // dimensions are positive; position 2 with 600 by 800 yields a filtered 600 by 800
                // bitmap, while position 0 or a zero dimension keeps the crop unchanged. The !!
                // throws if the result is null.
                val processed = (if (adapter.selectedPosition > 0 && it.cropWidth > 0 && it.cropHeight > 0) {
                    Bitmap.createScaledBitmap(cropped, it.cropWidth, it.cropHeight, true)
                } else {
                    cropped
                })!!
                // The bitmap reaches the callback before the dialog closes; with no callback set,
                // the bitmap is dropped and the dialog still closes.
                it.bitmapCallback?.invoke(processed)
                it.dismiss()
            }

            22 -> {
                val it = target as PuzzleMainActivity
                // Tabs switch to free mode first. On first use the pager adapter is created,
                // cached in freeAdapter and tied to the tab layout; later clicks instead show the
                // cached free fragment in main_content and copy its imageConfig into currentItem,
                // skipping both when freeFragment is null.
                it.updateTabs(PuzzleType.free)
                val existingAdapter = it.freeAdapter
                val fragManager = it.fragmentAdapter
                if (existingAdapter == null) {
                    val pagerAdapter = it.FreePagerAdapter()
                    it.freeAdapter = pagerAdapter
                    it.binding.vpPuzzleFreeViewPager.adapter = pagerAdapter
                    pagerAdapter?.attachTabMediator(
                        it.binding.tbPuzzleFreeTitle,
                        it.binding.vpPuzzleFreeViewPager
                    )
                } else {
                    val targetFragment = it.freeFragment
                    if (targetFragment != null) {
                        val container = R.id.main_content
                        fragManager.showOrAddFragment(container, targetFragment)
                        // The !! throws if the free fragment has no image config.
                        it.currentItem = targetFragment.imageConfig!!
                    }
                }
                val activeFragment = fragManager.currentFragment
                // Whenever the current fragment is an ImageEditFragment, its sticker view
                // is unlocked, whichever path was taken above. The !! throws if beautifyView is
                // null.
                if (activeFragment is ImageEditFragment) {
                    (activeFragment as ImageEditFragment).beautifyView!!.stickerView.setLocked(false)
                }
            }

            23 -> {
                val it = target as MaterialLibraryFragment
                val fragment = it.adapter.currentFragment
                val historyFragment = fragment as? WearHistoryActions<*>
                // Edit mode opens only when the current page implements WearHistoryActions and
                // toggleEditMode returns true; any other page, or a false return, takes the
                // leaving path.
                val shouldEnterEdit = historyFragment?.toggleEditMode() == true
                if (shouldEnterEdit) {
                    it.binding.clEdit.visibility = View.VISIBLE
                    it.binding.tvDeleteNum.text = "已选0项"
                    (v as TextView).text = "取消"
                    it.binding.tabLayout.setEnabled(false)
                    // While editing, TouchBlocker is set as the tab layout's touch listener and
                    // every tab view inside its first child is disabled; the other path clears the
                    // listener and enables them again.
                    it.binding.tabLayout.setOnTouchListener(TouchBlocker())
                    for (i in 0 until it.binding.tabLayout.getTabCount()) {
                        (it.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                            .isEnabled = false
                    }
                    // The selection counter text and the select-all box are reset each time edit
                    // mode opens; leaving edit mode leaves them as they are.
                    it.binding.checkAll.isChecked = false
                } else {
                    it.binding.clEdit.visibility = View.GONE
                    (v as TextView).text = "管理"
                    it.binding.tabLayout.setEnabled(true)
                    it.binding.tabLayout.setOnTouchListener(null)
                    for (i in 0 until it.binding.tabLayout.getTabCount()) {
                        (it.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i).isEnabled =
                            true
                    }
                }
            }

            24 -> {
                val it = target as TestCameraMacroActivity
                if (!it.hasCameraPermission()) {
                    // Without permission only the request is sent, with request code 1, and this
                    // click does not open the camera.
                    ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.CAMERA), 1)
                } else {
                    // "cameraId" is stored as the string "1" before CameraActivity starts, so the
                    // value is already in place when that screen opens.
                    PreferenceStore.put(it.applicationContext, "cameraId", "1")
                    it.startActivity(Intent(it, CameraActivity::class.java))
                }
            }

            25 -> {
                val it = target as AboutUsActivity
                // Each click raises clickCount by one and this branch never resets it; counts one
                // to four change nothing, the fifth shows tvTest, and later clicks keep it
                // visible.
                val count = it.clickCount + 1
                it.clickCount = count
                if (it.clickCount >= 5) {
                    it.binding.tvTest.visibility = View.VISIBLE
                }
            }

            26 -> {
                val it = target as BindAccountActivity
                val phone = it.binding.edtBindAccountPhone.text.toString().trim()
                // The trimmed phone must be exactly 11 characters; its content is not checked
                // here, and the code only has to be non-empty.
                if (phone.isNotEmpty() && phone.length == 11) {
                    val code = it.binding.edtBindAccountCode.text.toString().trim()
                    if (code.isNotEmpty()) {
                        // Missing intent extras become empty strings, so every parameter is always
                        // sent.
                        val bindType = it.intent.getStringExtra("bindType") ?: ""
                        val unionId = it.intent.getStringExtra("unionId") ?: ""
                        val openId = it.intent.getStringExtra("openId") ?: ""
                        val nickname = it.intent.getStringExtra("nickName") ?: ""
                        val imageUrl = it.intent.getStringExtra("imageUrl") ?: ""
                        val alipayUserId = it.intent.getStringExtra("alipayUserId") ?: ""
                        it.loadingDialog.show()
                        val callback = BindAccountCallback(it)
                        val deviceNumber = DeviceInfo.getDeviceId()
                        // androidid is the device number passed through
                        // ConfigUtils.hashDeviceNumber, so both the raw and the hashed form are
                        // sent.
                        val androidId = ConfigUtils.hashDeviceNumber(deviceNumber)
                        val params = Enums.buildParams(phone, "phoneNum", code, "code")
                        // Each put passes the value first and the key second, the same order
                        // buildParams uses, and the map is signed only after every entry is in
                        // place.
                        params.put(bindType, "bindType")
                        params.put(unionId, "unionId")
                        params.put(openId, "openId")
                        params.put(nickname, "nickName")
                        params.put(imageUrl, "imageUrl")
                        params.put(alipayUserId, "alipayUserId")
                        params.put("Android", "osType")
                        params.put(deviceNumber, "deviceNumber")
                        params.put(androidId, "androidid")
                        val signedParams = params.buildSignedParams()
                        val apiService = ApiClient.client
                        val call = apiService.bindWechatUser(signedParams)
                        // The request runs asynchronously with BindAccountCallback taking the
                        // response; this branch never hides the loading dialog it showed.
                        call.enqueue(callback)
                    } else {
                        ToastUtil.show("请输入验证码")
                    }
                } else {
                    ToastUtil.show("请输入正确的手机号")
                }
            }

            27 -> {
                val it = target as BluetoothDeviceActivity
                // All work, including any location check, is delegated to checkLocationAndScan.
                it.checkLocationAndScan()
            }

            28 -> {
                val it = target as CropImageActivity
                // The done button is disabled before the crop starts, so repeated taps cannot
                // start a second crop; this branch never enables it again.
                it.binding.buttonDone.setEnabled(false)
                it.binding.cropImageView.crop(it.sourceUri).execute(it.mCropCallback)
            }

            else -> {
                // Fallback for every type value not listed above. updateTabIcons runs before this
                // tab's icon is set, so the selected icon set below is not overwritten; the custom
                // ratio 100 by 150 equals 2:3, and cropMode is set to 4 last.
                val it = target as CropImageV2Activity
                it.updateTabIcons()
                it.binding.cropImageView.setCustomRatio(100, 150)
                it.binding.cropImageView.setInitialFrameScale(1f)
                val iconRes = R.mipmap.ic_crop_4_selected
                val icon = it.resources.getDrawable(iconRes)
                it.binding.tvAdjustCrop23.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    icon,
                    null,
                    null
                )
                it.viewModel.cropMode.value = 4
            }
        }
    }
}
