/*
 * Routes clicks from many dialogs and activities through one View.OnClickListener. Each instance
 * holds an integer action code and the object that owns the clicked view, and onClick casts that
 * owner to the type the matching branch expects. The code and the owner type must agree when the
 * dispatcher is created, because every branch uses an unchecked `as` cast and a mismatch throws
 * ClassCastException at click time. Branches usually read the owner's view binding, check the
 * input, write state back to the owner, and then dismiss it, navigate through ActivityNavigator,
 * or start an asynchronous job. Any code outside 0 to 28 falls through to the TrendsSearchActivity
 * branch.
 */
package app.dialog

import model.AdjustParams
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
import callback.ResultCallback
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.lifecycle.lifecycleScope
import ui.listeners.PictureSaveCallback
import com.amap.api.services.poisearch.PoiSearch
import com.bumptech.glide.Glide
import com.easy.core.AppConfig
import com.easy.core.R
import com.google.gson.Gson
import com.milaren.asp.App
import com.milaren.asp.bean.ShareMessage
import com.milaren.asp.databinding.ActivityAddFilterBinding
import com.milaren.asp.databinding.ActivityCredentialCameraBinding
import com.milaren.asp.databinding.ActivityCredentialMakingBinding
import com.milaren.asp.databinding.ActivityLocalAroundSearchBinding
import com.milaren.asp.databinding.ActivityMainBinding
import com.milaren.asp.databinding.ActivityMainSearchBinding
import com.milaren.asp.databinding.ActivitySearchImgCameraBinding
import com.milaren.asp.databinding.ActivityTrendsSearchBinding
import com.milaren.asp.databinding.DialogCustomProportionBinding
import com.milaren.asp.databinding.DialogFilterAgentManagementBinding
import com.milaren.asp.databinding.DialogSavePhotoSettingBinding
import com.milaren.asp.databinding.DialogSelectTimeBinding
import com.milaren.asp.filtertools.AddFilterActivity
import com.milaren.asp.repository.getToolkitV8
import kotlinx.coroutines.launch
import com.milaren.asp.ui.CredentialPhoto.CredentialCameraActivity
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity
import com.milaren.asp.ui.SearchByImage.SearchImgCameraActivity
import com.milaren.asp.ui.activity.AiShiPaiContestActivity
import com.milaren.asp.ui.agent.AgentManagementActivity
import com.milaren.asp.ui.album.SelectVideoActivity
import com.milaren.asp.ui.custom.MyCustomActivity
import com.milaren.asp.ui.device.ComboActivity
import com.milaren.asp.ui.idol.IdolIndexActivity
import com.milaren.asp.ui.index.BackgroundTasksActivity
import com.milaren.asp.ui.index.LocalAroundSearchActivity
import com.milaren.asp.ui.index.MainActivity
import com.milaren.asp.ui.index.MainSearchActivity
import com.milaren.asp.ui.index.SearchErrorIgnorer
import com.milaren.asp.ui.index.SearchFilterHandler
import com.milaren.asp.ui.index.Preview5Activity
import com.milaren.asp.ui.index.ProductPrivacyActivity
import com.milaren.asp.ui.index.PublishProductActivity
import com.milaren.asp.ui.index.TrendsDetailActivity
import com.milaren.asp.ui.index.TrendsFanActivity
import com.milaren.asp.ui.index.TrendsSearchActivity
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.ui.web.WebActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.umzid.R as UmR
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import statusbar.BarUtils
import ixlalor.DialogActionListener
import app.ui.loading.LoadingDialog
import navigation.ActivityNavigator
import prefs.PreferenceStore
import app.utils.share.ShareSender
import app.utils.share.MiniProgramThumbTarget
import app.screen.DateUtils
import app.screen.ResourceUtils
import app.screen.ToastUtil
import app.release.ReleaseViewModel

/**
 * Shared click listener; [action] selects which handler runs for [owner].
 */
class ClickDispatcher(
    val action: Int,
    val owner: Any
) : View.OnClickListener {
    /**
     * tmp is the clicked view, and only branch 4 uses it, to restyle itself. Each branch ends with
     * return, so exactly one handler runs per click.
     */
    override fun onClick(tmp: View?) {
        when (action) {
            0 -> {
                val owner = owner as CaptchaDialog
                owner.dismiss()
                return
            }
            1 -> {
                val owner = owner as CustomProportionDialog
                // Width and height are read as raw text from the two edit fields and are parsed
                // with toInt only after both pass the emptiness checks below.
                val min = (owner.binding as DialogCustomProportionBinding).edtMin.text.toString()
                val max = (owner.binding as DialogCustomProportionBinding).edtMax.text.toString()
                // Width is checked first, so when both fields are empty only the width prompt is
                // shown and the dialog stays open.
                when {
                    min.isEmpty() -> ToastUtil.show("请输入宽")
                    max.isEmpty() -> ToastUtil.show("请输入高")
                    else -> {
                        // The listener is nullable, so with no listener set the values are dropped
                        // but the dialog still closes.
                        owner.listener?.onProportionChanged(min.toInt(), max.toInt())
                        owner.dismiss()
                    }
                }
                return
            }
            2 -> {
                val owner = owner as UseTipDialog
                owner.dismiss()
                return
            }
            3 -> {
                val owner = owner as PhotoSaveDialog
                owner.dismiss()
                return
            }
            4 -> {
                val owner = owner as SavePhotoSettingDialog
                
                // Selects JPEG. The clicked view gets a white rectangle background with x8 corner
                // radius, and the PNG label loses its background and turns grey. The JPG label
                // takes the main colour, and the tip warns that the smaller file has no
                // transparent background.
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = ResourceUtils.getAppDimension(R.dimen.x8).toFloat()
                    setColor(ResourceUtils.getAppColor(R.color.white))
                }
                tmp?.background = drawable
                (owner.binding as DialogSavePhotoSettingBinding).tvPng.setTextColor(ResourceUtils.getAppColor(R.color.txt_33))
                (owner.binding as DialogSavePhotoSettingBinding).tvJpg.setTextColor(ResourceUtils.getAppColor(R.color.mainColor))
                (owner.binding as DialogSavePhotoSettingBinding).tvPng.background = null
                (owner.binding as DialogSavePhotoSettingBinding).tvTips.text="文件较小，不支持透明背景"
                // isPng records the choice on the dialog, so later reads of it see JPEG.
                owner.isPng = false
                return
            }
            5 -> {
                val owner = owner as SelectTimeDialog
                // Any open picker is closed first, so it never stays on screen over a validation
                // toast.
                owner.picker?.dismiss()
                // When the start field was active (index 0), the highlight moves to the end field
                // and selectedIndex becomes 1. This runs before validation, so it happens even
                // when a prompt follows.
                if (owner.selectedIndex == 0 ) {
                    (owner.binding as DialogSelectTimeBinding).tvStartTime.setBackgroundResource(R.color.txt_33)
                    (owner.binding as DialogSelectTimeBinding).tvEndTime.setBackgroundResource(R.color.num_color_time_selected_bg)
                    owner.selectedIndex=1
                }
                if (owner.startTime.isNullOrEmpty()){
                    ToastUtil.show("请选择开始时间")
                }else if (owner.endTime.isNullOrEmpty()){
                    ToastUtil.show("请选择结束时间")
                }else {
                    // Equal strings skip date parsing. Otherwise both are parsed with the
                    // yyyy-MM-dd pattern, and a negative daysBetween result shows the ordering
                    // prompt and returns with the dialog still open.
                    if (owner.startTime!=owner.endTime){
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        if (DateUtils.daysBetween(sdf.parse(owner.startTime),sdf.parse(owner.endTime))<0) {
                            ToastUtil.show("开始时间要小于结束时间")
                            return
                        }
                    }
                    (owner.callback as ResultCallback<String>?)?.onResult(
                        "${owner.startTime} 至 ${owner.endTime}"
                    )
                    // The callback has already received the text "start 至 end", built from the two
                    // stored strings, before the dialog closes.
                    owner.dismiss()
                }
                return
            }
            6 -> {
                // The cast is to a nullable type, so a null owner is accepted and Glide is given a
                // null thumbData.
                val owner = owner as ShareMessage?
                val activity: Activity? = AppConfig.Instance.getInstance().topActivity
                if (activity != null) {
                    // The loading dialog is passed to MiniProgramThumbTarget together with the
                    // message, and the bitmap result is handled there. This branch does not
                    // dismiss the loading dialog itself.
                    val loadingDialog = LoadingDialog(activity, "")
                    loadingDialog.show()
                    Glide.with(activity).asBitmap().load(owner?.thumbData)
                        .into(MiniProgramThumbTarget(loadingDialog, owner))
                }
                return
            }
            7 -> {
                val owner = owner as ShareDialog
                // The first argument 1 selects the share channel used by ShareSender for this
                // dialog; subtitle is the link, title/description the card texts.
                ShareSender.share(
                    1,
                    owner.subtitle,
                    owner.title,
                    owner.description,
                    owner.shareBitmap
                )
                // The dialog closes right after ShareSender.share returns.
                owner.dismiss()
                return
            }
            8 -> {
                val owner = owner as ShareV5Dialog
                owner.dismiss()
                return
            }
            9 -> {
                val owner = owner as WarmPromptDialog
                // Both bundle keys come from string resources, so they must match the keys
                // WebActivity reads. The page title passed is the privacy-policy label.
                val bundle = Bundle().apply {
                    putString(owner.getString(R.string.weburl),"https://site.example/photo/privacy.html")
                    putString(owner.getString(R.string.webName),"隐私政策")
                }
                // The prompt dialog is not dismissed here and remains when the web page returns.
                ActivityNavigator.startActivity(owner, WebActivity::class.java, bundle)
                return
            }
            10 -> {
                val owner = owner as YearMonthDialog
                owner.dismiss()
                return
            }
            11 -> {
                val owner = owner as AddFilterActivity
                // Steps the seek bar up by one and caps it at 100. At 99 it becomes 100, and at
                // 100 the sum 101 is clamped back to 100.
                val progress = (owner.binding as ActivityAddFilterBinding).seekBarAe.getProgress() + 1

                (owner.binding as ActivityAddFilterBinding).seekBarAe.setProgress(if (progress > 100) {
                    100
                } else {
                    progress
                })
                return
            }
            12 -> {
                // Selects the countdown7 option. It hides the open-countdown controls and the
                // countdown3 icon, shows the countdown7 icon and number text, and swaps the label
                // colours. It then starts countdown7Timer if one exists.
                val owner = owner as CredentialCameraActivity
                (owner.binding as ActivityCredentialCameraBinding).ivOpenCountdown.setVisibility(View.GONE)
                (owner.binding as ActivityCredentialCameraBinding).ivCountdown3.setVisibility(View.GONE)
                (owner.binding as ActivityCredentialCameraBinding).ivCountdown7.setVisibility(View.VISIBLE)
                (owner.binding as ActivityCredentialCameraBinding).llOpenCountdown.setVisibility(View.GONE)
                (owner.binding as ActivityCredentialCameraBinding).tvCountdown7.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text2))
                (owner.binding as ActivityCredentialCameraBinding).tvCountdown3.setTextColor(
                    ResourceUtils.getAppColor(R.color.txt_88))
                (owner.binding as ActivityCredentialCameraBinding).tvCountdownNum.setVisibility(View.VISIBLE)
                owner.countdown7Timer?.start()
                return
            }
            13 -> {
                val owner = owner as CredentialMakingActivity
                (owner.binding as ActivityCredentialMakingBinding).clMake.setVisibility(View.VISIBLE)
                (owner.binding as ActivityCredentialMakingBinding).clOneBeauty.setVisibility(View.GONE)
                // Clearing isAdjusting and swapping the panels returns the screen to the make
                // view. The image is restored from compareBitmap only when that bitmap is
                // non-null.
                owner.isAdjusting = false
                val bitmap = owner.compareBitmap
                if (bitmap != null) {
                    (owner.binding as ActivityCredentialMakingBinding).ivCredential.setNewImage(bitmap)
                    return
                }
                return
            }
            14 -> {
                val owner = owner as SearchImgCameraActivity
                // A null or empty access token sends the user to login, and no photo is taken.
                val token = App.accessToken
                if (token == null || token.isEmpty()) {
                    ActivityNavigator.startActivity(owner, LoginActivity::class.java)
                } else {
                    (owner.binding as ActivitySearchImgCameraBinding).ibTakePhoto.setClickable(false)
                    val mImageCapture = owner.imageCapture
                    if (mImageCapture != null) {
                        var file: File? = null
                        // The output folder is a subfolder named after the app under the first
                        // external media dir, created with mkdirs. If there is no external dir, or
                        // the folder still does not exist, filesDir is used instead.
                        val f = owner.externalMediaDirs.firstOrNull()?.let {
                            File(it, owner.resources.getString(UmR.string.app_name)).apply { mkdirs() }
                        }
                        val outputDirectory =
                            if (f != null && f.exists()) f else owner.filesDir
                        // The file name is the current time to the millisecond plus ".jpg".
                        // Locale.US keeps the digits ASCII whatever the device language is.
                        file = File(
                            outputDirectory,
                            SimpleDateFormat(
                                "yyyy-MM-dd-HH-mm-ss-SSS",
                                Locale.US
                            ).format(System.currentTimeMillis()) + ".jpg"
                        )
                        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
                        // takePicture runs asynchronously on cameraExecutor. PictureSaveCallback
                        // receives the target file wrapped in a Ref.ObjectRef, along with the
                        // activity.
                        mImageCapture.takePicture(
                            outputOptions,
                            owner.cameraExecutor.value,
                            PictureSaveCallback(kotlin.jvm.internal.Ref.ObjectRef<File>().apply { element = file }, owner)
                        )

                        (owner.binding as ActivitySearchImgCameraBinding).ibTakePhoto.setClickable(true)
                        return
                    }
                    (owner.binding as ActivitySearchImgCameraBinding).ibTakePhoto.setClickable(true)
                }
                return
            }
            15 -> {
                val owner = owner as AiShiPaiContestActivity
                owner.launchContest("0201")
                return
            }
            16 -> {
                val owner = owner as AgentManagementActivity.AgentFilterDialog
                // Copies the dialog's filter inputs into fields of the owning activity, which then
                // reloads its list from those fields.
                val nickName =
                    (owner.binding as DialogFilterAgentManagementBinding).edtNickName.text.toString()
                val agentActivity = owner.agentActivity
                agentActivity.nickName = nickName
                val userName =
                    (owner.binding as DialogFilterAgentManagementBinding).etPhone.text.toString()
                agentActivity.userName = userName
                // Level is reset to empty, then set to the first selected tag index plus one. For
                // example, selected index 2 gives "3", and no selection keeps it empty. Only the
                // first element of the selected set is used.
                agentActivity.level = ""
                val iterator: Iterator<Int> =
                    (owner.binding as DialogFilterAgentManagementBinding).flowLayout.getSelectedSet().iterator()
                if (iterator.hasNext()) {
                    agentActivity.level = (iterator.next() + 1).toString()
                }
                val beginTime =
                    (owner.binding as DialogFilterAgentManagementBinding).tvStartTime.text.toString()
                agentActivity.beginTime = beginTime
                val endTime =
                    (owner.binding as DialogFilterAgentManagementBinding).tvEndTime.text.toString()
                agentActivity.endTime = endTime
                // Resetting page to 1 before loadAgentList makes the filtered results start from
                // the first page.
                agentActivity.page = 1
                agentActivity.loadAgentList()
                owner.dismiss()
                return
            }
            17 -> {
                val owner = owner as SelectVideoActivity
                owner.finish()
                return
            }
            18 -> {
                val owner = owner as MyCustomActivity.DateRangeFragment
                owner.showDatePicker(owner.tv_startTime, 0)
                return
            }
            19 -> {
                val owner = owner as ComboActivity
                ActivityNavigator.startActivity(owner, ExhibitionHallActivity::class.java)
                return
            }
            20 -> {
                val owner = owner as IdolIndexActivity
                // selectedPosition -1 means no item is selected, so the user is prompted instead
                // of opening the confirmation.
                if (owner.priceAdapter.selectedPosition==-1){
                    ToastUtil.show("请选择爱豆")
                }else{
                    // Builds a confirmation dialog. Title text and font size are set only when
                    // title is non-null, while message is forced with !!. DialogActionListener(4,
                    // owner) handles the positive button.
                    val builder = AlertParams()
                    val appDimension =
                        ResourceUtils.getAppDimension(R.dimen.x36).toFloat()
                    builder.title?.str = "提示"
                    builder.title?.fontSize = appDimension
                    builder.message!!.str ="爱豆充值后不能退款、提现或转赠。"
                    builder.positiveText="确定"
                    builder.positiveListener=DialogActionListener(4,owner)
                    val messageDialog = MessageDialog<DetachableView>().apply {
                        params = builder
                    }
                    messageDialog.showDialog(owner.supportFragmentManager)
                }
                return
            }
            21 -> {
                val owner = owner as BackgroundTasksActivity
                // Clicks are ignored for these two feature groups, and the status stays unchanged.
                if (owner.featureGroup == "featGroup" ||
                    owner.featureGroup == "oneKeyRemovalEnhance"
                ) return
                // Toggles between DOWNLOAD and NORMAL. Any other status is left as it is.
                when (owner.status) {
                    BackgroundTasksActivity.BackgroundTaskStatus.DOWNLOAD -> owner.updateStatus(BackgroundTasksActivity.BackgroundTaskStatus.NORMAL)
                    BackgroundTasksActivity.BackgroundTaskStatus.NORMAL -> owner.updateStatus(BackgroundTasksActivity.BackgroundTaskStatus.DOWNLOAD)
                    else -> {}
                }
                return
            }
            22 -> {
                val owner = owner as com.milaren.asp.ui.index.ExhibitionHallActivity
                // Passes the fan and follow counts, item 1, and the user's nickname and uid. A
                // null userInfo puts null strings in the bundle. UserInfoRefreshCallback receives
                // the result when the screen returns.
                val bundle = Bundle().apply {
                    putInt("fan_num", owner.funCount)
                    putInt("follow_num", owner.likeCount)
                    putInt("item", 1)
                    putString("user_info", owner.userInfo?.nickName)
                    putString("user_uid", owner.userInfo?.uid)
                }
                ActivityNavigator.startActivity(owner,
                    TrendsFanActivity::class.java,
                    bundle,
                    com.milaren.asp.ui.index.ExhibitionHallActivity.UserInfoRefreshCallback(owner)
                )
                return
            }
            23 -> {
                val owner = owner as LocalAroundSearchActivity
                val searchInfo =
                    (owner.binding as ActivityLocalAroundSearchBinding).searchInfo.text.toString()
                // An empty query shows a toast, and no search is started.
                if (searchInfo.isEmpty()) {
                    ToastUtil.show("搜索内容不得为空")
                    return
                }
                // The query is built from the typed text, an empty category string and a fixed
                // city, and is stored on the activity for later paging.
                owner.searchKeyword = PoiSearch.Query(
                    searchInfo,
                    "",
                    "福州"
                )
                // The first page of up to 50 results is requested. searchPOIAsyn returns
                // immediately, and results arrive through the activity, which is registered as the
                // listener.
                owner.searchKeyword?.setPageSize(50)
                owner.searchKeyword?.pageNum = 1
                PoiSearch(owner,owner.searchKeyword).apply {
                    setOnPoiSearchListener(owner)

                }.searchPOIAsyn()
                return
            }
            24 -> {
                val owner = owner as MainActivity
                // Logs an analytics event, clears every tab's highlight, highlights the user tab,
                // and then shows the tabManager fragment.
                MobclickAgent.onEvent(owner.requireActivity(), "E_Bar_My")
                owner.resetTabs()
                (owner.binding as ActivityMainBinding).ivMainUser.setImageResource(R.mipmap.main_my_press)
                (owner.binding as ActivityMainBinding).tvMainUser.setTextColor(ResourceUtils.getAppColor(R.color.txt_1a))
                owner.fragmentSwitcher.showFragment(owner.tabManager)
                return
            }
            25 -> {
                val owner = owner as MainSearchActivity
                // The keyword is trimmed, so input made only of spaces counts as empty. In that
                // case the field is cleared and the cancel button is hidden.
                owner.keyword =
                    (owner.binding as ActivityMainSearchBinding).searchInfo.text.toString().trim()
                val isEmpty = owner.keyword!!.isEmpty()
                if (isEmpty) {
                    ToastUtil.show("请输入搜索关键字")
                    (owner.binding as ActivityMainSearchBinding).searchInfo.setText("")
                    (owner.binding as ActivityMainSearchBinding).searchCancel.setVisibility(View.GONE)
                } else {
                    // Removes any earlier copy before inserting at the front, so history stays
                    // free of duplicates with the newest first. For example, [a, b] searched with
                    // b becomes [b, a].
                    if (owner.historyList.contains(owner.keyword)) {
                        owner.historyList.remove(owner.keyword)
                    }
                    owner.historyList.add(0, owner.keyword!!)
                    val isCommunity = owner.isCommunity

                        // History is saved as JSON under a key chosen by isCommunity. The list has
                        // just gained an entry, so the empty-string branch is not taken here.
                        PreferenceStore.put(owner, if (isCommunity) "communityHistory" else "history", if (owner.historyList.isEmpty()){""}else Gson().toJson(owner.historyList))

                    owner.initHistoryTags()
                    BarUtils.hideKeyboard(owner)
                    // Resetting pageNum to 1 makes a new search start from the first page.
                    owner.pageNum=1
                    owner.loadTrends(owner.keyword!!)
                    // Uses the cached toolkit if already loaded, otherwise requests it
                    owner.lifecycleScope.launch {
                        getToolkitV8(
                            { SearchErrorIgnorer.INSTANCE.invoke(it) },
                            { SearchFilterHandler(owner).invoke(it) }
                        )
                    }
                }
                return
            }
            26 -> {
                val owner = owner as Preview5Activity
                // The adapter item at currentIndex is cast to a nullable String path, which is
                // handed to PhotoAdjustActivity together with -1.
                val path =
                    owner.adapter.getItem(owner.currentIndex) as String?
                PhotoAdjustActivity.Launcher.launch(
                    owner,
                    AdjustParams(path, 0xFFE).apply {
                        setSelected(false)
                    },
                    -1
                )
                return
            }
            27 -> {
                val owner = owner as PublishProductActivity
                // Passes the current open status from the view model. OpenStatusResultHandler
                // receives whatever ProductPrivacyActivity returns.
                ActivityNavigator.startActivity(owner,
                    ProductPrivacyActivity::class.java,
                    Bundle().apply {  putString(
                        "nowOpenStatus",
                        (owner.viewModel as ReleaseViewModel).openStatus.value
                    )},
                    PublishProductActivity.OpenStatusResultHandler(owner)
                )
                return
            }
            28 -> {
                val owner = owner as TrendsDetailActivity
                ActivityNavigator.startActivity(owner,
                    PublishProductActivity::class.java,
                    Bundle().apply {
                        // Opens the publish screen with the trend id, which is null when trend is
                        // null, and the type "typeUpdate". No result handler is attached.
                        putString("id", owner.trend?.id)
                        putString("type", "typeUpdate")
                    },
                    null
                )
                return
            }
            else -> {
                // Handles every code not matched above. It clears the search text and hides the
                // results area.
                val owner = owner as TrendsSearchActivity
                (owner.binding as ActivityTrendsSearchBinding).searchInfo.setText("")
                owner.setResultVisible(false)
                return
            }
        }
    }
}
