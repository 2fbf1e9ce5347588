/*
 * Routes click events from many screens and dialogs through one listener type: each instance pairs
 * an integer action code with the object it acts on, and onClick casts that object to the type the
 * code expects before acting. Many cases dismiss a dialog, start another activity through
 * ActivityNavigator, or call a single method on the target. A few build UI on the spot, such as
 * the album folder popup and the background-task menu. The share cases hand content to WeChat
 * through ShareHelper, through an image picker fed from a cached bitmap file, or after Glide loads
 * a cover image. Any code outside 0 to 28 falls to the else branch, which treats the target as
 * MainSearchActivity and asks before clearing search history.
 */
package app.click2

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.milaren.asp.R
import config.AlbumConfig

import com.bumptech.glide.Glide
import com.easy.core.AppConfig
import com.milaren.asp.App
import com.milaren.asp.bean.ImageGroup
import com.milaren.asp.databinding.ActivityAgentManagementBinding
import com.milaren.asp.databinding.ActivityBackgroundTasksBinding
import com.milaren.asp.databinding.ActivityCutoutBinding
import com.milaren.asp.databinding.ActivitySelectPhotoBinding
import com.milaren.asp.databinding.DialogFilterAgentManagementBinding
import com.milaren.asp.dialog.IdoTemPointsDetailDialog
import com.milaren.asp.filtertools.AddFilterActivity
import com.milaren.asp.filtertools.AddFilterConfigurationActivity
import com.milaren.asp.filtertools.AddHslColorActivity
import com.milaren.asp.filtertools.FilterResultCallback
import com.milaren.asp.ui.SearchByImage.OpenAlbumAction
import com.milaren.asp.ui.SearchByImage.SearchImgCameraActivity
import com.milaren.asp.ui.agent.AgentManagementActivity
import com.milaren.asp.ui.ixlalor.IxlaLorHistoryActivity
import com.milaren.asp.ui.ixlalor.IxlaLorTryOnActivity
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.article.LocationDetailActivity
import com.milaren.asp.ui.custom.MyCustomActivity
import com.milaren.asp.ui.cutout.CutoutActivity
import com.milaren.asp.ui.device.ComboActivity
import com.milaren.asp.ui.solvoRia.AIChatActivity
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity
import com.milaren.asp.ui.idol.IdolOrderActivity
import com.milaren.asp.ui.index.BackgroundTasksActivity
import com.milaren.asp.ui.index.MainSearchActivity
import com.milaren.asp.ui.user.LoginActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

import navigation.ActivityNavigator

import compress.ImagePicker

import ixlalor.SwitchClickListener

import app.dialog.GradeSelectDialog
import app.dialog.MatchPublishDialog
import app.dialog.CredentialSaveDialog
import app.dialog.ResultDialog
import app.dialog.SavePhotoSettingDialog
import app.dialog.ShareDialog
import app.dialog.ShareV6Dialog
import app.dialog.Overlay
import app.dialog.ViewCallbackAdapter
import app.dialog.WarmPromptDialog

import app.vip.AboutToExpiredVipDialog

import album.DialogClickListener

import dialog.BaseBindingDialog
import dialog.ClickHandler
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog

import album2.AlbumLauncher

import com.milaren.asp.ui.CredentialPhoto.AlbumResultCallback

import app.screen.ResourceUtils
import app.screen.ToastUtil

import app.solvoria.ActionDialogClickListener

import storage.BitmapFileWriter

import app.featureusage.ColorUtil

import app.permission.MediaPermissions
import app.permission.PermissionCallback
import app.permission.PermissionUtils

import app.utils.share.ShareHelper
import app.utils.share.WebPageThumbTarget
import app.utils.share.WxImageShareCallback

import prefs.PreferenceStore

import app.ui.loading.LoadingDialog

import callback.ResultCallback

import java.util.ArrayList

// Shared click listener: [action] selects the handler, [target] is the object it acts on.
class ClickDispatcher(
    val action: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * The clicked view is ignored; behaviour depends only on action and target, both fixed at
     * construction, so one instance performs the same action on every click.
     */
    override fun onClick(view: View) {

        // Every branch casts target with an unchecked as, so whoever builds the listener must pair
        // each code with the matching type, otherwise the click throws ClassCastException.
        when (action) {
            0 -> {
                val fragment = target as DismissDialog
                // The callback receives true, marking this path as the confirm choice; when
                // onConfirm is null it is skipped, but the dialog is dismissed either way.
                fragment.onConfirm?.invoke(true)
                fragment.dismiss()
            }

            1 -> {
                val dialog = target as BaseBindingDialog<*>
                dialog.dismiss()
            }

            2 -> {
                val editFragment = target as CredentialSaveDialog
                // The result dialog goes on the save dialog's child fragment manager, so it
                // belongs to that dialog, which is not dismissed here.
                ResultDialog().showDialog(editFragment.childFragmentManager)
            }

            3 -> {
                val dialog = target as Overlay
                dialog.dismiss()
            }

            4 -> {
                val dialog = target as GradeSelectDialog
                val grade = dialog.selectedName
                // isNullOrEmpty treats no selection and an empty name alike: a toast prompts for a
                // level and the dialog stays open so the user can pick one.
                if (grade.isNullOrEmpty()) {
                    ToastUtil.show("请选择代理商级别")
                } else {
                    (dialog.callback as ResultCallback<String>?)?.onResult(dialog.selectedName)
                    // By this point a non-empty grade has gone to the callback, if one is set; the
                    // ?. call skips delivery when it is null, and the dialog still closes.
                    dialog.dismiss()
                }
            }

            5 -> {
                val dialog = target as IdoTemPointsDetailDialog
                dialog.dismiss()
            }

            6 -> {
                val dialog = target as SavePhotoSettingDialog
                dialog.dismiss()
            }

            7 -> {
                val shareDialog = target as ShareDialog
                // Only shareType 0 logs the analytics event; the share steps below do not depend
                // on this check.
                if (shareDialog.shareType == 0) {
                    MobclickAgent.onEvent(shareDialog.context, "E_use_share_wxfriend")
                }
                val bitmap = shareDialog.shareBitmap
                // Branch order matters: a present bitmap wins over shareType, types 3 and 4 are
                // checked only when no bitmap is set, and any other type shares a webpage with
                // subtitle as URL, title and description.
                if (bitmap != null) {
                    val wxApi = WXAPIFactory.createWXAPI(
                        AppConfig.Instance.getContext(),
                        "YOUR_WECHAT_APP_ID",
                        false
                    )

                    // Without WeChat installed a toast is shown and nothing is sent, yet the
                    // dialog is still dismissed at the end of this case.
                    if (!wxApi.isWXAppInstalled) {
                        ToastUtil.show("请安装微信")
                    } else {
                        // The bitmap is written to a cache file first because the picker builder
                        // is given a file path, not a bitmap.
                        val file = BitmapFileWriter.saveToCache(bitmap, null)

                        val imagePickerBuilder =
                            ImagePicker.ImagePickerBuilder(AppConfig.Instance.getInstance().getTopActivity())
                        imagePickerBuilder.setPath(file)
                        imagePickerBuilder.maxSize = 1024
                        imagePickerBuilder.enabled = true
                        // The callback is built with the wxApi created above, so whatever the
                        // picker produces is handled together with that API instance.
                        imagePickerBuilder.callBack = WxImageShareCallback(0, wxApi)
                        imagePickerBuilder.start()
                    }
                } else if (shareDialog.shareType == 3) {
                    // For type 3 the subtitle carries the link; when WeChat is missing this branch
                    // does nothing and gives no message.
                    val shareUrl = shareDialog.subtitle
                    if (ShareHelper.isWeChatInstalled()) {
                        ShareHelper.loadThumbnailIntoDialog(0, shareUrl)
                    }
                } else if (shareDialog.shareType == 4) {
                    val shareUrl = shareDialog.subtitle
                    val cover = shareDialog.imagePath

                    // If there is no top activity, no loading dialog appears and nothing is
                    // shared; the dialog below is still dismissed.
                    AppConfig.Instance.getInstance().getTopActivity()?.let {
                        val loadingDialog = LoadingDialog(
                            it,
                            ""
                        )
                        loadingDialog.show()
                        // WebPageThumbTarget receives both the loading dialog and the URL, so what
                        // happens once the cover loads, including hiding the spinner, rests with
                        // it.
                        Glide.with(it).asBitmap().load(cover)
                            .into(WebPageThumbTarget(loadingDialog, shareUrl))
                    }
                } else {
                    val url = shareDialog.subtitle
                    val title = shareDialog.title
                    val content = shareDialog.description
                    ShareHelper.shareWebpage(0, url, title, content)
                }
                // Dismissal runs on every path, including a missing WeChat or a null top activity;
                // the Glide load is bound to the top activity, not this dialog, so it outlives the
                // dismiss.
                shareDialog.dismiss()
            }

            8 -> {
                val dialog = target as ShareV6Dialog
                // In this dialog the link comes from shareText rather than a subtitle field.
                val linkUrl = dialog.shareText
                if (ShareHelper.isWeChatInstalled()) {
                    ShareHelper.loadThumbnailIntoDialog(0, linkUrl)
                }
                dialog.dismiss()
            }

            9 -> {
                val matchPublishDialog = target as MatchPublishDialog
                // title carries the link (see ui.listeners.ActionClickListener); the moments twin is
                // OnClickDispatcher case 3.
                val url = matchPublishDialog.title
                if (ShareHelper.isWeChatInstalled()) {
                    ShareHelper.loadThumbnailIntoDialog(0, url)
                }
                matchPublishDialog.dismiss()
            }

            10 -> {
                val dialog = target as WarmPromptDialog
                val context = dialog.requireContext()
                // The WarmPrompt flag is stored as 1 before the callback runs, so it is recorded
                // even when callback is null.
                PreferenceStore.put(context, "WarmPrompt", 1)
                dialog.callback?.onConfirm()
                dialog.dismiss()
            }

            11 -> {
                val aboutToExpiredVipDialog = target as AboutToExpiredVipDialog
                aboutToExpiredVipDialog.dismiss()
            }

            12 -> {
                val filtertoolsActivity = target as AddFilterActivity
                // FilterResultCallback wraps the current AddFilterActivity, so the result of the
                // HSL screen is routed back to it.
                ActivityNavigator.startActivity(
                    filtertoolsActivity,
                    AddHslColorActivity::class.java,
                    callback = FilterResultCallback(filtertoolsActivity)
                )
            }

            13 -> {
                val filterActivity = target as AddFilterConfigurationActivity
                // The handler wraps this configuration activity, so the result of
                // AddFilterActivity is returned to the screen that launched it.
                ActivityNavigator.startActivity(
                    filterActivity,
                    AddFilterActivity::class.java,
                    callback = AddFilterConfigurationActivity.ProspectSelectHandler(filterActivity)
                )
            }

            14 -> {
                val searchImgCameraActivity = target as SearchImgCameraActivity
                // The album opens once the image read permission is held.
                PermissionUtils.requestPermissions(searchImgCameraActivity.supportFragmentManager,
                    MediaPermissions.imagePermissions, PermissionCallback { granted ->
                        if (granted) {
                            // Runs only when the permission request reports granted; a denial
                            // leaves the click with no visible effect.
                            OpenAlbumAction(
                                searchImgCameraActivity
                            ).invoke()
                        }
                    }
                )
            }

            15 -> {
                val agentManagementActivity = target as AgentManagementActivity
                (agentManagementActivity.binding as ActivityAgentManagementBinding).viewAll.visibility =
                    View.VISIBLE
                (agentManagementActivity.binding as ActivityAgentManagementBinding).viewUnreviewed.visibility =
                    View.GONE

                // The all-items view is shown and the unreviewed one hidden, then status is set
                // before loadAgentList is called, so any read of status during that load sees 1.
                agentManagementActivity.status = 1
                agentManagementActivity.loadAgentList()
            }

            16 -> {
                val agentFilterDialog = target as AgentManagementActivity.AgentFilterDialog
                val startTime =
                    agentFilterDialog.binding.tvStartTime
                // The start-time text view is passed to the picker together with 0; the picker's
                // use of both is defined in the filter dialog.
                agentFilterDialog.showDatePicker(startTime, 0)
            }

            17 -> {
                val ixlaLorTryOnActivity = target as IxlaLorTryOnActivity
                ActivityNavigator.startActivity(
                    ixlaLorTryOnActivity,
                    IxlaLorHistoryActivity::class.java
                )
            }

            18 -> {
                val activity = target as SelectPhotoNewActivity
                // Each click builds a fresh PopupWindow and adapter and stores them on the
                // activity, replacing any earlier instances rather than reusing them.
                activity.folderPopup = PopupWindow(activity)
                // The widths -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so
                // the popup spans the full width and fits its content height.
                activity.folderPopup!!.width = -1
                activity.folderPopup!!.height = -2
                // Focusable plus outside-touchable with a background drawable lets a tap outside
                // the popup close it.
                activity.folderPopup!!.isFocusable = true
                activity.folderPopup!!.isOutsideTouchable = true
                activity.folderPopup!!.setBackgroundDrawable(
                    ColorDrawable(
                        ColorUtil.getResourceColor(R.color.num_color_popup_bg)
                    )
                )
                val inflater = activity.layoutInflater
                val view = inflater.inflate(R.layout.layout_click_dispatcher_9d, null)
                val lin_view = view.findViewById<View>(com.milaren.asp.R.id.lin_view) as LinearLayout
                lin_view.startAnimation(
                    AnimationUtils.loadAnimation(
                        activity,
                        R.attr.num_popup_in
                    )
                )
                activity.folderPopup!!.contentView = view
                val rvList = view.findViewById<View>(com.milaren.asp.R.id.rv_list) as RecyclerView
                rvList.layoutManager = LinearLayoutManager(activity)
                activity.folderAdapter = SelectPhotoNewActivity.FolderAdapter()
                val data = ArrayList<ImageGroup>()

                // The adapter gets an empty list when folderMap is empty, and also when it is
                // non-empty but the all-photos group has no images. Otherwise the all-photos group
                // comes first, then one group per map entry: two folders of 5 and 2 images give
                // three rows.
                if (activity.folderMap.size > 0) {
                    if (activity.allPhotosFolder.imageInfos.size > 0) {
                        data.add(activity.allPhotosFolder)
                        for ((key, imageInfos) in activity.folderMap) {
                            val mediaFolderBean = ImageGroup()
                            mediaFolderBean.name = key
                            // Each folder group takes its path and cover from the first image in
                            // that folder's list.
                            mediaFolderBean.path = imageInfos[0].path
                            mediaFolderBean.cover = imageInfos[0]
                            mediaFolderBean.imageInfos = imageInfos
                            data.add(mediaFolderBean)
                        }
                    }
                    activity.folderAdapter?.setList(data)
                } else {
                    activity.folderAdapter?.setList(data)
                }
                rvList.adapter = activity.folderAdapter

                // Taps on the popup root outside the list go to ClickHandler code 20, while row
                // taps go to ViewCallbackAdapter code 1; both receive the activity.
                view.setOnClickListener(ClickHandler(20, activity))
                activity.folderAdapter?.setOnItemClickListener(ViewCallbackAdapter(1, activity))
                // The popup drops down below the flBar view from the activity's binding.
                activity.folderPopup!!.showAsDropDown((activity.binding as ActivitySelectPhotoBinding).flBar)
            }

            19 -> {
                val locationDetailActivity = target as LocationDetailActivity
                locationDetailActivity.finish()
            }

            20 -> {
                val fragment = target as MyCustomActivity.DateRangeFragment
                fragment.applyChoice(true)
            }

            21 -> {
                val cutoutActivity = target as CutoutActivity
                (cutoutActivity.binding as ActivityCutoutBinding).zivIv.reset()
            }

            22 -> {
                val comboActivity = target as ComboActivity
                // Without an access token the user is sent to login and the album is not opened.
                if (App.accessToken.isNullOrEmpty()) {
                    ActivityNavigator.startActivity(comboActivity, LoginActivity::class.java)
                } else {
                    // The settings are written onto the shared launcher held by AlbumConfig before
                    // openFolders, so camera off, mode 1 and a limit of 9 remain set on that
                    // object afterwards.
                    val launcher = AlbumConfig.albumLauncher
                    launcher.cameraEnabled = false
                    launcher.mode = 1
                    launcher.maxCount = 9
                    // Picked items are delivered to ComboActivity's own AlbumResultCallback, which
                    // wraps this activity.
                    AlbumLauncher.openFolders(ComboActivity.AlbumResultCallback(comboActivity))
                }
            }

            23 -> {
                val aiChatActivity = target as AIChatActivity
                // The input is read when the button is clicked and passed straight to submitInput.
                aiChatActivity.submitInput(aiChatActivity.currentInput)
            }

            24 -> {
                val batchAiRefinementActivity = target as BatchAiRefinementActivity
                batchAiRefinementActivity.selectTab(1)
            }

            25 -> {
                val solvoRiaResultActivity = target as SolvoRiaResultActivity
                solvoRiaResultActivity.saveResults()
            }

            26 -> {
                // Here the target is a function taking no arguments; it is called directly with
                // nothing else done.
                val pickSceneImageAction = target as () -> Unit
                pickSceneImageAction()
            }

            27 -> {
                val idolOrderActivity = target as IdolOrderActivity
                idolOrderActivity.payByWeChat()
            }

            28 -> {
                val backgroundTasksActivity = target as BackgroundTasksActivity
                // The menu popup is built only in the NORMAL status; in any other status the click
                // does nothing.
                if (backgroundTasksActivity.backgroundTaskStatus == BackgroundTasksActivity.BackgroundTaskStatus.NORMAL) {
                    val contentView = LayoutInflater.from(backgroundTasksActivity)
                        .inflate(R.layout.dialog_background_tasks_more, null)
                    val popupWindow = PopupWindow(backgroundTasksActivity)
                    popupWindow.isFocusable = true
                    popupWindow.isOutsideTouchable = true
                    popupWindow.setBackgroundDrawable(null)
                    popupWindow.contentView = contentView
                    // Width and drop-down offsets come from the x200 and x20 dimension resources,
                    // converted to whole pixels with toInt.
                    popupWindow.width = ResourceUtils.getAppDimension(R.dimen.x200).toInt()
                    popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    popupWindow.showAsDropDown(
                        (backgroundTasksActivity.binding as ActivityBackgroundTasksBinding).ivMore,
                        ResourceUtils.getAppDimension(R.dimen.x20).toInt(),
                        ResourceUtils.getAppDimension(R.dimen.x20).toInt()
                    )
                    // Both menu entries get listeners that hold the popup and the activity, so
                    // each can act on the activity and on the menu it came from; !! throws if the
                    // inflated layout lacks either view.
                    contentView.findViewById<View>(com.milaren.asp.R.id.tv_failed_tasks)!!
                        .setOnClickListener(
                            SwitchClickListener(
                                popupWindow,
                                4,
                                backgroundTasksActivity
                            )
                        )
                    contentView.findViewById<View>(com.milaren.asp.R.id.tvClearUp)!!.setOnClickListener(
                        DialogClickListener(
                            popupWindow,
                            2,
                            backgroundTasksActivity
                        )
                    )
                }
            }

            else -> {
                // The catch-all branch serves every code not matched above, so any such code must
                // come with a MainSearchActivity target.
                val mainSearchActivity = target as MainSearchActivity
                val options = AlertParams()
                options.message.str = "确定要删除历史搜索记录吗？"
                options.positiveText = "确定"
                // Only a positive button is set here; confirming routes to
                // ActionDialogClickListener code 1 with the search activity.
                options.positiveListener = ActionDialogClickListener(mainSearchActivity, 1)
                val dialog = MessageDialog<DetachableView>()
                dialog.params = options
                // The message dialog is shown on the activity's fragment manager, so it is tied to
                // that activity.
                dialog.showDialog(mainSearchActivity.supportFragmentManager)
            }
        }
    }
}
