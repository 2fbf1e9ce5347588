package com.milaren.asp.ui.index

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import app.screen.ToastUtil
import com.milaren.asp.App
import com.milaren.asp.bean.AdItem
import com.milaren.asp.bean.ChildItem
import com.milaren.asp.bean.LaunchScreenAd
import com.milaren.asp.bean.MainIndexBanner
import com.milaren.asp.bean.MessageRecordData
import com.milaren.asp.filtertools.FilterToolsIndexActivity
import com.milaren.asp.ui.index.fragment.MoreChangeBackgroundActivity
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity
import com.milaren.asp.ui.pat.MultiplePatActivity
import com.milaren.asp.ui.pat.OneKeyPatActivity
import com.milaren.asp.ui.pat.TakeSamePhotoActivity
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyPhotoSelectActivity
import com.milaren.asp.ui.puzzle.MoreJigsawActivity
import com.milaren.asp.ui.puzzle.PuzzleMainActivity
import com.milaren.asp.ui.solvoRia.AIChatActivity
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.ui.web.WebActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import json.JsonUtil
import model.AdjustParams
import navigation.ActivityNavigator
import ui.base.BaseActivity

/**
 * The home router: opens the screen of a feature code (home grid, toolbox, search results,
 * contest entries, messages) and follows the jump of a banner, push or message bean (a web page,
 * a WeChat mini program or a feature code). Codes that need a photo first open the album picker
 * and go on with the picked path.
 */
class ContestNavigator {

    /**
     * Opens the screen of feature [code], with [extras] added to its start; the current auth code
     * becomes [code]. Returns false for a blank or unknown code (nothing opens).
     */
    fun navigate(activity: Activity, code: String, extras: Bundle?): Boolean {
        if (code.isBlank()) {
            return false
        }
        val host = getHostActivity(activity)
        App.setAuthCode(code)
        when (code) {
            // The contest cameras need a login first and are logged under their own event.
            "0215", "0201" -> navigateTo(activity, code, "E_$code")
            "0212" -> ActivityNavigator.startActivity(host, OneKeyPatActivity::class.java, extras)
            "0202", "0301" -> ActivityNavigator.startActivity(host, OneKeyBeautifyPhotoSelectActivity::class.java,
                (extras ?: Bundle()).apply { putParcelable("SelectParam_Parcelable", app.album.ImageConfig(2, 1)) })
            "0213" -> ActivityNavigator.startActivity(host, TakeSamePhotoActivity::class.java, extras)
            "0206" -> ActivityNavigator.startActivity(host, AIChatActivity::class.java, extras)
            "0306" -> ActivityNavigator.startActivity(host, FilterToolsIndexActivity::class.java, extras)
            "0302" -> ActivityNavigator.startActivity(host, MoreJigsawActivity::class.java, extras)
            "0405" -> ActivityNavigator.startActivity(host, MoreModifySizeActivity::class.java, extras)
            "0420" -> ActivityNavigator.startActivity(host, MoreChangeBackgroundActivity::class.java, extras)
            "0422" -> ActivityNavigator.startActivity(host, MorePhotoRetouchingActivity::class.java, extras)
            "0702" -> ActivityNavigator.startActivity(host, MoreScenarioActivity::class.java, extras)
            "0704" -> ActivityNavigator.startActivity(host, IxlaLorModelActivity::class.java, extras)
            // One photo, then the filter selection screen.
            "0413" -> ActivityNavigator.startActivity(host, SelectPhotoNewActivity::class.java, singlePick()) {
                FilterResultHandler(activity, this).invoke(it)
            }
            // Several photos, then batch refinement.
            "0427" -> ActivityNavigator.startActivity(
                host, SelectPhotoNewActivity::class.java,
                SelectPhotoNewActivity.buildArguments(9, "1", "max", null, null, null)
            ) {
                BatchRefineResultHandler(activity, this).invoke(it)
            }
            else -> {
                // The edit tools of the photo adjust screen: one photo, then that tool.
                if (code !in ADJUST_CODES) {
                    return false
                }
                ActivityNavigator.startActivity(host, SelectPhotoNewActivity::class.java, singlePick()) { result ->
                    val path = result.data?.getStringExtra("path")
                    if (result.resultCode == Activity.RESULT_OK && !path.isNullOrEmpty()) {
                        openAdjust(activity, code, path)
                    }
                }
            }
        }
        return true
    }

    /** Follows the jump of a home grid item; an item without a jump opens its code. */
    fun navigate(activity: Activity, bean: ChildItem): Boolean =
        if (bean.jumpType.isNullOrBlank()) navigate(activity, bean.code ?: "", null)
        else jump(activity, bean.jumpUrl, bean.jumpAppId, bean.jumpPreloginFlag, bean.title)

    /** Follows the jump of a banner (home banner, ad dialog). */
    fun navigate(activity: Activity, bean: MainIndexBanner): Boolean =
        jump(activity, bean.jumpUrl, bean.jumpAppId, bean.jumpPreloginFlag, bean.adName)

    /** Follows the jump of a push message. */
    fun navigate(activity: Activity, bean: AdItem): Boolean =
        jump(activity, bean.jumpUrl, bean.jumpAppId, null, bean.adName)

    /** Follows the jump of an in-app message. */
    fun navigate(activity: Activity, bean: MessageRecordData): Boolean =
        jump(activity, bean.jumpUrl, bean.jumpAppId, bean.jumpPreloginFlag, bean.adName)

    /** The ad dialog's banner: the same jump as [navigate]. */
    fun openBanner(activity: Activity, banner: MainIndexBanner): Boolean = navigate(activity, banner)

    /**
     * The launch-screen ad carries only its image and dates, no jump target, so there is nothing to
     * open: returns false and the launch screen stays.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openLaunchAd(activity: Activity, ad: LaunchScreenAd): Boolean = false

    /**
     * Opens feature [key]; with an image path [value] an edit tool opens the adjust screen on it
     * directly and any other code gets the path as its "path" extra. A null [value] (the toolbox
     * grid) opens the code as [navigate] does.
     */
    fun open(activity: Activity, key: String, value: String?) {
        if (value == null) {
            navigate(activity, key, null)
            return
        }
        if (key in ADJUST_CODES) {
            App.setAuthCode(key)
            openAdjust(activity, key, value)
            return
        }
        navigate(activity, key, Bundle().apply { putString("path", value) })
    }

    /** Opens the search screen. */
    fun toSearch(activity: Activity) {
        ActivityNavigator.startActivity(getHostActivity(activity), MainSearchActivity::class.java)
    }

    private fun openAdjust(activity: Activity, code: String, path: String) {
        val params = AdjustParams()
        params.path = path
        params.defaultShowType = code
        PhotoAdjustActivity.start(activity, params, -1)
    }

    /**
     * A web page for an http(s) address, a WeChat mini program when an app id is given, else the
     * address is taken as a feature code. A prelogin flag of "1" asks for a login first.
     */
    private fun jump(activity: Activity, url: String?, appId: String?, preloginFlag: String?, title: String?): Boolean {
        val target = url?.trim().orEmpty()
        if (target.isEmpty()) {
            return false
        }
        val go: () -> Unit = {
            if (!appId.isNullOrBlank()) {
                val api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID)
                if (api.isWXAppInstalled) {
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = appId
                    req.path = target
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    api.sendReq(req)
                } else {
                    ToastUtil.show("未安装微信")
                }
            } else if (target.startsWith("http://") || target.startsWith("https://")) {
                WebActivity.Launcher.start(activity as androidx.appcompat.app.AppCompatActivity, title.orEmpty(), target, false)
            } else {
                navigate(activity, target, null)
            }
        }
        if (preloginFlag == "1") {
            requireLogin(activity, go)
        } else {
            go()
        }
        return true
    }

    companion object {
        /** WeChat app id, as in the other WeChat calls of the app. */
        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

        /** The edit tools of the photo adjust screen (its menu codes). */
        private val ADJUST_CODES = setOf(
            "0204", "0209", "0304", "0308", "0309", "0403", "0404", "0406", "0407", "0409",
            "0411", "0412", "0414", "0421", "0426", "0703"
        )

        /** Album picker arguments for one photo, handed back as the "path" extra. */
        private fun singlePick() = Bundle().apply {
            putString("selectType", "1")
            putString("JumpType", "1")
        }

        /** Runs [action] now when logged in, else after a successful login. */
        private fun requireLogin(activity: Activity, action: () -> Unit) {
            if (App.accessToken.isNotEmpty()) {
                action()
                return
            }
            ActivityNavigator.startActivity(getHostActivity(activity), LoginActivity::class.java, null) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    action()
                }
            }
        }

        /**
         * Starts the contest camera for [key] ("0215" one-tap shoot, "0201" camera): sets the auth
         * code, logs [eventId] and lets [configurer] fill the intent before the start.
         */
        @JvmStatic
        fun launchEntry(key: String, activity: Activity, eventId: String, configurer: (Intent) -> Unit) {
            App.setAuthCode(key)
            MobclickAgent.onEvent(activity, eventId)
            val intent = Intent(activity, MultiplePatActivity::class.java)
            configurer(intent)
            activity.startActivity(intent)
        }

        /** [launchEntry] behind the login check, with nothing added to the intent. */
        @JvmStatic
        fun navigateTo(activity: Activity, code: String, eventId: String) {
            requireLogin(activity) { launchEntry(code, activity, eventId) {} }
        }

        /** The screen that starts the login for a result (its result dispatcher). */
        @JvmStatic
        fun loginLauncher(activity: Activity): BaseActivity = getHostActivity(activity)

        /**
         * Opens the photo picker for the puzzle editor of feature [code] on the template [item]: [count] photos, then the editor.
         */
        @JvmStatic
        fun openEditor(activity: Activity, code: String, count: Int, item: Any?) {
            App.setAuthCode(code)
            com.milaren.asp.ui.album.SelectPhotoNewActivity.launch(getHostActivity(activity), "1", count, JsonUtil.toJson(item))
        }

        /** The screen [activity] as the app's base screen, which owns the result dispatcher. */
        @JvmStatic
        fun getHostActivity(activity: Activity): BaseActivity = activity as BaseActivity
    }
}
