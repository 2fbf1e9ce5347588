/*
 * Holds the signed-in user's authority record and a map from feature code to Authority, and
 * publishes state through versioned LiveData and static helpers. refreshAuthority starts the flow:
 * it resets four private request flags and enqueues a config request. When an access token exists
 * it also loads user info, pay features and points. Each of those loads retries after 3 seconds on
 * failure for as long as a token remains. The user-info and pay-feature callbacks update the
 * flags, and updateAccessState turns them into accessState. logout clears the token, the maps, the
 * stored points and the database, and can post refreshSignal.
 */
package app.authority

import android.os.Build
import app.database.DatabaseHolder
import app.featureusage.TimeoutConfig
import app.featureusage.getUmengDeviceToken
import app.featureusage.user
import app.geo.Enums
import app.screen.DateUtils
import app.screen.ToastUtil
import app.vip.AboutToExpiredVipDialog
import com.easy.core.AppConfig
import com.milaren.asp.App
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.UnbindDeviceTokenLog
import com.milaren.asp.response.AppFeatureUseTimesList
import com.milaren.asp.response.Authority
import com.milaren.asp.response.FindAuthority
import com.tencent.mmkv.MMKV
import dialog.BaseDialogFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SimpleVersionedLiveData
import media.AppState
import json.JsonUtil
import logging.Logger2
import ui.base.BaseActivity
import prefs.PreferenceStore

/**
 * A process-wide singleton; its fields are written from network callbacks and from IO coroutines
 * and read by UI code.
 */
object FindAuthorityRepository {

    @JvmField
    var userInfo: FindAuthority? = null

    /**
     * Keys are the codes of second-level authorities only. It stays empty until user info loads,
     * and logout resets it to a new empty map.
     */
    @JvmField
    val featureMapState = SimpleVersionedLiveData(HashMap<String, Authority>())


    /**
     * Set to false when a refresh starts or no token exists; otherwise it is computed by
     * updateAccessState.
     */
    @JvmField
    val accessState = SimpleVersionedLiveData(false)

    /**
     * Posted true only by logout(true), which is also how the disabled-account path calls it.
     */
    @JvmField
    val refreshSignal = SimpleVersionedLiveData(false)

    // 距离会员到期的天数不超过该值时提示
    @JvmField
    var expireRemindDays = 0

    // Server switches, set by ConfigCallback2 from the base config list.
    @JvmField
    var configLoaded = false // ui_filter_jew_tab_first
    @JvmField
    var giftVipEnabled = false // sw_assist2_gift_vip
    @JvmField
    var defaultRetryCount = 0 // trial_day_pics
    @JvmField
    var invalidIndex = -1 // ui_member_buy_div_show_after_days


    @JvmField
    @Volatile
    var overrideEnabled = false


    /**
     * These four flags are reset by refreshAuthority and read only by updateAccessState.
     */
    private var tokenMissing = false
    private var payVerified = false
    private var userLoadFailed = false
    private var payFailed = false

    @JvmField
    val userLoadedState = SimpleVersionedLiveData(false)

    @JvmStatic
    fun isAccessExpired() : Boolean{
        // A missing token counts as expired whatever userInfo says. With a token, the server's
        // expire flag decides, and a null userInfo gives true.
        val tokenMissing = App.accessToken.isNullOrEmpty()
        return  if (tokenMissing) true else userInfo?.expire ?: true
    }

    @JvmStatic
    fun refreshAuthority() {
        //获取权限使用次数
        fetchFeatureUseTimes()
        // Captures whether a token was absent when the refresh began. A successful loadUserInfo
        // later overwrites this with true.
        tokenMissing = App.accessToken.isNullOrEmpty()
        payVerified = false
        userLoadFailed = false
        payFailed = false
        accessState.setValue(false)
        // 【描述】基础配置C 请求
        val callback: NetCallback<*> = ConfigCallback2()
        ApiClient.client.findBasicConfigListV2(
            Enums.buildParams(
                "asp_config",
                "type", "10000", "dataVersion"
            ).buildSignedParams()
        ).enqueue(callback)
        // The config request is sent even without a token; the three user-specific loads are not.
        if (App.accessToken.isNullOrEmpty()) return
        loadUserInfo()
        loadPayFeatures()

        loadPoints()
    }

    @JvmStatic
    fun fetchFeatureUseTimes() {
        val callback = object : NetCallback<AppFeatureUseTimesList>() {
            override fun onSuccess(data: AppFeatureUseTimesList?) {
                // 获取权限使用次数
                App.appFeatureUseTimesList = data as AppFeatureUseTimesList?

                Logger2.info("权限使用次数 更新成功   " + JsonUtil.toJson(App.appFeatureUseTimesList))
            }

            override fun onError(code: String?, msg: String?, errBody: NetResponseBody<*>?) {
                Logger2.debugLazy { msg }
            }
        }
        val params = RequestParams()
        params.put("", "authorityCode")
        // 获取权限使用次数
        ApiClient.client.getAppFeatureUseTimes(params.buildSignedParams()).enqueue(callback)
    }

    @JvmStatic
    fun loadUserInfo() {
        // Without a token it posts false and sends nothing, so no retry loop starts.
        if (App.accessToken.isNullOrEmpty()) {
            accessState.postValue(false)
            return
        }
        val callback = object : NetCallback<FindAuthority>() {
            override fun onSuccess(data: FindAuthority?) {

                val resp = data as FindAuthority?
                // 判断用户是否已被禁用
                if (resp?.disableUser == true) {
                    ToastUtil.show("当前账号已被禁用")
                    // 退出登录（true 表示发送刷新信号）
                    logout(true)
                    return
                }
                userInfo = resp
                userLoadedState.postValue(true)

                // 权限数据
                val tmpMap: MutableMap<String?, Authority?> = HashMap()
                //第一层
                val childrenAuthoritys = resp?.childrenAuthoritys
                // Flattens two levels, and top-level codes never become keys. Duplicate codes
                // overwrite: parent A with children x and y, then parent B with child x, gives {x:
                // B's x, y: A's y}.
                if (childrenAuthoritys != null) {
                    // 提取子功能数据
                    for (authority in childrenAuthoritys) {
                        //第二层 功能列表
                        if (authority.childrenAuthoritys != null)
                            for (child in authority.childrenAuthoritys!!) {
                                tmpMap[child.code] = child
                            }
                    }
                }


                featureMapState.setValue(tmpMap as HashMap<String, Authority>)

                // After success both user-info terms in updateAccessState are false, so
                // accessState then depends only on the pay flags.
                tokenMissing = true
                userLoadFailed = false
                updateAccessState()

                AppState.authorityLoaded.postValue(true)

            }

            override fun onError(code: String?, msg: String?, errBody: NetResponseBody<*>?) {
                // Marks the failure and recomputes accessState, then retries after 3 s on IO. If
                // the token vanished meanwhile, it posts false and stops.
                userLoadFailed = true
                updateAccessState()
                GlobalScope.launch(Dispatchers.IO) {
                    delay(3000L)
                    if (App.accessToken.isNullOrEmpty()) {
                        accessState.postValue(false)
                    } else {
                        loadUserInfo()
                    }
                }
            }
        }
        val params = RequestParams()
        val ctx = AppConfig.instance.application.applicationContext
        val pkgManager = ctx.packageManager
        // Reads this app's own package info so the version name and device model can travel with
        // the request.
        val packageInfo = pkgManager.getPackageInfo(ctx.packageName, 0)
        val versionName: String? = packageInfo.versionName
        params.put(versionName, "appVersion")
        params.put(Build.MODEL, "deviceName") // 增加机型参数
        val call = ApiClient.client.findAuthority(params.buildSignedParams())
        call.enqueue(callback)
    }


    @JvmStatic
    fun loadPayFeatures() {
        if (App.accessToken.isNullOrEmpty()) {
            accessState.postValue(false)
            return
        }
        Logger2.log("加载 付费功能列表 ", "UsePermissions")
        val callback = PayFeatureListCallback { ok: Boolean ->
            if (ok) {
                // payVerified stays true until the next refreshAuthority, so a later pay failure
                // in the same cycle no longer raises accessState.
                payVerified = true
                payFailed = false
                updateAccessState()
            } else {
                payFailed = true
                updateAccessState()
                GlobalScope.launch(Dispatchers.IO) {
                    delay(3000L)
                    if (App.accessToken.isNullOrEmpty()) {
                        accessState.postValue(false)
                    } else {
                        loadPayFeatures()
                    }
                }
            }
        }
        val call =
            ApiClient.client.listPayFeatures(RequestParams().buildSignedParams())
        call.enqueue(callback)
    }

    private fun updateAccessState() {
        val hasToken = !App.accessToken.isNullOrEmpty()
        // Example: token present, tokenMissing false and user load failed gives true. The same
        // with tokenMissing true gives false unless the pay list failed before any success.
        val value =
            hasToken && ((!tokenMissing && userLoadFailed) || (!payVerified && payFailed))
        // Posts only when the computed value differs from the current one, which avoids redundant
        // observer notifications.
        if (accessState.value != value) {
            accessState.postValue(value)
        }
    }


    @JvmStatic
    fun logout(refresh: Boolean) {
        // The user name is read here because user is set to null further down.
        val token = user?.userName // 退出登录前保存 userName，用于解绑友盟推送
        val deviceToken = getUmengDeviceToken()

        (AppConfig.instance.application as? App)?.unbindUmengPushAlias(token) // 退出登录时解绑友盟推送 userName 别名

        // 解绑用户 deviceToken
        val callback = object : NetCallback<JsonElement>() {
            override fun onSuccess(data: JsonElement?) {
                data as JsonElement?
                Logger2.debugLazy { "退出登录后解绑友盟 deviceToken 已提交:\t $deviceToken" }
            }

            override fun onError(code: String?, msg: String?, errBody: NetResponseBody<*>?) {
                Logger2.debugLazy { "退出登录后解绑友盟 deviceToken 失败 code=$code msg=$msg deviceToken=$deviceToken" }
            }
        }

        // The unbind request needs a token, so it is enqueued before saveAccessToken clears it;
        // without a token the device token is only logged.
        if (!App.accessToken.isNullOrEmpty()) {
            val params = RequestParams()
            params.put(deviceToken, "deviceToken") // 解绑用户 deviceToken
            ApiClient.client.unbindUmengDeviceToken(params.buildSignedParams())
                .enqueue(callback)
        } else {
            Logger2.debugLazy(UnbindDeviceTokenLog(deviceToken))
        }

        App.saveAccessToken("")
        user = null

        val tmpMap: MutableMap<String, Authority> = HashMap()
        featureMapState.setValue(tmpMap as HashMap<String, Authority>)
        userInfo = null


        // Both point counters in the default MMKV instance are reset so the next account does not
        // see them.
        MMKV.defaultMMKV().encode("points", 0)
        MMKV.defaultMMKV().encode("tmpPoints", 0)


        // Creates the instance if absent, so its config can be cleared unconditionally.
        if (TimeoutConfig.instance == null) {
            TimeoutConfig.instance = TimeoutConfig()
        }
        TimeoutConfig.instance!!.config = null

        //退出登录，关闭数据库
        DatabaseHolder.getDatabase().close()
        // The database is closed and its holder reference dropped as part of logging out.
        DatabaseHolder.database = null


        AppState.isVisible.postValue(false)
        AppState.isEnabled.postValue(true)
        AppState.isMuted.postValue(true)
        if (App.appFeatureUseTimesList != null) {
            App.appFeatureUseTimesList = null
        }
        if (refresh) {
            refreshSignal.postValue(true)
        }
    }


    @JvmStatic
    fun canUseFeature(type: String): Boolean {

        // Both conditions must hold: access not expired and the code present in the map. After
        // logout the map is empty, so every code gives false.
        val isAuthed =
            !isAccessExpired() && featureMapState.getValue()?.get(type) != null


        return isAuthed
    }


    // An auto-renewing subscription (subscribeStatus 1) renews by itself and offers no manual renewal.
    @JvmStatic
    fun canRenew(): Boolean = userInfo?.subscribeStatus != 1

    @JvmStatic
    fun isFeatureOverridden(): Boolean {
        // The server's "ai_img_flag" switch. The code also OR-ed a local BitmapUtil.isEnabled()
        // switch that stands nowhere and that no caller shows the meaning of, so it is left out.
        return overrideEnabled
    }


    @JvmStatic
    fun getPoints(): Int {
        // The result is memberType as an Int; it is 0 when access is expired or memberType is
        // null.
        val tmpMemberType = userInfo?.memberType?.toInt()
        return if (isAccessExpired()) 0 else tmpMemberType ?: 0
    }


    // 加载积分总额
    @JvmStatic
    fun loadPoints() {
        // Without a token there is no request and therefore no retry.
        if (App.accessToken.isNullOrEmpty()) {
            return
        }
        Logger2.log("加载 积分总额  ", "UsePermissions")
        // The lambda handles failures by retrying after 3 s while a token still exists; the second
        // argument is passed as null.
        val cbPoints = PointsCallback({
            // 获取积分失败，3秒后重新获取
            // 执行延迟并判断 accessToken 是否为空
            GlobalScope.launch(Dispatchers.IO) {
                delay(3000L)
                if (App.accessToken.isNullOrEmpty()) {
                    return@launch
                } else {
                    loadPoints()
                }
            }
        }, null)
        val params = RequestParams()
        params.put("", "appLocale") // 语言
        val call = ApiClient.client.getUserProfile(params.buildSignedParams())
        call.enqueue(cbPoints)
    }


    // 延迟后在主线程检查会员是否即将到期，需要时弹出提示
    @JvmStatic
    suspend fun promptVipExpiring(delayMillis: Long) {
        // Suspends for the given delay, then switches to Main because it reads UI-facing state and
        // may show a dialog.
        delay(delayMillis)
        withContext(Dispatchers.Main) {
            val info = userInfo
            // subscribeStatus 1 is an auto-renewing subscription, which needs no expiry reminder.
            if (info != null && info.subscribeStatus != 1) {
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                val now = DateUtils.getTodayStart()
                val expireDate = format.parse(info.exprieTime)
                val days = DateUtils.daysBetween(now, expireDate)
                // Only unexpired accounts within the window qualify. With expireRemindDays 3, a
                // days value of 2 passes; with the default 0, only 0 or less does.
                if (!info.expire && days <= expireRemindDays) {
                    val context = AppConfig.Instance.getContext()
                    // 已提示过且提示时间与当前一致时不再提示
                    var alreadyPrompted = true
                    // Limits the reminder to once per calendar day. whetherPrompt false, an empty
                    // promptTime or a stored date other than today each allow the prompt; a stored
                    // date equal to today blocks it.
                    if ((PreferenceStore.get(context, "whetherPrompt", false) ?: false) as Boolean) {
                        val promptTime =
                            PreferenceStore.get(AppConfig.Instance.getContext(), "promptTime", "") as? String
                        if (promptTime.isNullOrEmpty() || DateUtils.formatCurrentTime(DateUtils.instance, "yyyy-MM-dd") != promptTime) {
                            alreadyPrompted = false
                        }
                    } else {
                        alreadyPrompted = false
                    }
                    if (!alreadyPrompted) {
                        val activity = AppConfig.instance.topActivity
                        // The dialog needs a BaseActivity for its fragment manager. The two
                        // preferences are written even when no dialog was shown, which uses up
                        // that day's reminder.
                        if (activity != null && activity is BaseActivity) {
                            val dialog: BaseDialogFragment = AboutToExpiredVipDialog()
                            dialog.showDialog(activity.supportFragmentManager)
                        }
                        PreferenceStore.put(AppConfig.Instance.getContext(), "whetherPrompt", true)
                        PreferenceStore.put(AppConfig.Instance.getContext(), "promptTime", DateUtils.formatCurrentTime(DateUtils.instance, "yyyy-MM-dd"))
                    }
                }
            }
        }
    }


}
