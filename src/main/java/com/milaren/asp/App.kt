package com.milaren.asp

import android.app.Application
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import app.beautify2.OneKeyBeautifyFilterManager
import app.featureusage.user as savedUser
import com.easy.core.AppConfig
import com.milaren.asp.bean.PayFeaturesCard
import com.milaren.asp.bean.UsePermissions
import com.milaren.asp.response.AppFeatureUseTimesList
import com.qiniu.android.storage.UploadManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushAliasCallback
import com.umeng.message.api.UPushRegisterCallback
import media.CrashHandler
import model.FindBasicConfigList
import prefs.PreferenceStore

/**
 * The application class. AppConfig (application, debug flag, activity stack) is already filled in
 * by com.easy.core.CoreProvider, a ContentProvider that starts before this onCreate, so App only
 * readies local storage, restores the saved token, and leaves every third-party SDK to
 * lazyInitSdk, which LaunchActivity calls once the user has accepted the warm prompt.
 */
class App : Application() {

    // LaunchActivity calls lazyInitSdk on every launch after the prompt was accepted, so the flag
    // keeps the SDKs from being set up twice in one process.
    private var sdkInitialized = false

    override fun onCreate() {
        super.onCreate()
        // MMKV holds points, plan and picture-colour caches that screens read without any SDK
        // consent, so it is ready before the first activity.
        MMKV.initialize(this)
        // An uncaught exception restarts the app from its launcher (Bugly, started in lazyInitSdk,
        // records it first and then hands it on here).
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        // The token saved by saveAccessToken is restored so a logged-in user stays logged in
        // across restarts; an unset key reads as "", the logged-out value.
        accessToken = PreferenceStore.get(this, KEY_ACCESS_TOKEN, "") as String
    }

    /**
     * Starts the SDKs that may only run after the privacy prompt was accepted. Called from
     * LaunchActivity.initSdk (directly or through SplashSkipListener); later calls do nothing.
     */
    fun lazyInitSdk() {
        if (sdkInitialized) return
        sdkInitialized = true
        // Crash reports; the debug flag follows the debuggable bit CoreProvider stored.
        CrashReport.initCrashReport(applicationContext, BUGLY_APP_ID, AppConfig.instance.enabled)
        // WeChat login (LoginWechatListener) sends SendAuth requests without registering the app
        // itself, so the app id is registered here once.
        WXAPIFactory.createWXAPI(this, WX_APP_ID, true).registerApp(WX_APP_ID)
        // Until this is set, every upload path sees null and skips its upload.
        uploadManager = UploadManager()
        // Umeng init, push registration and the device id lookup run off the main thread.
        Thread { startUmengInit(this) }.start()
    }

    /** Binds the logged-in user's name as the Umeng push alias, after a successful login. */
    fun bindUmengPushAlias() {
        // savedUser is AppPrefs' stored login user; a bare `user` here would be Context.getUser().
        val userName = savedUser?.userName
        if (userName.isNullOrEmpty()) return
        PushAgent.getInstance(this).setAlias(userName, PUSH_ALIAS_TYPE, UPushAliasCallback { _, _ -> })
    }

    /** Removes the push alias of [userName], read by FindAuthorityRepository.logout before it clears the user. */
    fun unbindUmengPushAlias(userName: String?) {
        if (userName.isNullOrEmpty()) return
        PushAgent.getInstance(this).deleteAlias(userName, PUSH_ALIAS_TYPE, UPushAliasCallback { _, _ -> })
    }

    companion object {
        private const val KEY_ACCESS_TOKEN = "accessToken"
        private const val KEY_UMENG_DEVICE_TOKEN = "umengDeviceToken"

        // The real ids are not in the sources; the code base uses placeholders like these.
        private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
        private const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
        private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
        private const val UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
        private const val UMENG_CHANNEL = "YOUR_UMENG_CHANNEL"
        private const val PUSH_ALIAS_TYPE = "YOUR_PUSH_ALIAS_TYPE"

        /**
         * Code of the feature the user is in, e.g. "0213"; prices (queryPrice), permission
         * records and "image_save_" events are keyed by it. "" means none chosen yet.
         */
        @JvmField
        var authCode: String = ""

        /** Session token; "" when logged out. Restored in onCreate, written by saveAccessToken. */
        @JvmField
        var accessToken: String = ""

        /** Permission set of the current action (UsePermissions); screens replace it per action. */
        @JvmField
        var mUsePermissions: UsePermissions = UsePermissions()

        /** Paid feature cards loaded by PayFeatureListCallback; UsePermissions prices from it. */
        @JvmField
        val cardList: MutableList<PayFeaturesCard> = ArrayList()

        /** Free-use counts from FindAuthorityRepository; null until loaded and after logout. */
        @JvmField
        var appFeatureUseTimesList: AppFeatureUseTimesList? = null

        /** Diamond replacement config stored by DiamondReplaceCallback, null included. */
        @JvmField
        var diamondReplaceList: ArrayList<FindBasicConfigList>? = null

        /**
         * Birthday state: 1 has a birthday, 0 has none, -1 not known yet (set at login; the user
         * centre then asks the server first).
         */
        @JvmField
        var hasBirthday: Int = -1

        /**
         * Device id used by DeviceInfo.getDeviceId on API 29+; "" until startUmengInit gets it.
         * DeviceInfo polls it from another thread, hence volatile.
         */
        @JvmField
        @Volatile
        var olId: String = ""

        /** Appended to the "OnekeyPatConfig" preference key by AppPrefs. */
        var keySuffix: String = ""

        // Bitmaps handed between screens instead of through intents (the "cacheBitmap" marker).
        @JvmField
        var cacheBitmap: Bitmap? = null

        @JvmField
        var cacheSceneGraphOriginalBitmap: Bitmap? = null

        @JvmField
        var cacheSceneGraphResultBitmap: Bitmap? = null

        @JvmField
        var cacheSceneBitmap: Bitmap? = null

        /** One-tap beautify results shared by the beautify screens; released and nulled on exit. */
        @JvmField
        var oneKeyBeautifyFilterManage2: OneKeyBeautifyFilterManager? = null

        /** Main-thread handler for posting progress from background work. */
        val mHandler: Handler = Handler(Looper.getMainLooper())

        /** Qiniu upload manager; null until lazyInitSdk, so uploads before that are skipped. */
        var uploadManager: UploadManager? = null
            private set

        /** versionName of the installed package, sent as "appVersion" with every request. */
        val versionName: String by lazy {
            val context = AppConfig.instance.application
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }

        /** Makes [code] the current feature code. */
        fun setAuthCode(code: String) {
            authCode = code
        }

        /** True when [code] is the current feature code (same test as ResponseUtils.isAuthCodeValid). */
        fun isAuthCodeValid(code: String): Boolean = authCode == code

        /**
         * True only for the lite build ("asp_lite" edition). This build reports appCode "asp" and
         * uploads only "asp" rows (ClickReportAgent), so it is not the lite build.
         */
        fun isCommon(): Boolean = false

        /** Java callers read the token through the companion getter. */
        fun getAccessToken(): String = accessToken

        /** Java caller BgPaneSingleFragment reads the list through the companion getter. */
        fun getAppFeatureUseTimesList(): AppFeatureUseTimesList? = appFeatureUseTimesList

        /** Stores [token] in memory and in preferences; "" logs out. */
        fun saveAccessToken(token: String) {
            accessToken = token
            PreferenceStore.put(AppConfig.instance.application, KEY_ACCESS_TOKEN, token)
        }

        /**
         * Umeng init, push registration and device id lookup; run on a worker thread from
         * lazyInitSdk (app.tasks.ActivityTask kind 1 calls it the same way).
         */
        @JvmStatic
        fun startUmengInit(app: App) {
            UMConfigure.init(app, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET)
            UMConfigure.getOaid(app) { id -> olId = id ?: "" }
            PushAgent.getInstance(app).register(object : UPushRegisterCallback {
                override fun onSuccess(deviceToken: String) {
                    // AppPrefs.getUmengDeviceToken reads this key for the login/logout reports.
                    PreferenceStore.put(app, KEY_UMENG_DEVICE_TOKEN, deviceToken)
                }

                override fun onFailure(errCode: String, errDesc: String) {}
            })
        }
    }
}
