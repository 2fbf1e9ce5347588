/*
 * Routes clicks from many screens and dialogs through one View.OnClickListener: the constructor's
 * kind picks a branch in onClick, and target is cast to the type that branch expects, so a
 * mismatched pair fails with a ClassCastException only when the button is tapped. Most branches
 * dismiss a dialog or finish an activity. Others save or share bitmaps, fill Bundles and start
 * activities through ActivityNavigator, swap adapters, show popups and message dialogs, or launch
 * coroutines. The router keeps no state of its own; each branch reads and writes fields of its
 * target, and a few also touch shared state such as config.AppConfig, SharedRegistry, App and
 * PhotoAdjustFragment.callback. Any kind outside 0 to 28 falls to the else branch, which treats
 * target as a PhotoAdjustFragment.
 */
package dialog

import app.permission.PermissionUtils

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ixlalor.ModelPopupDismissListener
import app.authority.ClickReportAgent
import app.clicks.UserCenterFragment
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.IxlaLorFilterOption
import com.milaren.asp.databinding.ActivityIxlaLorModelBinding
import com.milaren.asp.databinding.ActivityCredentialCameraBinding
import com.milaren.asp.databinding.ActivityCredentialMakingBinding
import com.milaren.asp.databinding.ActivityMainBinding
import com.milaren.asp.databinding.ActivitySelectPhotoBinding
import com.milaren.asp.databinding.ActivityVideoPreview2Binding
import com.milaren.asp.databinding.FragmentPhotoAdjustRemoveBgBinding
import com.milaren.asp.filtertools.AddFilterActivity
import com.milaren.asp.filtertools.AddFilterConfigurationActivity
import com.milaren.asp.ui.CredentialPhoto.CredentialCameraActivity
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity
import com.milaren.asp.ui.CredentialPhoto.CredentialsHandleIngActivity
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity
import com.milaren.asp.ui.ixlalor.IxlaLorTryOnActivity
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.custom.MyCustomActivity
import com.milaren.asp.ui.custom.MyCustomCallback
import com.milaren.asp.ui.custom.OrderManageActivity
import com.milaren.asp.ui.cutout.BatchCutoutActivity
import com.milaren.asp.ui.cutout.CutoutActivity
import com.milaren.asp.ui.solvoRia.AIChatActivity
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity
import com.milaren.asp.ui.index.BackgroundTasksActivity
import com.milaren.asp.ui.index.ExhibitionHallActivity
import com.milaren.asp.ui.index.MainActivity
import com.milaren.asp.ui.index.Preview3Activity
import com.milaren.asp.ui.index.PublishProductActivity
import com.milaren.asp.ui.pat.video.PreviewActivity
import com.milaren.asp.ui.photo.PhotoAdjustFragment
import com.milaren.asp.ui.puzzle.PuzzleMainActivity
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.ui.user.PersonalInfoActivity
import com.umeng.analytics.MobclickAgent
import app.crop.SaveSuccessDialog
import app.solvoria.AIChatDialogListener
import app.solvoria.AIChatPointsCheck
import app.solvoria.RegenerateTask
import com.bumptech.glide.request.RequestOptions
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import callback.ResultCallback
import storage.BitmapFileWriter
import storage.DataColumnHelper
import json.JsonUtil
import kotlin.jvm.internal.Ref
import livedata.SharedRegistry
import logging.Logger2
import media.AppState
import navigation.ActivityNavigator
import app.dialog.GraphicClickAction
import app.dialog.SavePhotoDialog
import app.dialog.LoadingGifDialog
import app.dialog.MatchPublishDialog
import app.dialog.PhotoSaveDialog
import app.dialog.PhotoSizeDialog
import app.dialog.PointsDetailDialog
import app.dialog.ResultDialog
import app.dialog.SelectTimeDialog
import app.dialog.ShareDialog
import app.dialog.ShareVipDialog2
import preview.SaveVideoTask
import app.video.preview.VideoPathMessage
import app.promotion.PromotionOrderFragment
import bitmaputil.BitmapScaler
import app.screen.BundleHolder
import app.screen.ResourceUtils
import app.screen.ToastUtil
import app.utils.share.ShareHelper
import app.toolbar.DefaultToolbar
import kotlinx.coroutines.Dispatchers
import java.io.File

/**
 * Shared click listener for many screens: [kind] selects the handler and [target] is the screen or dialog it acts on.
 */
class ViewClickRouter(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * The clicked view p is never read, so the outcome depends only on kind and target; each
     * button gets its own router instance that fixes what it does.
     */
    override fun onClick(p: View?) {
        when (kind) {
            // Kind 0 accepts any BaseDialogFragment, so one code serves every dialog whose close
            // button only needs to dismiss.
            0 -> {
                val dialog = target as BaseDialogFragment
                dialog.dismiss()
            }
            1 -> {
                val dialog = target as PointsDetailDialog
                dialog.dismiss()
            }
            2 -> {
                val dialog = target as PhotoSizeDialog
                // The callback receives false before the dialog is dismissed.
                dialog.callback.invoke(false)
                dialog.dismiss()
            }
            3 -> {
                val dialog = target as PhotoSaveDialog
                dialog.dismiss()
                // The app-wide flag is set before the LiveData is published, so an observer that
                // reacts to the event already sees photoSaved as true.
                config.AppConfig.photoSaved = true
                val liveDataMap = SharedRegistry.InstanceHolder.instance.cache
                // The entry is created lazily on first use so the cast below never meets a missing
                // key; later clicks reuse the same instance, which keeps already registered
                // observers attached.
                if (!liveDataMap.containsKey("pictureSaveSuccessLiveData")) {
                    liveDataMap.put("pictureSaveSuccessLiveData", MutableLiveData<Boolean?>())
                }
                (liveDataMap.get("pictureSaveSuccessLiveData") as MutableLiveData<Boolean?>).value = true
                // The host activity is finished only after the save event has been posted.
                dialog.requireActivity().finish()
            }
            4 -> {
                val dialog = target as SavePhotoDialog
                // Files are written as JPEG unless savePng is set, in which case PNG is used.
                var format = Bitmap.CompressFormat.JPEG
                if (dialog.savePng) {
                    format = Bitmap.CompressFormat.PNG
                }
                val bitmap = dialog.bitmap
                // The bitmap is passed through BitmapScaler.scaleDown with 500 before being
                // written to the cache; a null bitmap goes to saveToCacheAs as null and that
                // method decides the outcome.
                val path = BitmapFileWriter.saveToCacheAs(format, if (bitmap != null) BitmapScaler.scaleDown(bitmap, 500) else null)
                val uri = DataColumnHelper.getUri(File(path))
                // If no Uri can be made for the written file, nothing is shared and the dialog
                // stays open.
                if (uri != null) {
                    val intent = Intent()
                    intent.setAction("android.intent.action.SEND")
                    intent.putExtra("android.intent.extra.STREAM", uri)
                    intent.addFlags(1)
                    intent.setType("image/*")
                    dialog.startActivity(Intent.createChooser(intent, "Here is the title of Select box"))
                }
            }
            5 -> {
                val dialog = target as LoadingGifDialog
                dialog.dismiss()
                // The dismiss listener is notified after the dialog closes, and only if one was
                // set.
                dialog.onDismissListener?.onDismissed()
            }
            6 -> {
                val dialog = target as ResultDialog
                dialog.dismiss()
            }
            7 -> {
                val dialog = target as ShareDialog
                val share = dialog.shareBitmap
                if (share != null) {
                    // Storage permission is checked only when there is a bitmap to save; if it is
                    // not yet granted, the dialog's GraphicClickAction is handed to the permission
                    // check and this click ends without saving or dismissing.
                    if (!PermissionUtils.ensureStoragePermission(dialog, GraphicClickAction(dialog))) return
                }
                // For shareType 0 the analytics event is sent before either the save path or the
                // web page path runs.
                if (dialog.shareType == 0) {
                    MobclickAgent.onEvent(dialog.context, "E_use_share_wxlink")
                }
                val savedUri: String?
                if (dialog.shareBitmap != null) {
                    dialog.activity
                    val bitMap: Bitmap = dialog.shareBitmap!!
                    val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
                    // The bitmap is saved to the album as JPEG and recycled straight away, so the
                    // dialog's shareBitmap can't be drawn or saved again after this click, whether
                    // or not the save succeeded.
                    val uriOrNull: Uri? = BitmapFileWriter.saveToAlbum(bitMap, format)
                    bitMap.recycle()
                    savedUri = uriOrNull?.toString()
                    if (savedUri != null) {
                        dialog.dismiss()
                        val fm = dialog.parentFragmentManager
                        // If a SaveSuccessDialog is already showing under that tag, no second one
                        // is added; the share dialog has already been dismissed at this point.
                        if (fm.findFragmentByTag("SaveSuccessDialog") != null) {
                            return
                        }
                        val photoSaveDialog = SaveSuccessDialog()
                        val args = Bundle()
                        args.putBoolean("finish_activity", false)
                        photoSaveDialog.arguments = args
                        photoSaveDialog.show(fm, "SaveSuccessDialog")
                        // The early return skips the final dismiss, which already happened above.
                        return
                    } else {
                        // On a failed save a toast is shown and control falls through to the
                        // dismiss at the end of the branch.
                        ToastUtil.show("保存失败")
                    }
                } else {
                    if (dialog.shareType == 0) {
                        // Without a bitmap, shareType 0 shares a web page, passing 1 first and
                        // then subtitle, title and description in that order; any other type sends
                        // 3 to the dialog's callback, which may be null.
                        ShareHelper.shareWebpage(1, dialog.subtitle, dialog.title, dialog.description)
                    } else {
                        val listener = dialog.callback as ResultCallback<Int>?
                        listener?.onResult(3)
                    }
                }
                // Reached only after a failed save or a share without a bitmap; a successful save
                // returns earlier.
                dialog.dismiss()
            }
            8 -> {
                val dialog = target as MatchPublishDialog
                // Dialog fields are mapped to different extra keys: title becomes imageUrl,
                // subtitle becomes imageId, defaultTitle becomes good_name, shareUrl becomes
                // publish_type, and products is serialized to JSON as good_attribute.
                val bundle = Bundle()
                bundle.putString("imageUrl", dialog.title)
                bundle.putString("imageId", dialog.subtitle)
                bundle.putBoolean("from_search", true)
                bundle.putString("good_name", dialog.defaultTitle)
                bundle.putString("good_attribute", JsonUtil.toJson(dialog.products))
                bundle.putString("publish_type", dialog.shareUrl)
                ActivityNavigator.startActivity(dialog, PublishProductActivity::class.java, bundle)
                // The event is reported after navigation starts, and the dialog closes last.
                ClickReportAgent.reportEvent("use_match_publish")
                dialog.dismiss()
            }
            9 -> {
                val dialog = target as ShareVipDialog2
                dialog.dismiss()
            }
            10 -> {
                val activity = target as AddFilterConfigurationActivity
                // No extras are passed; the EndSelectHandler built from this activity goes to the
                // navigator as its fourth argument.
                ActivityNavigator.startActivity(activity, AddFilterActivity::class.java, null, AddFilterConfigurationActivity.EndSelectHandler(activity))
            }
            11 -> {
                val activity = target as CredentialCameraActivity
                (activity.binding as ActivityCredentialCameraBinding).llOpenCountdown.setVisibility(View.VISIBLE)
            }
            12 -> {
                val activity = target as CredentialMakingActivity
                // Toggles rcList by adapter identity: if colorAdapter is current it switches to
                // typeAdapter and relabels tvType, otherwise (including when any other adapter or
                // none is set) it switches back to colorAdapter with the other label.
                if ((activity.binding as ActivityCredentialMakingBinding).rcList.getAdapter() == activity.colorAdapter) {
                    (activity.binding as ActivityCredentialMakingBinding).rcList.setAdapter(activity.typeAdapter)
                    ((activity.binding as ActivityCredentialMakingBinding).tvType).setText("返回")
                } else {
                    (activity.binding as ActivityCredentialMakingBinding).rcList.setAdapter(activity.colorAdapter)
                    ((activity.binding as ActivityCredentialMakingBinding).tvType).setText("高级色")
                }
            }
            13 -> {
                val activity = target as CredentialsHandleIngActivity
                activity.finish()
            }
            14 -> {
                val activity = target as IxlaLorModelActivity
                // With no primary categories the click does nothing.
                if (!activity.primaryCategories.isEmpty()) {
                    // Any popup that is already open is dismissed first, so activity.popupWindow
                    // holds at most one popup at a time.
                    activity.popupWindow?.dismiss()
                    val popupView = LayoutInflater.from(activity).inflate(R.layout.popup_model_race_selector, null)
                    val popupWindow = PopupWindow(activity).apply {
                        // Focusable and outside-touchable, so a tap outside the popup closes it
                        // and triggers the dismiss listener set below.
                        isFocusable = true
                        isOutsideTouchable = true
                        setBackgroundDrawable(null)
                        contentView = popupView
                        // The width is fixed from the dp_80 dimension, while the height wraps the
                        // list.
                        width = ResourceUtils.getAppDimension(R.dimen.dp_80).toInt()
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    // The non-null assertion expects the inflated layout to contain rv_categories.
                    val rvCategories = popupView.findViewById<RecyclerView>(R.id.rv_categories)!!
                    rvCategories.layoutManager = LinearLayoutManager(activity)
                    // The activity's own adapter is reused across openings, so each popup shows
                    // the same adapter instance.
                    val adapter = activity.primaryCategoryAdapter
                    rvCategories.adapter = adapter
                    val options = activity.primaryCategories.map { section ->
                        IxlaLorFilterOption(section.code, section.name, 4)
                    }
                    // selectedId is set before the list is submitted, so rows are bound with the
                    // current category already known.
                    adapter.selectedId = activity.selectedCategoryCode
                    // Each category maps to an option with type 4, for example code "a" and name
                    // "b" become IxlaLorFilterOption("a", "b", 4).
                    adapter.submitList(options)
                    // The dismiss listener receives the activity so it can react when the popup
                    // closes.
                    popupWindow.setOnDismissListener(ModelPopupDismissListener(activity))
                    activity.popupWindow = popupWindow
                    // Anchored under llRaceSelector with no horizontal shift and a vertical offset
                    // of the dp_10 dimension.
                    popupWindow.showAsDropDown((activity.binding as ActivityIxlaLorModelBinding).llRaceSelector, 0, ResourceUtils.getAppDimension(R.dimen.dp_10).toInt())
                }
            }
            15 -> {
                val activity = target as IxlaLorTryOnActivity
                // The stored upload path is reset before refreshUploadViews redraws the views from
                // it.
                activity.uploadedImagePath = ""
                activity.refreshUploadViews()
            }
            16 -> {
                val activity = target as SelectPhotoNewActivity
                // Paths are read from the selected-image adapter in list order.
                val adapter = (activity.binding as ActivitySelectPhotoBinding).rcSelectPic.getAdapter() as SelectPhotoNewActivity.SelectedImageAdapter
                val paths: ArrayList<String> = ArrayList()
                for (model in adapter.data) {
                    val path = model.path
                    paths.add(path)
                }
                // JumpType "1" returns the paths as a JSON result and finishes; otherwise
                // targetActivity decides, with "2" opening batch cutout, "1" opening the puzzle,
                // and any other value doing nothing.
                val JumpType = BundleHolder.BundleExtras.getStringArg(activity, "JumpType")
                if (JumpType == "1") {
                    val bundle = Bundle()
                    bundle.putString("path", JsonUtil.toJson(paths))
                    ActivityNavigator.setResult(activity, bundle)
                    activity.finish()
                } else {
                    // This local target shadows the class property of the same name for the rest
                    // of the branch.
                    val target = BundleHolder.BundleExtras.getStringArg(activity, "targetActivity")
                    if (target == "2") {
                        val cutoutExtras = Bundle()
                        cutoutExtras.putStringArrayList("list", paths)
                        ActivityNavigator.startActivity(activity, BatchCutoutActivity::class.java, cutoutExtras)
                    } else if (target == "1") {
                        val item = BundleHolder.BundleExtras.getStringArg(activity, "data")
                        // With no data or a free puzzle at least two images are needed, so one
                        // selected image gives a toast and returns; any other template needs
                        // exactly getMaxCount images, so with a maximum of 4 and 3 selected the
                        // buildSelectTip text is shown and nothing opens.
                        if ((item == null || item.length == 0) || item.contains("\"puzzleType\":\"free\"")) {
                            if (paths.size < 2) {
                                ToastUtil.show("请至少选择2张图片")
                                return
                            }
                        } else {
                            if (paths.size != activity.getMaxCount()) {
                                val tip = activity.buildSelectTip()
                                ToastUtil.show(tip)
                                return
                            }
                        }
                        val puzzleExtras = Bundle()
                        puzzleExtras.putStringArrayList("list", paths)
                        // The data string is forwarded unchanged and may be null.
                        puzzleExtras.putString("item", item)
                        ActivityNavigator.startActivity(activity, PuzzleMainActivity::class.java, puzzleExtras)
                    }
                }
            }
            17 -> {
                val activity = target as MyCustomActivity
                // The fragment is held in an ObjectRef so MyCustomCallback can reach the same
                // instance later.
                val fragment = Ref.ObjectRef<MyCustomActivity.DateRangeFragment>()
                val dateRangeFragment = MyCustomActivity.DateRangeFragment()
                // The filter values held by the activity's viewModel (phone, end time, start time
                // and paid type) prefill the date range fragment.
                val orderFilter = activity.viewModel as PromotionOrderFragment
                dateRangeFragment.phoneValue = orderFilter.phone
                dateRangeFragment.endValue = orderFilter.endTime
                dateRangeFragment.startValue = orderFilter.startTime
                dateRangeFragment.choice = orderFilter.paidType
                fragment.element = dateRangeFragment
                val fm = activity.supportFragmentManager
                dateRangeFragment.showDialog(fm)
                // The callback is attached only after showDialog has been called.
                fragment.element.callback = MyCustomCallback(activity, fragment)
            }
            18 -> {
                val activity = target as OrderManageActivity
                val startEndDialogFragment = SelectTimeDialog()
                // ShowMoreCallback receives the dialog itself rather than the activity.
                startEndDialogFragment.callback = com.milaren.asp.ui.custom.ShowMoreCallback(startEndDialogFragment)
                val fm = activity.supportFragmentManager
                startEndDialogFragment.showDialog(fm)
            }
            19 -> {
                val activity = target as CutoutActivity
                activity.finish()
            }
            20 -> {
                val activity = target as AIChatActivity
                // A busy run with no pending ids or a complete batch ends here; only a complete
                // batch shows the confirm dialog. For example, generating true, pendingIds empty
                // and an incomplete batch returns without any dialog.
                if ((activity.generating || activity.waiting) && (activity.pendingIds.isEmpty() || activity.isBatchComplete())) {
                    if (activity.isBatchComplete()) {
                        val params = AlertParams()
                        params.message.str = "确认是否转入后台运行？"
                        AIChatDialogListener(activity, 1).let { listener ->
                            params.positiveListener = listener
                            params.positiveText = "确定"
                        }
                        // The negative button has its text but no listener.
                        params.negativeListener = null
                        params.negativeText = "取消"
                        val fm = activity.supportFragmentManager
                        val dialog: MessageDialog<*> = MessageDialog<DetachableView>()
                        dialog.params = params
                        dialog.showDialog(fm)
                    }
                    return
                }
                // Busy runs that fall through here are skipped, so only an idle screen restarts or
                // starts generation.
                if (!activity.generating && !activity.waiting) {
                    // If any state has failed, a retry resets the run; otherwise usage is reported
                    // and free times are checked through AIChatPointsCheck.
                    if (activity.states.values.any { it.isFailed }) {
                        // Tasks are cancelled before the counters and selection are reset, and the
                        // bar and layout are refreshed before generation starts again.
                        activity.cancelTasks()
                        activity.movingToBackground = false
                        activity.completedCount = 0
                        activity.selectedIds.clear()
                        activity.updateBottomBar()
                        activity.layoutContent()
                        activity.startGeneration()
                    } else {
                        AIChatActivity.reportUsage()
                        App.mUsePermissions.checkFreeTimes(AIChatPointsCheck(activity, true))
                    }
                }
            }
            21 -> {
                val activity = target as SolvoRiaResultActivity
                // The first selected card's imageUrl is used; no selected card or a null url
                // yields an empty string, which counts as blank.
                val originUrl = activity.cards.firstOrNull { it.selected }?.imageUrl.orEmpty()
                if (originUrl.isBlank()) {
                    ToastUtil.show("缺少原图，无法重新生成")
                } else {
                    activity.loadingDialog.show()
                    // The loading dialog is shown before the coroutine starts; RegenerateTask runs
                    // in the activity's lifecycleScope, so it is cancelled when that lifecycle is
                    // destroyed.
                    activity.lifecycleScope.launch { RegenerateTask(activity, originUrl).invoke() }
                }
            }
            22 -> {
                val fragment = target as app.dialog2.HintDialog
                fragment.dismiss()
            }
            23 -> {
                val activity = target as ExhibitionHallActivity
                ActivityNavigator.startActivity(activity, PersonalInfoActivity::class.java)
            }
            24 -> {
                val activity = target as MainActivity
                // The event is reported, resetTabs runs before this tab's icon and text colour are
                // set, and then the design fragment is shown.
                ClickReportAgent.reportEvent("Bar_DesignOffice")
                activity.resetTabs()
                (activity.binding as ActivityMainBinding).ivAiCommunity.setImageResource(R.mipmap.icon_xiaoai)
                (activity.binding as ActivityMainBinding).tvAiCommunity.setTextColor(ResourceUtils.getAppColor(R.color.color_F6DC60))
                val fragment = activity.designFragment.value
                activity.fragmentSwitcher.showFragment(fragment)
            }
            25 -> {
                val activity = target as Preview3Activity
                activity.finish()
            }
            26 -> {
                val fragment = target as UserCenterFragment
                val params = AlertParams()
                params.message.str = "是否清理缓存"
                // ClearCacheListener runs on the positive button; no negative listener or text is
                // set here.
                params.positiveListener = app.clicks.ClearCacheListener(fragment)
                params.positiveText = "确定"
                val dialog: MessageDialog<*> = MessageDialog<DetachableView>()
                dialog.params = params
                // Shown through the child fragment manager because the host is a fragment.
                dialog.showDialog(fragment.childFragmentManager)
            }
            27 -> {
                val dialog = target as UserCenterFragment.DatePickerDialog
                dialog.dismiss()
                // The dialog closes first, then onDateSelected, if set, receives initialDate.
                dialog.onDateSelected?.invoke(dialog.initialDate)
            }
            28 -> {
                val activity = target as PreviewActivity
                val accessToken = App.accessToken
                // A null or empty token sends the user to login and stops the save.
                if (accessToken.isNullOrEmpty()) {
                    ActivityNavigator.startActivity(activity, LoginActivity::class.java)
                    return
                }
                val binding = activity.binding as ActivityVideoPreview2Binding
                binding.ivPlay.setVisibility(View.GONE)
                // A VideoPathMessage for this screen is posted through Logger2.
                VideoPathMessage(activity).also { Logger2.post(it) }
                val host = activity.requireActivity()
                // Glide is bound to the host activity from requireActivity, and the video path is
                // loaded into ivVideo with placeholder and error images and centre cropping.
                com.bumptech.glide.Glide.with(host).load(activity.videoPath)
                    .apply(RequestOptions().placeholder(R.drawable.ic_def).error(R.drawable.ic_def_img).centerCrop())
                    .into((activity.binding as ActivityVideoPreview2Binding).ivVideo)
                (activity.binding as ActivityVideoPreview2Binding).llSavaVideo.setVisibility(View.VISIBLE)
                (activity.overlay as DefaultToolbar).getTitleView()?.text = ""
                // Both players are paused; the non-null assertions throw if videoPreview or its
                // playerWrapper is missing.
                activity.videoPreview!!.playerWrapper!!.pause()
                activity.mediaPlayer.pause()
                // SaveVideoTask runs on the IO dispatcher in a new scope that is not tied to the
                // screen's lifecycle.
                CoroutineScope(Dispatchers.IO).launch { SaveVideoTask(activity).invoke() }
            }
            else -> {
                val fragment = target as PhotoAdjustFragment
                // Toggles edge mode: leaving edge sets none and sends onModeCleared; entering it
                // sends onModeCleared, then onEdgeSelected, and resets the edge size slider to 0.
                if (fragment.mode == PhotoAdjustFragment.Mode.edge) {
                    fragment.mode = PhotoAdjustFragment.Mode.none
                    PhotoAdjustFragment.callback?.onModeCleared()
                } else {
                    fragment.mode = PhotoAdjustFragment.Mode.edge
                    PhotoAdjustFragment.callback?.onModeCleared()
                    PhotoAdjustFragment.callback?.onEdgeSelected()
                    (fragment.binding as FragmentPhotoAdjustRemoveBgBinding).sbvEdgeSize.setCurrentValue(0)
                }
                // Buttons are refreshed after either change so they match the new mode.
                fragment.updateButtons()
            }

        }
    }
}
