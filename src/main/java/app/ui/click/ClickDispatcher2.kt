/*
 * Dispatches a view click to one of many unrelated UI actions, picked by the integer action fixed
 * when the listener is built. The same class serves dialogs, activities, a fragment and a list
 * footer: onClick switches on action, casts target to the one type that branch expects, and runs
 * that screen's step, such as dismissing, navigating, saving a capture, rebinding the camera or
 * starting background work. Action values 0 to 28 each have their own branch, and every other
 * value falls to the last branch, which treats target as a Preview4Activity. No state is kept
 * between clicks beyond the two constructor values.
 */
package app.ui.click

import app.permission.PermissionUtils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview

import com.easy.core.AppConfig
import com.easy.core.R

import com.milaren.asp.databinding.ActivityCredentialCameraBinding
import com.milaren.asp.databinding.ActivityCredentialMakingBinding
import com.milaren.asp.databinding.ActivityCutoutBinding
import com.milaren.asp.databinding.ActivityFilterIndexBinding
import com.milaren.asp.databinding.ActivityIdolBillBinding
import com.milaren.asp.databinding.ActivityPromotionBinding
import com.milaren.asp.databinding.ActivitySearchImgCameraBinding
import com.milaren.asp.databinding.DialogCaptchaBinding
import com.milaren.asp.databinding.DialogShareVipBinding
import com.milaren.asp.filtertools.FilterToolsIndexActivity
import com.milaren.asp.net.ApiRequests
import com.milaren.asp.ui.CredentialPhoto.CredentialCameraActivity
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity
import com.milaren.asp.ui.SearchByImage.SearchImgCameraActivity
import com.milaren.asp.ui.activity.AiShiPaiContestActivity
import com.milaren.asp.ui.agent.AgentIndexActivity
import com.milaren.asp.ui.agent.AgentManagementActivity
import com.milaren.asp.ui.agent.StatisticsActivity
import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity
import com.milaren.asp.ui.custom.MyCustomActivity
import com.milaren.asp.ui.custom.PromotionActivity
import com.milaren.asp.ui.cutout.CutoutActivity
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity
import com.milaren.asp.ui.idol.IdolBillActivity
import com.milaren.asp.ui.idol.IdolIndexActivity
import com.milaren.asp.ui.idol.IdolRechargeLogActivity
import com.milaren.asp.ui.index.BackgroundTasksActivity
import com.milaren.asp.ui.index.ExhibitionHallActivity
import com.milaren.asp.ui.index.Preview4Activity
import app.beautify.PreviewFilters
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity
import com.milaren.asp.ui.web.WebActivity
import com.milaren.asp.view.ZoomImageView
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import model.AdjustParams
import app.dialog.CaptchaDialog
import app.dialog.ClickHandler
import app.dialog.CustomProportionDialog
import app.dialog.IndexAdDialog
import app.dialog.ProductListDialog
import app.dialog.SelectTimeDialog
import app.dialog.ShareDialogV2
import app.dialog.UseHintOnDismiss
import app.dialog.ShareVipDialog
import app.dialog.UpgradeDialog
import app.dialog.UseHintDialog
import app.dialog.WarmPromptDialog

import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog

import app.beautify.FilterInfo
import app.crop.SaveSuccessDialog
import app.featureusage.getCategory
import com.milaren.asp.App
import app.featureusage.getProductCode
import app.ai.task.CredentialMakingErrorCallback
import app.ai.task.CredentialPollingState
import app.credential.CredentialImgCallback
import app.solvoria.NullSafeDismissListener
import app.dialog.ShareVipSaveAction
import app.imageload.ViewHelpersKt
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import app.screen.ResourceUtils
import app.screen.ToastUtil
import app.utils.share.ShareHelper
import app.utils.share.ShareSender

import ui.listeners.ActionClickListener as ListenersActionClickListener
import app.ui.events2.ActionClickListener

import navigation.ActivityNavigator
import app.format2.ActivityUtil
import json.JsonUtil

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared [View.OnClickListener] that runs the click action selected by [action] on [target].
 */
class ClickDispatcher2(
    val action: Int,
    val target: Any?,
) : View.OnClickListener {

    /**
     * Each branch casts target with as, so pairing an action with a target of another type throws
     * ClassCastException on the first click rather than when the listener is built.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // BRVAH 4 trailing footer click (R8 merged its lambda here): the state becomes
                // Loading, then the trailing listener is told (TrailingLoadStateAdapter.invokeFailRetry).
                val loadStateAdapter = this.target as TrailingLoadStateAdapter<*>
                loadStateAdapter.invokeFailRetry()
            }
            // Action 1 hands the click to the activity's own back handling, the same path the
            // system back key takes.
            1 -> {
                (this.target as Activity).onBackPressed()
            }
            2 -> {
                val messageDialog = this.target as MessageDialog<*>
                val messageDialogParams = messageDialog.params
                // The positive listener is called with the dialog itself and BUTTON_POSITIVE,
                // following the DialogInterface.OnClickListener contract. When params or the
                // listener is null the click does nothing. The dialog is not dismissed here, so
                // closing it is left to the listener.
                if (messageDialogParams != null && messageDialogParams?.positiveListener != null) {
                    val onClickListener = messageDialogParams.positiveListener
                    if (onClickListener != null) {
                        onClickListener.onClick(messageDialog, DialogInterface.BUTTON_POSITIVE)
                    }
                }
            }
            3 -> {
                val captchaDialog = this.target as CaptchaDialog
                val captchaGenerator = captchaDialog.captcha
                val imageView = (captchaDialog.binding as DialogCaptchaBinding).ivCaptcha
                // A new code is generated and stored, then drawn, so the dialog's expected code
                // matches the refreshed image.
                captchaDialog.captchaCode = captchaGenerator.generate()
                captchaGenerator.attach(imageView)
            }
            4 -> {
                (this.target as CustomProportionDialog).dismiss()
            }
            5 -> {
                val useHintDialog = this.target as UseHintDialog
                // Navigation to IdolIndexActivity is requested first, with a UseHintOnDismiss
                // callback built on this dialog, and only then is the dialog dismissed.
                ActivityNavigator.startActivity(useHintDialog, IdolIndexActivity::class.java, null, UseHintOnDismiss(useHintDialog))
                useHintDialog.dismiss()
            }
            6 -> {
                (this.target as IndexAdDialog).dismiss()
            }
            7 -> {
                (this.target as SelectTimeDialog).dismiss()
            }
            8 -> {
                val shareVipDialog = this.target as ShareVipDialog
                // Saving goes ahead only when the permission helper returns true; otherwise this
                // branch stops here, and the ShareVipSaveAction handed to the helper is the only
                // follow-up.
                if (PermissionUtils.ensureStoragePermission(shareVipDialog, ShareVipSaveAction(shareVipDialog))) {
                    val imageView2 = (shareVipDialog.binding as DialogShareVipBinding).llContent
                    // The content layout is drawn into a bitmap and then written out. A null from
                    // either step leads to the same failure toast, so a capture failure and a
                    // write failure look alike to the user.
                    val bitmapCaptureView = ShareHelper.captureView(imageView2)
                    val file = if (bitmapCaptureView != null) {
                        shareVipDialog.activity
                        ShareHelper.saveBitmapToUri(bitmapCaptureView)
                    } else {
                        null
                    }
                    if (file == null) {
                        ToastUtil.show("保存失败")
                    } else {
                        shareVipDialog.dismiss()
                        val fragmentManager = shareVipDialog.parentFragmentManager
                        // The tag lookup keeps a second SaveSuccessDialog from stacking when one
                        // is already attached to this fragment manager. The new dialog receives
                        // finish_activity set to false in its arguments.
                        if (fragmentManager.findFragmentByTag("SaveSuccessDialog") == null) {
                            val dialog = SaveSuccessDialog()
                            val bundle = Bundle()
                            bundle.putBoolean("finish_activity", false)
                            dialog.setArguments(bundle)
                            dialog.show(fragmentManager, "SaveSuccessDialog")
                        }
                    }
                }
            }
            9 -> {
                val shareLinkDialog = this.target as ShareDialogV2
                val subtitle = shareLinkDialog.subtitle
                // The share thumbnail is loaded only when WeChat is installed, but the dialog is
                // dismissed in both cases, so without WeChat the click just closes it.
                if (ShareHelper.isWeChatInstalled()) {
                    ShareHelper.loadThumbnailIntoDialog(1, subtitle)
                }
                shareLinkDialog.dismiss()
            }
            10 -> {
                val productListDialog = this.target as ProductListDialog
                // Sharing goes through ShareSender with a first argument of 1 and the dialog's
                // title, default title, default subtitle and bitmap. The dialog then closes.
                ShareSender.share(1, productListDialog.title, productListDialog.defaultTitle, productListDialog.defaultSubtitle, productListDialog.shareBitmap)
                productListDialog.dismiss()
            }
            11 -> {
                val warmPromptDialog = this.target as WarmPromptDialog
                val bundle2 = Bundle()
                // Both bundle keys are taken from string resources, so WebActivity has to read the
                // same resource strings to find the page address and the title.
                bundle2.putString(warmPromptDialog.getString(R.string.h5_url), "https://bm.shangwenwan.com/photo/agreement.html")
                bundle2.putString(warmPromptDialog.getString(R.string.web_title), "用户服务协议")
                ActivityNavigator.startActivity(warmPromptDialog, WebActivity::class.java, bundle2)
            }
            12 -> {
                val upgradeDialog = this.target as UpgradeDialog
                val fragmentHost = upgradeDialog.activity
                if (fragmentHost != null) {
                    // Unless the version's download source, trimmed and compared without case,
                    // equals yyb, the app-market intent is tried first. For example, a source of "
                    // YYB " skips the market and goes straight to the download URL, while any
                    // other source tries the market.
                    if (!upgradeDialog.versionInfo.downloadSource.trim().equals("yyb", ignoreCase = true)) {
                        try {
                            // A successful market launch returns from onClick.
                            // ActivityNotFoundException, thrown when no app handles the market
                            // intent, is swallowed, so control falls through to the ACTION_VIEW
                            // fallback below.
                            fragmentHost.startActivity(UpgradeDialog.buildMarketIntent(fragmentHost))
                            return
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                    // The fallback opens versionInfo.url with ACTION_VIEW. When the dialog has no
                    // host activity, the whole branch does nothing.
                    val downloadUrl = upgradeDialog.versionInfo.url
                    val intent = Intent()
                    intent.setAction(Intent.ACTION_VIEW)
                    val parse = Uri.parse(downloadUrl)
                    intent.setData(parse)
                    fragmentHost.startActivity(intent)
                }
            }
            13 -> {
                val filtertoolsindexactivity = this.target as FilterToolsIndexActivity
                val imagePath = filtertoolsindexactivity.imagePath
                // A null or empty imagePath ends the branch with a toast before any formula data
                // is touched.
                if (imagePath == null || imagePath.isEmpty()) {
                    ToastUtil.show("请选择一张图片在执行")
                } else {
                    val materialBean = filtertoolsindexactivity.beautifyConfig
                    if (materialBean != null) {
                        val materialList = materialBean.list
                        if (materialList != null) {
                            val iterator = materialList.iterator()
                            while (iterator.hasNext()) {
                                val materialAuthorityList = iterator.next().authorityList
                                if (materialAuthorityList != null) {
                                    // Scan up to the authority matching the current formula
                                    val it2 = materialAuthorityList.iterator()
                                    while (it2.hasNext() && it2.next().authorityCode != filtertoolsindexactivity.formula.authorityCode) {
                                    }
                                }
                            }
                        }
                    }
                    // The list passed on holds exactly one AdjustParams. It carries the image
                    // path, the product code and, when getCategory returns a category, that
                    // category's name, numbering rule and serial number.
                    val arrayList = ArrayList<AdjustParams>()
                    val adjustParams = AdjustParams()
                    val imagePath2 = filtertoolsindexactivity.imagePath
                    adjustParams.setPath(imagePath2)
                    val imagePath3 = adjustParams.path
                    if (!ActivityUtil.isNullOrEmpty(imagePath3)) {
                        // The auth code is set on App before getProductCode is read.
                        App.setAuthCode("0209")
                        adjustParams.setProductCode(getProductCode())
                        val photoBillDataCategory = getCategory()
                        if (photoBillDataCategory != null) {
                            adjustParams.setCategoryName(photoBillDataCategory.categoryName)
                            adjustParams.setNumberingRule(photoBillDataCategory.numberingRule)
                            adjustParams.setSerialNumber(photoBillDataCategory.serialNumber)
                        }
                        arrayList.add(adjustParams)
                        // The formula sent on carries the activity's background config, an empty
                        // FilterInfo, the version and name typed into the two edit fields, and the
                        // adapter's current preview filters. The cast to ArrayList requires the
                        // adapter data to be that concrete list type.
                        val filterInfo = FilterInfo("", false, "", "", false, "", "", false)
                        val beautifyFormula = filtertoolsindexactivity.formula
                        beautifyFormula.bgConfig = filtertoolsindexactivity.backgroundConfig
                        beautifyFormula.setPromptInfo(filterInfo)
                        val it3 = (filtertoolsindexactivity.binding as ActivityFilterIndexBinding).edtVersion.text.toString()
                        beautifyFormula.versionCode = it3
                        val it4 = (filtertoolsindexactivity.binding as ActivityFilterIndexBinding).edtName.text.toString()
                        beautifyFormula.schemeTitle = it4
                        beautifyFormula.previewFilters = filtertoolsindexactivity.filterAdapter.data as ArrayList<PreviewFilters>
                        // OneKeyBeautifyActivity receives the image list under key_image_list, the
                        // formula serialized to JSON under data, and type set to true. The formula
                        // goes in as a JSON string rather than as an object.
                        val bundle3 = Bundle()
                        bundle3.putParcelableArrayList("key_image_list", arrayList)
                        bundle3.putString("data", JsonUtil.toJson(beautifyFormula))
                        bundle3.putBoolean("type", true)
                        ActivityNavigator.startActivity(filtertoolsindexactivity, OneKeyBeautifyActivity::class.java, bundle3)
                    }
                }
            }
            14 -> {
                val credentialcameraactivity = this.target as CredentialCameraActivity
                val activityCredentialCameraBinding = credentialcameraactivity.binding as ActivityCredentialCameraBinding
                // The countdown UI goes back to its off state. ivOpenCountdown and
                // tvCloseCountdown show, the 3 and 7 markers and the option row hide, both option
                // labels turn white, and the running number hides.
                activityCredentialCameraBinding.ivOpenCountdown.setVisibility(View.VISIBLE)
                activityCredentialCameraBinding.tvCloseCountdown.setVisibility(View.VISIBLE)
                activityCredentialCameraBinding.ivCountdown3.setVisibility(View.GONE)
                activityCredentialCameraBinding.ivCountdown7.setVisibility(View.GONE)
                activityCredentialCameraBinding.llOpenCountdown.setVisibility(View.GONE)
                activityCredentialCameraBinding.tvCountdown3.setTextColor(ResourceUtils.getAppColor(R.color.color_ffffffff))
                (credentialcameraactivity.binding as ActivityCredentialCameraBinding).tvCountdown7.setTextColor(ResourceUtils.getAppColor(R.color.color_ffffffff))
                (credentialcameraactivity.binding as ActivityCredentialCameraBinding).tvCountdownNum.setVisibility(View.GONE)
                // Both countdown timers are cancelled after the views are reset. Either timer may
                // be null, and a null timer is skipped.
                val countDownTimer = credentialcameraactivity.countdown7Timer
                if (countDownTimer != null) {
                    countDownTimer.cancel()
                }
                val countDownTimer2 = credentialcameraactivity.countdown3Timer
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel()
                }
            }
            15 -> {
                val credentialmakingactivity = this.target as CredentialMakingActivity
                (credentialmakingactivity.binding as ActivityCredentialMakingBinding).clMake.setVisibility(View.GONE)
                (credentialmakingactivity.binding as ActivityCredentialMakingBinding).clOneBeauty.setVisibility(View.VISIBLE)
                // Opening the one-tap beauty panel turns smoothness and whiteness on and sets both
                // sliders to 0, whatever their earlier values were.
                credentialmakingactivity.smoothnessOn = true
                credentialmakingactivity.whitenessOn = true
                (credentialmakingactivity.binding as ActivityCredentialMakingBinding).sbvSmoothness.setCurrentValue(0)
                (credentialmakingactivity.binding as ActivityCredentialMakingBinding).sbvWhiteness.setCurrentValue(0)
                // A segmentation request is made only when no result is held yet. The loading
                // dialog shown first is dismissed right here when the extras are bad; otherwise it
                // stays up while the request runs.
                if (!credentialmakingactivity.hasSegResult) {
                    credentialmakingactivity.loadingDialog.show()
                    val stringExtra = credentialmakingactivity.intent.getStringExtra("imageId")
                    val stringExtra2 = credentialmakingactivity.intent.getStringExtra("imageUrl")
                    // A null or blank id or url is rejected here, so only non-null values
                    // reach the non-null assertions below.
                    if (!stringExtra.isNullOrBlank() && !stringExtra2.isNullOrBlank()) {
                        // The polling state is stored on the activity and given its lifecycle
                        // owner and CredentialImgCallback before requestRouted runs, so
                        // CredentialMakingErrorCallback and any later result see a fully set-up
                        // state. The request passes the image id, the fixed values shown, and the
                        // image url.
                        val credentialPollingState = CredentialPollingState()
                        credentialmakingactivity.progressTracker = credentialPollingState
                        val credentialImgCallback = CredentialImgCallback(credentialmakingactivity)
                        credentialPollingState.cancelled = false
                        credentialPollingState.lifecycleOwner = credentialmakingactivity
                        credentialPollingState.listener = credentialImgCallback
                        val businessErrorCallback = CredentialMakingErrorCallback(credentialPollingState, stringExtra!!, credentialmakingactivity)
                        ApiRequests.requestRouted(stringExtra, "13", stringExtra2!!, "task.image.organ.v1", businessErrorCallback)
                    } else {
                        credentialmakingactivity.loadingDialog.dismiss()
                        ToastUtil.show("图片上传失败！")
                    }
                }
                // The upload coroutine is launched on a new IO scope after the if. It therefore
                // starts whether a segmentation request was just sent, rejected for bad extras, or
                // skipped because a result already existed.
                val ioScope = CoroutineScope(Dispatchers.IO)
                val uploadBlock = CredentialMakingActivity.UploadCoroutine(credentialmakingactivity)
                ioScope.launch(block = uploadBlock)
            }
            16 -> {
                val searchimgcameraactivity = this.target as SearchImgCameraActivity
                val cameraProvider = searchimgcameraactivity.cameraProvider
                val previewView = (searchimgcameraactivity.binding as ActivitySearchImgCameraBinding).pvOpenCamera
                // All use cases are unbound before the new Preview and ImageCapture are built and
                // bound, so the camera can be bound again with the other lens.
                cameraProvider.unbindAll()
                val preview = Preview.Builder().build()
                searchimgcameraactivity.preview = preview
                // The lens is picked from the flag before the flag is flipped. A true
                // isFrontCamera with a back camera present selects the back lens, and every other
                // case selects the front lens.
                val lensFacing = if (searchimgcameraactivity.isFrontCamera &&
                    searchimgcameraactivity.cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
                ) {
                    CameraSelector.LENS_FACING_BACK
                } else {
                    CameraSelector.LENS_FACING_FRONT
                }
                val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
                searchimgcameraactivity.cameraSelector = cameraSelector
                searchimgcameraactivity.isFrontCamera = !searchimgcameraactivity.isFrontCamera
                val imageCaptureBuilder = ImageCapture.Builder()
                // Flash mode 0 (auto) and a 4000x3000 capture size, set through the builder's
                // public setters (the R8 form wrote the options into its mutable config).
                imageCaptureBuilder.setFlashMode(0)
                imageCaptureBuilder.setTargetResolution(Size(4000, 3000))
                // Maximum-quality capture mode favours image quality over capture latency.
                imageCaptureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                val imageCapture = imageCaptureBuilder.build()
                searchimgcameraactivity.imageCapture = imageCapture
                // Binding to the activity's lifecycle lets CameraX open and close the camera along
                // with the activity. The returned Camera is kept on the activity for later use.
                val camera = cameraProvider.bindToLifecycle(searchimgcameraactivity, searchimgcameraactivity.cameraSelector, searchimgcameraactivity.preview, imageCapture)
                searchimgcameraactivity.camera = camera
                val preview2 = searchimgcameraactivity.preview
                // The PreviewView's child views are cleared before the new preview's surface
                // provider is attached, so only the new preview feeds the view.
                if (preview2 != null) {
                    previewView.removeAllViews()
                    preview2.setSurfaceProvider(previewView.surfaceProvider)
                }
            }
            17 -> {
                (this.target as AiShiPaiContestActivity).launchContest("0215")
            }
            18 -> {
                val agentindexactivity = this.target as AgentIndexActivity
                val intent = Intent(agentindexactivity, StatisticsActivity::class.java)
                // StatisticsActivity receives the agent type under the extra named key.
                intent.putExtra("key", agentindexactivity.agentType)
                agentindexactivity.startActivity(intent)
            }
            19 -> {
                (this.target as AgentManagementActivity.AgentFilterDialog).dismiss()
            }
            20 -> {
                (this.target as IxlaLorResultActivity).saveCurrentImage()
            }
            21 -> {
                val dateRangeFragment = this.target as MyCustomActivity.DateRangeFragment
                // The phone field and both date fields are cleared before applyChoice(false) runs,
                // so anything applyChoice reads from those views sees the emptied values.
                dateRangeFragment.et_phone.setText("")
                dateRangeFragment.tv_startTime.setText("")
                dateRangeFragment.tv_endTime.setText("")
                dateRangeFragment.applyChoice(false)
            }
            22 -> {
                val promotionactivity = this.target as PromotionActivity
                (promotionactivity.binding as ActivityPromotionBinding).tvShare.setVisibility(View.GONE)
                // The share button is hidden first. The share coroutine then runs on a new
                // Main-dispatcher scope, so it can work with views directly.
                val mainScope = CoroutineScope(Dispatchers.Main)
                val shareBlock = PromotionActivity.ShareBitmapCoroutine(promotionactivity)
                mainScope.launch(block = shareBlock)
            }
            23 -> {
                // The edge tool becomes the selected one. Its label takes the primary colour and
                // the highlighted icon, the eraser label turns grey with its plain icon, the edge
                // bar replaces the eraser bar, drawing on the zoom view is set to NONE, and the
                // menu hides.
                val cutoutactivity = this.target as CutoutActivity
                (cutoutactivity.binding as ActivityCutoutBinding).tvBgEdge.setTextColor(ResourceUtils.getAppColor(R.color.colorPrimary))
                (cutoutactivity.binding as ActivityCutoutBinding).tvBgEdge.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.cutout_qianjingbianjie_zhong, 0, 0)
                (cutoutactivity.binding as ActivityCutoutBinding).tvBgEraser.setTextColor(ResourceUtils.getAppColor(R.color.color_595959))
                (cutoutactivity.binding as ActivityCutoutBinding).tvBgEraser.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.cutout_beijingxiaochu, 0, 0)
                (cutoutactivity.binding as ActivityCutoutBinding).llBgBarEraser.setVisibility(View.GONE)
                (cutoutactivity.binding as ActivityCutoutBinding).llBgBarEdge.setVisibility(View.VISIBLE)
                (cutoutactivity.binding as ActivityCutoutBinding).zivIv.setDrawType(ZoomImageView.DrawType.NONE)
                (cutoutactivity.binding as ActivityCutoutBinding).clMenu.setVisibility(View.GONE)
                // Clearing cutoutMask drops any mask kept from the previous tool.
                cutoutactivity.cutoutMask = null
            }
            24 -> {
                (this.target as BatchAiRefinementActivity).let {
                    // The only action button is the positive one, wired to
                    // NullSafeDismissListener. The negative side gets empty text and no listener.
                    val dismissListener = NullSafeDismissListener()
                    val alertParams = AlertParams()
                    // When AlertParams provides a title, it gets a fixed heading and the x36
                    // dimension as its font size. A null title is left unchanged.
                    val float = ResourceUtils.getAppDimension(R.dimen.x36)
                    val defaultConfig = alertParams.title
                    if (defaultConfig != null) {
                        defaultConfig.str = "提示"
                    }
                    val defaultConfig2 = alertParams.title
                    if (defaultConfig2 != null) {
                        defaultConfig2.fontSize = float
                    }
                    alertParams.message.str = "精修等级越高，效果越明显，但会更少保留工艺纹理细节。"
                    alertParams.negativeListener = null
                    alertParams.negativeText = ""
                    alertParams.positiveText = "确定"
                    alertParams.positiveListener = dismissListener
                    val fragmentManager = it.supportFragmentManager
                    // The dialog is shown on the activity's supportFragmentManager, so it is owned
                    // by the activity rather than by a fragment.
                    val dialog = MessageDialog<DetachableView>()
                    dialog.params = alertParams
                    dialog.showDialog(fragmentManager)
                }
            }
            25 -> {
                val idolBillActivity = this.target as IdolBillActivity
                val inflate = LayoutInflater.from(idolBillActivity.requireActivity()).inflate(R.layout.item_idol_pop, null, false)
                // The popup is held in a Ref.ObjectRef shared with all three item listeners, so
                // each of them reaches the same PopupWindow instance.
                val popupWindowRef = Ref.ObjectRef<PopupWindow>()
                // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width
                // popup with content height. Being focusable and outside-touchable, the popup
                // takes key input and closes on a tap outside it.
                val popupWindow2 = PopupWindow(inflate, -1, -2)
                popupWindow2.setOutsideTouchable(true)
                popupWindowRef.element = popupWindow2
                popupWindow2.setFocusable(true)
                // The month-bill item uses ClickHandler with action 2. The month and year
                // selectors use two other listener types, and each listener is given the activity
                // and the shared popup reference.
                inflate.findViewById<TextView>(R.id.tv_month_bill)!!.setOnClickListener(ClickHandler(idolBillActivity, 2, popupWindowRef))
                inflate.findViewById<TextView>(R.id.tv_select_month)!!.setOnClickListener(ListenersActionClickListener(idolBillActivity, popupWindowRef))
                val selectYearView = inflate.findViewById<TextView>(R.id.tv_select_year)!!
                val selectYearListener = ActionClickListener(idolBillActivity, 5, popupWindowRef)
                selectYearView.setOnClickListener(selectYearListener)
                inflate.getLayoutParams()
                val llTop = (idolBillActivity.binding as ActivityIdolBillBinding).llTop
                // The popup drops down below the llTop bar of the bill screen.
                popupWindowRef.element.showAsDropDown(llTop)
            }
            26 -> {
                val idolIndexActivity = this.target as IdolIndexActivity
                // Opens the recharge log screen with no extras.
                ActivityNavigator.startActivity(idolIndexActivity, IdolRechargeLogActivity::class.java)
            }
            27 -> {
                val backgroundTasksActivity = this.target as BackgroundTasksActivity
                // The next status is worked out from the current one's ordinal. Ordinal 0 maps to
                // DELETE and ordinal 1 maps to NORMAL. Any other ordinal gives null, and
                // switchStatus is then skipped, so the status stays as it was.
                val ordinal = backgroundTasksActivity.backgroundTaskStatus.ordinal
                val status2: BackgroundTasksActivity.BackgroundTaskStatus? = when (ordinal) {
                    0 -> BackgroundTasksActivity.BackgroundTaskStatus.DELETE
                    1 -> BackgroundTasksActivity.BackgroundTaskStatus.NORMAL
                    else -> null
                }
                if (status2 != null) {
                    backgroundTasksActivity.switchStatus(status2)
                }
            }
            // Action 28 only finishes the exhibition hall screen.
            28 -> {
                (this.target as ExhibitionHallActivity).finish()
            }
            else -> {
                // Every action value outside 0 to 28 lands here and treats target as a
                // Preview4Activity.
                val preview4activity = this.target as Preview4Activity
                val context = AppConfig.instance.application.applicationContext
                // A WeChat API object is created from the application context with the app id
                // string given here, and it is used only to check whether WeChat is installed.
                // Without WeChat, a toast is shown and nothing is shared.
                val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                if (!api.isWXAppInstalled()) {
                    ToastUtil.show("未安装微信")
                } else {
                    val videoItem = preview4activity.adapter.getItem(preview4activity.currentIndex)
                    // With WeChat present, the click is passed on by performing a click on
                    // tvShare, so the share itself runs in that button's own listener.
                    preview4activity.binding.tvShare.performClick()
                }
            }
        }
    }
}
