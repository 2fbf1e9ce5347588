/*
 * Routes a view click to one of many screen-specific actions: the integer given at construction
 * picks a branch, and that branch casts the owner to the single screen, dialog or fragment type it
 * works on. A caller must therefore pair each actionId with an owner of the matching type, or the
 * cast throws ClassCastException. Most branches read state from the owner's binding or fields,
 * then navigate, share, save or dismiss. Several hand the rest of the work to a callback object
 * built around the owner, so results come back to that screen later. The dispatcher keeps no state
 * of its own.
 */
package app.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.authority.ClickReportAgent
import app.authority.FindAuthorityRepository
import app.clicks.UserCenterFragment
import app.featureusage.FeatureUseManager
import app.featureusage.user
import app.idol.IdolRechargeLogMonthListener
import app.imageload.ViewHelpersKt
import com.milaren.asp.ui.device.CameraPermissionAction
import app.permission.ButtonClickListener
import app.screen.ResourceUtils
import app.screen.ToastUtil
import app.ui.loading.LoadingDialog
import app.utils.share.ShareHelper
import app.utils.share.WebPageThumbTarget
import app.utils.share.ShareSender
import app.utils.share.WxImageShareCallback
import app.vip.AboutToExpiredVipDialog
import ixlalor.TryOnImagePickCallback
import storage.BitmapFileWriter
import com.bumptech.glide.Glide
import com.easy.core.AppConfig
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.filtertools.AddFilterActivity
import com.milaren.asp.filtertools.AddFilterConfigurationActivity
import com.milaren.asp.filtertools.FilterToolsIndexActivity
import com.milaren.asp.ui.agent.AgentManagementActivity
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity
import com.milaren.asp.ui.ixlalor.IxlaLorTryOnActivity
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.blog.ReleaseActivity
import com.milaren.asp.ui.blog.ReleaseSubmitSuspend
import com.milaren.asp.ui.custom.MyCustomActivity
import com.milaren.asp.ui.cutout.CutoutActivity
import com.milaren.asp.ui.device.ComboActivity
import com.milaren.asp.ui.draw.DrawPromptActivity
import com.milaren.asp.ui.draw.AuthGateCallback
import com.milaren.asp.ui.solvoRia.AIChatActivity
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity
import com.milaren.asp.ui.solvoRia.PlanActivity
import com.milaren.asp.ui.idol.IdolRechargeLogActivity
import com.milaren.asp.ui.index.LaunchActivity
import com.milaren.asp.ui.index.PreviewActivity
import com.milaren.asp.ui.index.TrendsSearchActivity
import com.milaren.asp.ui.index.fragment.CommunityActivity
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity
import app.beautify.FilterInfo
import app.beautify.HslFilter
import app.beautify.PreviewFilters
import com.milaren.asp.ui.user.HelpActivity
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.ui.user.vip.JoinVipActivity
import com.milaren.asp.view.MUITextView
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import dialog.AlertParams
import callback.ResultCallback
import dialog.DetachableView
import dialog.MessageDialog
import compress.ImagePicker
import json.JsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import navigation.ActivityNavigator
import prefs.PreferenceStore

/**
 * Click listener that runs the handler selected by [actionId] on [owner].
 */
class OnClickDispatcher(val actionId: Int, val owner: Any) : View.OnClickListener {
    /**
     * Each branch returns right after its work, so exactly one action runs per click; the clicked
     * view is not used.
     */
    override fun onClick(v: View?) {
        // Any actionId outside 0 to 28, negatives included, falls through to the else branch,
        // which expects a UserCenterFragment owner.
        when (actionId) {
            0 -> {
                // The callback runs with true before the dialog is dismissed, so the listener
                // still sees a live dialog.
                val dlg = owner as PhotoSizeDialog
                dlg.callback.invoke(true)
                dlg.dismiss()
                return
            }
            1 -> {
                val dlg = owner as SavePhotoSettingDialog
                // The size comes from the adapter's current selectedPosition. The dialog's isPng
                // flag and the chosen entry's width and height go to onSizeSelected, which is
                // skipped if unset.
                val pos = (dlg.binding.rcList.adapter as SavePhotoSettingDialog.SavePhotoAdapter).selectedPosition
                val selected = (dlg.binding.rcList.adapter as SavePhotoSettingDialog.SavePhotoAdapter).getItem(pos) as SavePhotoSettingDialog.SavePhotoSetting?
                dlg.onSizeSelected?.invoke(dlg.isPng, selected?.width!!, selected?.height!!)
                dlg.dismiss()
                return
            }
            2 -> {
                val dlg = owner as ShareDialog
                // The analytics event is sent for share type 0 before any other check, so it is
                // logged even when WeChat is missing or nothing is sent.
                if (dlg.shareType == 0) {
                    MobclickAgent.onEvent(dlg.requireActivity(), "E_use_share_wxmoments")
                }
                // A ready bitmap takes priority over shareType. Only without one does the share
                // type choose between thumbnail, image-URL, callback and web-page sharing.
                if (dlg.shareBitmap != null) {
                    val api = WXAPIFactory.createWXAPI(AppConfig.Instance.getContext(), "WX_APP_ID_PLACEHOLDER", false)
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.show("请安装微信")
                    } else {
                        // The bitmap is first written to a cache file, because the image picker
                        // below works from a path rather than a Bitmap.
                        val writeDocument = BitmapFileWriter.saveToCache(dlg.shareBitmap!!, null)
                        val startActivity = AppConfig.Instance.getInstance().topActivity
                        // The picker is built on the current top activity, not the dialog, with a
                        // 1024 size limit. WxImageShareCallback receives the created WeChat API to
                        // send the processed image.
                        val builder = ImagePicker.ImagePickerBuilder(startActivity)
                        builder.setPath(writeDocument)
                        builder.maxSize = 1024
                        builder.enabled = true
                        builder.callBack = WxImageShareCallback(1, api)
                        builder.start()
                    }
                } else {
                    val type = (dlg.shareType)
                    // Type 3 shares from the subtitle, type 4 loads imagePath, and type 0 only
                    // reports result 3 to the dialog's callback. Every other value shares a web
                    // page built from subtitle, title and description.
                    if (type == 3) {
                        val version = (dlg.subtitle!!)
                        if (ShareHelper.isWeChatInstalled()) {
                            ShareHelper.loadThumbnailIntoDialog(1, version)
                        }
                    } else if (type == 4) {
                        val version = (dlg.subtitle!!)
                        val url = (dlg.imagePath!!)
                        val api = WXAPIFactory.createWXAPI(AppConfig.Instance.getContext(), "WX_APP_ID_PLACEHOLDER", false)
                        if (!api.isWXAppInstalled()) {
                            ToastUtil.show("请安装微信")
                        } else {
                            val activity = AppConfig.Instance.getInstance().topActivity
                            if (activity != null) {
                                // This loading dialog shadows the share dialog's name only inside
                                // this block. It goes to WebPageThumbTarget together with the
                                // subtitle once Glide has decoded the image as a Bitmap.
                                val dlg = LoadingDialog(activity, "")
                                dlg.show()
                                val load = Glide.with(activity).asBitmap().load(url)
                                load.into(WebPageThumbTarget(dlg, version))
                            }
                        }
                    } else if (type == 0) {
                        (dlg.callback as ResultCallback<Int>?)?.onResult(3)
                    } else {
                        val version = (dlg.subtitle!!)
                        val description = (dlg.title!!)
                        val description1 = (dlg.description!!)
                        ShareHelper.shareWebpage(1, version, description, description1)
                    }
                }
                // This refers to the share dialog again, and it runs on every path above,
                // including when WeChat is not installed.
                dlg.dismiss()
                return
            }
            3 -> {
                // The dialog's title is required, and it is shared only when WeChat is installed;
                // the dialog closes either way.
                val dlg = owner as MatchPublishDialog
                val title = (dlg.title!!)
                if (ShareHelper.isWeChatInstalled()) {
                    ShareHelper.loadThumbnailIntoDialog(1, title)
                }
                dlg.dismiss()
                return
            }
            4 -> {
                // The text, title, description and QR bitmap are passed as stored on the dialog,
                // with no null or install check here.
                val dlg = owner as ShareV6Dialog
                ShareSender.share(1, dlg.shareText, dlg.shareTitle, dlg.shareDescription, dlg.qrBitmap)
                dlg.dismiss()
                return
            }
            5 -> {
                val dlg = owner as EraserPenLoadingDialog
                // The cancelled flag is set before the dialog closes, so work that checks it sees
                // the cancellation by the time the dialog is gone.
                dlg.cancelled = true
                dlg.dialog?.dismiss()
                return
            }
            6 -> {
                // This opens the VIP purchase screen but leaves the dialog open.
                val f = owner as AboutToExpiredVipDialog
                f.startActivity(Intent(f.requireContext(), JoinVipActivity::class.java))
                return
            }
            7 -> {
                val f = owner as AddFilterActivity
                // When not preprocessing, fields are copied from the form according to filterType
                // 0 to 3. Type 0 clears lutImageUrl, type 1 clears filterId, type 2 takes six
                // adjustment values, and type 3 takes the HSL list. Other types copy nothing.
                if (!f.isPreprocessing) {
                    if (f.filterParams.filterType == 0) {
                        f.filterParams.filterId = f.binding.edtId.text.toString()
                        f.filterParams.filterValue = f.binding.tvAeValue.text.toString()
                        f.filterParams.lutImageUrl = ""
                    } else if (f.filterParams.filterType == 1) {
                        f.filterParams.filterId = ""
                        f.filterParams.filterValue = f.binding.tvAeValue.text.toString()
                    } else if (f.filterParams.filterType == 2) {
                        f.filterParams.brightness = f.binding.edtBrightness.text.toString()
                        f.filterParams.contrast = f.binding.edtContrast.text.toString()
                        f.filterParams.saturation = f.binding.edtSaturation.text.toString()
                        f.filterParams.temperature = f.binding.edtTemperature.text.toString()
                        f.filterParams.sharpen = f.binding.edtSharpen.text.toString()
                        f.filterParams.definition = f.binding.edtDefinition.text.toString()
                    } else if (f.filterParams.filterType == 3) {
                        f.filterParams.hslList = f.hslAdapter.data as ArrayList<HslFilter>
                    }
                } else if (f.filterParams.filterType == 1) {
                    f.filterParams.brightness = f.binding.edtBrightness.text.toString()
                    f.filterParams.contrast = f.binding.edtContrast.text.toString()
                    f.filterParams.saturation = f.binding.edtSaturation.text.toString()
                    f.filterParams.temperature = f.binding.edtTemperature.text.toString()
                    f.filterParams.sharpen = f.binding.edtSharpen.text.toString()
                    f.filterParams.definition = f.binding.edtDefinition.text.toString()
                }
                Logger2.log { "调用滤镜之前 ---" }
                Logger2.log { "调用滤镜之前 --- filterParams.filterAppearType:${ f.filterParams.filterScene}-------" }
                Logger2.log(app.filter.ui.FilterParamsLambda(f))
                val bundle =Bundle()
                // The filled parameters go back as JSON under the "data" key. The result is set
                // before finish so the caller receives it.
                bundle.putString("data", JsonUtil.toJson(f.filterParams))
                ActivityNavigator.setResult(f, bundle)
                f.finish()
                return
            }
            8 -> {
                val f = owner as AddFilterConfigurationActivity
                // BgSelectHandler receives the result that AddFilterActivity returns, such as the
                // "data" JSON set above.
                ActivityNavigator.startActivity(f, AddFilterActivity::class.java, null, AddFilterConfigurationActivity.BgSelectHandler(f))
                return
            }
            9 -> {
                val f = owner as FilterToolsIndexActivity
                // Prompt info is reset to an empty FilterInfo, and the version, name and current
                // preview filter list are taken from the form.
                f.formula.bgConfig = f.backgroundConfig
                f.formula.setPromptInfo(FilterInfo("", false, "", "", false, "", "", false))
                f.formula.versionCode = f.binding.edtVersion.text.toString()
                f.formula.schemeTitle = f.binding.edtName.text.toString()
                f.formula.previewFilters = f.filterAdapter.data as ArrayList<PreviewFilters>
                // The whole formula is stored as JSON under the "Program" key, and each save
                // overwrites the previous one.
                PreferenceStore.put(f, "Program", JsonUtil.toJson(f.formula))
                ToastUtil.show("保存成功")
                return
            }
            10 -> {
                val f = owner as AgentManagementActivity
                // A new filter dialog is created and shown on every click.
                AgentManagementActivity.AgentFilterDialog(f).showDialog(f.supportFragmentManager)
                return
            }
            11 -> {
                val f = owner as AgentManagementActivity.AgentFilterDialog
                val text = f.binding.tvStartTime.text
                // The end-time picker opens only once a start time has been chosen; until then
                // only a toast appears.
                if (text.length == 0) {
                    ToastUtil.show("请先选择开始时间")
                } else {
                    val mUITextView: MUITextView = f.binding.tvEndTime
                    f.showDatePicker(mUITextView, 1)
                }
                return
            }
            12 -> {
                val f = owner as IxlaLorModelActivity
                // This takes the second entry of currentGenders(). With fewer than two entries
                // nothing changes.
                val index = f.currentGenders().getOrNull(1)
                if (index != null) {
                    f.changeGender(index)
                }
                return
            }
            13 -> {
                val f = owner as IxlaLorTryOnActivity
                // TryOnImagePickCallback handles the chosen photo. The extras set a select type
                // and jump type of "1" and hide the camera option.
                val handler = TryOnImagePickCallback(f)
                val bundle =
                    Bundle().apply {
                        putString("selectType", "1")
                        putString("JumpType", "1")
                        putBoolean("isShowCamera", false)
                    }
                ActivityNavigator.startActivity(f, SelectPhotoNewActivity::class.java, bundle, handler)
                return
            }
            14 -> {
                val f = owner as SelectPhotoNewActivity
                f.finish()
                return
            }
            15 -> {
                val f = owner as ReleaseActivity
                // Submission runs on the IO dispatcher in a new CoroutineScope created here, so
                // this click handler returns at once.
                CoroutineScope(Dispatchers.IO).launch(block = ReleaseSubmitSuspend(f, null) as suspend CoroutineScope.() -> Unit)
                return
            }
            16 -> {
                val f = owner as MyCustomActivity.DateRangeFragment
                // The false argument is passed unchanged to the fragment's applyChoice.
                f.applyChoice(false)
                return
            }
            17 -> {
                val activity = owner as CutoutActivity
                // This restores the zoomable image view to its initial state.
                activity.binding.zivIv.reset()
                return
            }
            18 -> {
                val f = owner as ComboActivity
                // CameraPermissionAction runs through requireLoginForResult, which takes the
                // login-gated path before the camera action.
                ViewHelpersKt.requireLoginForResult(f, CameraPermissionAction(f))
                return
            }
            19 -> {
                val f = owner as DrawPromptActivity
                val text = f.binding.edtDrawPrompt.text.toString()
                // An empty prompt stops here before any login check, so the user sees the input
                // hint first.
                if (text.isEmpty()) {
                    ToastUtil.show(ResourceUtils.getAppString(R.string.please_enter_drawing_hints))
                    return
                }
                // A missing or empty access token counts as an expired login. The global user is
                // cleared, logout(false) runs and the login screen opens.
                if (App.accessToken.isNullOrEmpty()) {
                    ToastUtil.show("登录过期,请重新登录")
                    user = null
                    FindAuthorityRepository.logout(false)
                    ActivityNavigator.startActivity(f, LoginActivity::class.java)
                    return
                }
                // The click is reported with the current authCode before the usage check, so it is
                // counted even if the feature proves unusable.
                ClickReportAgent.reportEvent("image_save_${App.authCode}")

                val featureUseManager = FeatureUseManager()
                // AuthGateCallback receives the manager, the activity and the prompt text, and it
                // continues the drawing flow once checkUsable answers.
                featureUseManager.checkUsable(App.authCode, AuthGateCallback(featureUseManager, f, text))
                return
            }
            20 -> {
                val f = owner as AIChatActivity
                // This retries the image for the activity's currentKey.
                f.retryImage(f.currentKey)
                return
            }
            21 -> {
                val f = owner as BatchAiRefinementActivity
                // This switches the batch screen to the tab at index 2.
                f.selectTab(2)
                return
            }
            22 -> {
                val activity = owner as SolvoRiaResultActivity
                ActivityNavigator.startActivity(activity, PlanActivity::class.java)
                return
            }
            23 -> {
                val dialog = YearMonthDialog()
                // The owner is cast twice, once for the month listener and once for its fragment
                // manager, and both casts need an IdolRechargeLogActivity.
                dialog.onSelectListener = IdolRechargeLogMonthListener(owner as IdolRechargeLogActivity) as app.callback.ValueCallback<String>
                dialog.showDialog((owner as IdolRechargeLogActivity).supportFragmentManager)
                return
            }
            24 -> {
                (owner as LaunchActivity).goToMain()
                return
            }
            25 -> {
                val previewActivity = owner as PreviewActivity
                previewActivity.finish()
                return
            }
            26 -> {
                val trendsSearchActivity = owner as TrendsSearchActivity
                val messageDialog = MessageDialog<DetachableView>()
                val alertParams = AlertParams()
                // Only a positive button is configured. Confirming runs ButtonClickListener action
                // 4 on the search activity, and the message dialog decides what a dismissal
                // without confirming does.
                alertParams.message.str = "确定要删除历史搜索记录吗？"
                val cickedListener = ButtonClickListener(4, trendsSearchActivity)
                alertParams.positiveText = "确定"
                alertParams.positiveListener = cickedListener
                messageDialog.params = alertParams
                messageDialog.showDialog(trendsSearchActivity.supportFragmentManager)
                return
            }
            27 -> {
                val f = owner as CommunityActivity
                f.finish()
                return
            }
            28 -> {
                val f = owner as ExhibitionHallActivity
                f.finish()
                return
            }
            else -> {
                val f = owner as UserCenterFragment
                f.startActivity(Intent(f.requireContext(), HelpActivity::class.java))
                return
            }
        }
    }
}
