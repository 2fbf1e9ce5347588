/*
 * Routes clicks from many dialogs, fragments and activities through one listener, chosen by an
 * integer action code. onClick casts the stored target to the type that code expects and hands it
 * to one private handler. Each handler works only on that target: it reads its views through its
 * binding, writes its fields, shows toasts, dismisses it or finishes it, or starts navigation, a
 * confirmation dialog, a background job or a permission request. The listener keeps no state
 * beyond the action and target fixed at construction, so one instance serves a single kind of
 * click.
 */
package app.click2

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.easy.core.R
import com.milaren.asp.App
import com.milaren.asp.filtertools.AddFilterActivity
import com.milaren.asp.filtertools.AddFilterConfigurationActivity
import com.milaren.asp.ui.CredentialPhoto.CredentialCameraActivity
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity
import com.milaren.asp.ui.SearchByImage.SearchImgCameraActivity
import com.milaren.asp.ui.activity.AiShiPaiContestConfirmActivity
import com.milaren.asp.ui.agent.AgentManagementActivity
import com.milaren.asp.ui.custom.MyCustomActivity
import com.milaren.asp.ui.device.ComboActivity
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity
import com.milaren.asp.ui.index.BackgroundTasksActivity
import com.milaren.asp.ui.index.ExhibitionHallActivity
import com.milaren.asp.ui.index.ExportTasksJob
import com.milaren.asp.ui.index.LocalAroundSearchActivity
import com.milaren.asp.ui.index.MainActivity
import com.milaren.asp.ui.index.MainSearchActivity
import com.milaren.asp.ui.index.Preview4Activity
import com.milaren.asp.ui.index.PublishProductActivity
import com.milaren.asp.ui.index.LocationPermissionCallback
import com.milaren.asp.ui.index.TrendsFanActivity
import com.milaren.asp.ui.user.LoginActivity
import com.umeng.analytics.MobclickAgent
import navigation.ActivityNavigator
import app.dialog.CaptchaDialog
import app.dialog.GradeSelectDialog
import app.dialog.SavePhotoDialog
import app.dialog.MatchPublishDialog
import app.dialog.SavePhotoSettingDialog
import app.dialog.ShareDialog
import app.dialog.ShareV6Dialog
import app.dialog.UseTipDialog
import app.dialog.WarmPromptDialog
import app.dialog.YearMonthDialog
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.screen.ResourceUtils
import app.screen.ToastUtil
import app.beautify.Filter
import app.featureusage.ProcessKiller
import json.JsonUtil
import app.ui.listeners.DeleteTasksConfirmListener
import app.ui.listeners.PermissionResultListener
import app.permission.PermissionUtils

/**
 * A View.OnClickListener whose behaviour is fixed by the action code and target passed to its
 * constructor. The pair must match: the target has to be an instance of the type cast for that
 * code in onClick.
 */
class DispatchClickListener : View.OnClickListener {
    /**
     * Selects the branch in onClick: codes 0 to 28 each map to one handler, and any other value
     * falls through to the location-permission request.
     */
    val action: Int
    /**
     * Held untyped and cast on every click, so a target of the wrong type for the action throws
     * ClassCastException at click time, not at construction.
     */
    val target: Any?

    constructor(action: Int, target: Any?) {
        this.action = action
        this.target = target
    }

    /**
     * Only action 5 uses the clicked view, and it asserts it non-null with !!. Every other branch
     * ignores v.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> dismissWithCancel(target as DismissDialog)

            1 -> verifyCaptcha(target as CaptchaDialog)

            2 -> dismissGradeSelect(target as GradeSelectDialog)

            3 -> confirmUseTip(target as UseTipDialog)

            4 -> confirmOrFinish(target as SavePhotoDialog)

            5 -> selectPngFormat(v!!, target as SavePhotoSettingDialog)

            6 -> dismissShare(target as ShareDialog)

            7 -> dismissMatchPublish(target as MatchPublishDialog)

            8 -> dismissShareV6(target as ShareV6Dialog)

            9 -> exitFromWarmPrompt(target as WarmPromptDialog)

            10 -> confirmYearMonth(target as YearMonthDialog)

            11 -> decreaseAe(target as AddFilterActivity)

            12 -> saveFilterConfiguration(target as AddFilterConfigurationActivity)

            13 -> startCountdown3(target as CredentialCameraActivity)

            14 -> showMakePanel(target as CredentialMakingActivity)

            15 -> closeSearchImgCamera(target as SearchImgCameraActivity)

            16 -> submitContestImage(target as AiShiPaiContestConfirmActivity)

            17 -> showUnreviewedAgents(target as AgentManagementActivity)

            18 -> resetAgentFilter(target as AgentManagementActivity.AgentFilterDialog)

            19 -> pickEndTime(target as MyCustomActivity.DateRangeFragment)

            20 -> requestComboPermission(target as ComboActivity)

            21 -> selectFirstRefinementTab(target as BatchAiRefinementActivity)

            22 -> closeSolvoRiaResult(target as SolvoRiaResultActivity)

            23 -> handleBatchAction(target as BackgroundTasksActivity)

            24 -> openFanList(target as ExhibitionHallActivity)

            25 -> closeLocalAroundSearch(target as LocalAroundSearchActivity)

            26 -> openLocalResources(target as MainActivity)

            27 -> closeMainSearch(target as MainSearchActivity)

            28 -> closePreview(target as Preview4Activity)

            else -> requestLocationPermission(target as PublishProductActivity)
        }
    }

    /**
     * Reports a cancel by passing false to the optional onConfirm callback, then dismisses the
     * dialog. The callback runs first, so it still sees the dialog before dismissal.
     */
    private fun dismissWithCancel(ctx: DismissDialog) {
        ctx.onConfirm?.invoke(false)
        ctx.dismiss()
    }

    /**
     * An empty entry only shows a toast asking for the code. A case-insensitive match runs the
     * confirm listener and dismisses the dialog. A mismatch shows an error toast, generates a new
     * code, stores it in captchaCode and attaches the new captcha image, so the old answer stops
     * matching.
     */
    private fun verifyCaptcha(ctx: CaptchaDialog) {
        val code = ctx.binding.etCode.text.toString()
        if (code.isEmpty()) {
            ToastUtil.show("请输入验证码")
            return
        }
        if (code.equals(ctx.captchaCode, ignoreCase = true)) {
            ctx.confirmListener?.onConfirm()
            ctx.dismiss()
        } else {
            ToastUtil.show("验证码错误，请重新输入")
            val captcha = ctx.captcha
            ctx.captchaCode = captcha.generate()
            captcha.attach(ctx.binding.ivCaptcha)
        }
    }

    private fun dismissGradeSelect(ctx: GradeSelectDialog) {
        ctx.dismiss()
    }

    /**
     * Runs the optional confirm callback before dismissing. A null callback still dismisses.
     */
    private fun confirmUseTip(ctx: UseTipDialog) {
        ctx.onConfirm?.invoke()
        ctx.dismiss()
    }

    /**
     * Nothing is dismissed here. The host activity is finished only when the callback is absent or
     * its result is null. Otherwise the callback alone decides what happens next.
     */
    private fun confirmOrFinish(ctx: SavePhotoDialog) {
        val confirm = ctx.onConfirm
        val invokeResult = confirm?.invoke()
        if (invokeResult == null) {
            ctx.requireActivity().finish()
        }
    }

    /**
     * Marks PNG as the chosen format. It gives the clicked view a rounded tinted background (shape
     * 0 is a rectangle), swaps the text colours of the PNG and JPG labels, clears the JPG
     * background, sets the lossless and transparency tip, and sets isPng. It never resets isPng to
     * false.
     */
    private fun selectPngFormat(v: View, ctx: SavePhotoSettingDialog) {
        val shape10 = GradientDrawable().apply {
            shape = 0
            cornerRadius = ResourceUtils.getAppDimension(R.dimen.x40)
            setColor(ResourceUtils.getAppColor(R.color.num_color_tint))
        }
        v.background = shape10
        ctx.binding.tvPng.setTextColor(ResourceUtils.getAppColor(R.color.num_color_white))
        ctx.binding.tvJpg.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text))
        ctx.binding.tvJpg.background = null
        ctx.binding.tvTips.text = "无损格式，支持透明背景"
        ctx.isPng = true
    }

    private fun dismissShare(ctx: ShareDialog) {
        ctx.dismiss()
    }

    private fun dismissMatchPublish(ctx: MatchPublishDialog) {
        ctx.dismiss()
    }

    private fun dismissShareV6(ctx: ShareV6Dialog) {
        ctx.dismiss()
    }

    /**
     * Ends every app process through ProcessKiller, using the dialog's activity. The dialog is not
     * dismissed first.
     */
    private fun exitFromWarmPrompt(ctx: WarmPromptDialog) {
        ProcessKiller.killAllProcesses(ctx.requireActivity())
    }

    /**
     * Builds a "year-month" string from the two wheel selections and pads single-digit months, so
     * month "7" becomes "07" and the result reads "<year>-07". The string goes to the listener
     * with a first argument of 0, and then the dialog closes.
     */
    private fun confirmYearMonth(ctx: YearMonthDialog) {
        val month = ctx.months.get(ctx.binding.wvMoon.selectedIndex) as String
        val paddedMonth = if (month.toInt() < 10) "0" + month else month
        val year = ctx.years.get(ctx.binding.wvYear.selectedIndex)
        val yearMonth = year + "-" + paddedMonth
        ctx.onSelectListener?.accept(0, yearMonth)
        ctx.dismiss()
    }

    /**
     * Lowers the seek bar by one step and clamps at 0: progress 5 becomes 4, and progress 0 stays
     * 0.
     */
    private fun decreaseAe(ctx: AddFilterActivity) {
        val max = ctx.binding.seekBarAe.progress - 1
        val progress = if (max < 0) {
            0
        } else {
            max
        }
        ctx.binding.seekBarAe.progress = progress
    }

    /**
     * Copies the form into config, serialises it to JSON under the "data" key, sets that as the
     * activity result and finishes. An empty beautify-degree field leaves the earlier
     * beautifyDegree in place. The three filter lists are taken from the adapters' current data.
     */
    private fun saveFilterConfiguration(ctx: AddFilterConfigurationActivity) {
        ctx.config.titleName = ctx.binding.edtTitle.text.toString()
        val beautifyDegree = ctx.binding.edtBeautifyDegree.text.toString()
        if (beautifyDegree.length > 0) {
            ctx.config.beautifyDegree = Integer.parseInt(beautifyDegree)
        }
        ctx.config.fgFilters = ctx.prospectAdapter.data as ArrayList<Filter>
        ctx.config.bgFilters = ctx.bgAdapter.data as ArrayList<Filter>
        ctx.config.finalFilters = ctx.endAdapter.data as ArrayList<Filter>
        ctx.config.ringArmCode = ctx.binding.edtRingArmCode.text.toString()
        val bundle = Bundle()
        bundle.putString("data", JsonUtil.toJson(ctx.config))
        ActivityNavigator.setResult(ctx, bundle)
        ctx.finish()
    }

    /**
     * Shows only the 3-second countdown controls, highlights the 3-second label, greys the
     * 7-second label, shows the number view and starts countdown3Timer if it exists. A null timer
     * leaves the views switched but no countdown running.
     */
    private fun startCountdown3(ctx: CredentialCameraActivity) {
        ctx.binding.ivOpenCountdown.visibility = View.GONE
        ctx.binding.ivCountdown3.visibility = View.VISIBLE
        ctx.binding.ivCountdown7.visibility = View.GONE
        ctx.binding.llOpenCountdown.visibility = View.GONE
        ctx.binding.tvCountdown3.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text2))
        ctx.binding.tvCountdown7.setTextColor(ResourceUtils.getAppColor(R.color.num_color_text_gray))
        ctx.binding.tvCountdownNum.visibility = View.VISIBLE
        ctx.countdown3Timer?.start()
    }

    /**
     * Returns from the one-tap beauty panel to the make panel and clears isAdjusting.
     */
    private fun showMakePanel(ctx: CredentialMakingActivity) {
        ctx.binding.clMake.visibility = View.VISIBLE
        ctx.binding.clOneBeauty.visibility = View.GONE
        ctx.isAdjusting = false
    }

    private fun closeSearchImgCamera(ctx: SearchImgCameraActivity) {
        ctx.finish()
    }

    private fun submitContestImage(ctx: AiShiPaiContestConfirmActivity) {
        // getOrNull makes an out-of-range position, such as -1 when nothing is selected, take
        // the same "choose an image" path as a blank path.
        val imagePath = ctx.imagePaths.getOrNull(ctx.position)
        // Only a non-null, non-blank path reaches uploadImage.
        if (imagePath == null || imagePath.isBlank()) {
            ToastUtil.show("请选择图片")
        } else {
            ctx.uploadImage(imagePath)
        }
    }

    /**
     * Switches the list to unreviewed agents by setting status 0 before reloading. loadAgentList
     * runs after the status change, so it picks up the new filter.
     */
    private fun showUnreviewedAgents(ctx: AgentManagementActivity) {
        ctx.binding.viewUnreviewed.visibility = View.VISIBLE
        ctx.binding.viewAll.visibility = View.GONE
        ctx.status = 0
        ctx.loadAgentList()
    }

    /**
     * Clears every filter field on the owning activity to an empty string and sets page back to 1
     * before reloading. Without the page reset, the reload could request a later page of the
     * unfiltered list. The dialog is dismissed after the reload starts.
     */
    private fun resetAgentFilter(ctx: AgentManagementActivity.AgentFilterDialog) {
        val agentActivity2 = ctx.agentActivity
        agentActivity2.nickName = ""
        agentActivity2.userName = ""
        agentActivity2.level = ""
        agentActivity2.beginTime = ""
        agentActivity2.endTime = ""
        agentActivity2.page = 1
        agentActivity2.loadAgentList()
        ctx.dismiss()
    }

    /**
     * An end date can be picked only after a start date exists. Otherwise a toast asks for the
     * start time first. The picker is opened with mode 1 and writes into tv_endTime.
     */
    private fun pickEndTime(ctx: MyCustomActivity.DateRangeFragment) {
        if (ctx.tv_startTime.text.isEmpty()) {
            ToastUtil.show("请先选择开始时间")
        } else {
            ctx.showDatePicker(ctx.tv_endTime, 1)
        }
    }

    private fun requestComboPermission(ctx: ComboActivity) {
        ctx.requestCameraPermission()
    }

    private fun selectFirstRefinementTab(ctx: BatchAiRefinementActivity) {
        ctx.selectTab(0)
    }

    private fun closeSolvoRiaResult(ctx: SolvoRiaResultActivity) {
        ctx.finish()
    }

    private fun handleBatchAction(ctx: BackgroundTasksActivity) {
        // ordinal 1 deletes the selected tasks, ordinal 2 downloads them
        val ordinal = ctx.editMode.ordinal
        if (ordinal == 1) {
            val selected = ctx.selectedTasks()
            // With nothing selected, only a toast appears. Otherwise a confirmation dialog states
            // the count (three selected tasks read "delete 3 items?"), and the deletion itself is
            // left to DeleteTasksConfirmListener.
            if (selected.isEmpty()) {
                ToastUtil.show("请选择要删除的数据")
            } else {
                val params = AlertParams()
                val dimension = ResourceUtils.getAppDimension(R.dimen.x36)
                params.title?.str = "提示"
                params.title?.fontSize = dimension
                params.message.str = "确定要删除${selected.size}条数据?"
                // The negative button gets no listener of its own. Only the positive button is
                // tied to the delete action.
                params.negativeListener = null
                params.negativeText = "取消"
                val listener = DeleteTasksConfirmListener(ctx, selected)
                params.positiveText = "确定"
                params.positiveListener = listener
                val supportFragmentManager = ctx.supportFragmentManager
                val messageDialog = MessageDialog<DetachableView>()
                messageDialog.params = params
                messageDialog.showDialog(supportFragmentManager)
            }
        } else if (ordinal == 2) {
            val selected = ctx.selectedTasks()
            if (selected.isEmpty()) {
                ToastUtil.show("请选择要下载的数据")
            } else {
                // The loading dialog is shown before the export job starts on Dispatchers.IO in
                // the activity's lifecycle scope, so the job is cancelled with that scope.
                ctx.loadingDialog.show()
                ctx.lifecycleScope.launch(Dispatchers.IO, block = ExportTasksJob(selected, ctx, null))
            }
        }
    }

    /**
     * Opens the fan list with the fan and follow counts, item 0 and the user's nickname and uid,
     * which are null when userInfo is null. The callback from UserInfoReloadCallback is passed to
     * the navigator with the call.
     */
    private fun openFanList(ctx: ExhibitionHallActivity) {
        val bundle = Bundle()
        bundle.putInt("fan_num", ctx.funCount)
        bundle.putInt("follow_num", ctx.likeCount)
        bundle.putInt("item", 0)
        val userInfo = ctx.userInfo
        bundle.putString("user_info", userInfo?.nickName)
        val userInfo2 = ctx.userInfo
        bundle.putString("user_uid", userInfo2?.uid)
        ActivityNavigator.startActivity(ctx, TrendsFanActivity::class.java, bundle, ExhibitionHallActivity.UserInfoReloadCallback(ctx))
    }

    private fun closeLocalAroundSearch(ctx: LocalAroundSearchActivity) {
        ctx.finish()
    }

    /**
     * A null or empty access token sends the user to login, and no analytics event is recorded.
     * With a token, the click is logged and media read permission is requested with a rationale.
     */
    private fun openLocalResources(ctx: MainActivity) {
        val accessToken = App.accessToken
        val isEmpty = accessToken == null || accessToken.length == 0
        if (isEmpty) {
            ActivityNavigator.startActivity(ctx, LoginActivity::class.java)
        } else {
            MobclickAgent.onEvent(ctx, "E_Bar_Resouces")
            val supportFragmentManager = ctx.supportFragmentManager
            // Uses the separate image and video permissions only when both the device and the app
            // target API 33 or higher. Every other combination falls back to
            // READ_EXTERNAL_STORAGE.
            val array = if (Build.VERSION.SDK_INT >= 33 && ctx.applicationInfo.targetSdkVersion >= 33) {
                arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
            } else {
                arrayOf("android.permission.READ_EXTERNAL_STORAGE")
            }
            val permissionResultListener = PermissionResultListener(ctx)
            PermissionUtils.requestWithRationale(
                supportFragmentManager,
                array,
                "照片和视频权限说明：查看本地素材使用",
                permissionResultListener,
            )
        }
    }

    private fun closeMainSearch(ctx: MainSearchActivity) {
        ctx.finish()
    }

    private fun closePreview(ctx: Preview4Activity) {
        ctx.finish()
    }

    /**
     * Reached for any unmatched action code. Requests coarse and fine location together with a
     * rationale, and leaves the result to LocationPermissionCallback.
     */
    private fun requestLocationPermission(ctx: PublishProductActivity) {
        PermissionUtils.requestWithRationale(
            ctx.supportFragmentManager,
            arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
            "定位权限说明：获取位置时使用",
            LocationPermissionCallback(ctx),
        )
    }
}
