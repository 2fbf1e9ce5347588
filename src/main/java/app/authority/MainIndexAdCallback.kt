/*
 * Handles the home-ad list response by walking the ads in order and showing at most one
 * IndexAdDialog per call. Each ad's showMode picks a rule: 0 shows every time, 1 shows once ever
 * using a preference string of shown ids, and 2 shows once per day using a JSON AdDailyInfo
 * record. The process-wide indexAdShown flag records that a dialog appeared and also ends the
 * loop. Network errors are ignored.
 */
package app.authority

import app.dialog.IndexAdDialog
import androidx.fragment.app.FragmentManager
import com.easy.core.AppConfig
import com.milaren.asp.bean.AdDailyInfo
import com.milaren.asp.bean.AdList
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import json.JsonUtil
import prefs.PreferenceStore
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class MainIndexAdCallback(listener: FragmentManager) : NetCallback<AdList>() {
    private val listener: FragmentManager = listener

    override fun onSuccess(data: AdList?) {
        val adlist = (data as AdList?)
        val adList = adlist?.adList
        // A null response or an empty list shows nothing and leaves the preferences untouched.
        if (adList.isNullOrEmpty()) return
        // 按指定条件显示首页广告
        for (ad in adList) {
            if (ad.showMode == 0) {
                // 每次都显示广告
                indexAdShown = true
                IndexAdDialog().apply {
                    this.ad = ad
                    showDialog(listener)
                }
            } else if (ad.showMode == 1) {
                // 已显示过的广告 id 记录在 MainIndexAdList 中，不再显示
                val preferenceStore = PreferenceStore
                // Ids are stored comma-prefixed: starting from an empty string, showing ids 5 then
                // 7 leaves ",5,7".
                var MainIndexAdList =
                    preferenceStore.get(AppConfig.instance.application.applicationContext, "MainIndexAdList", "") as String
                // An id counts as seen when it ends the string (",7") or sits between commas
                // (",5,"); only unseen ids reach the dialog.
                if (!MainIndexAdList.endsWith(",${ad.id}") && !MainIndexAdList.contains(",${ad.id},") && !MainIndexAdList.startsWith(
                        ",${ad.id},"
                    )
                ) {
                    indexAdShown = true
                    val indexAdDialog = IndexAdDialog()
                    indexAdDialog.ad = ad
                    indexAdDialog.showDialog(listener)
                    // The id is appended and saved so that this ad is skipped on every later
                    // response.
                    MainIndexAdList = "$MainIndexAdList,${ad.id}"
                    preferenceStore.put(AppConfig.instance.application.applicationContext, "MainIndexAdList", MainIndexAdList)
                }
            } else if (ad.showMode == 2) {
                // 每天只显示一次
                val preferenceStore = PreferenceStore
                val MainIndexAdDailyJson =
                    preferenceStore.get(AppConfig.instance.application.applicationContext, "MainIndexAdDaily", "") as? String
                var adDailyInfo: AdDailyInfo? = null
                if (!MainIndexAdDailyJson.isNullOrEmpty()) {
                    adDailyInfo = JsonUtil.fromJson(AdDailyInfo::class.java, MainIndexAdDailyJson)
                }
                // The key is the local date in yyyyMMdd form and is compared as a string with the
                // stored date.
                val curDate = SimpleDateFormat("yyyyMMdd").format(Date())
                // The ad is shown unless the stored record is for today and already lists this id.
                if (!(adDailyInfo != null && adDailyInfo.date == curDate && adDailyInfo.adIds != null && adDailyInfo.adIds!!.contains(
                        ad.id
                    ))
                ) {
                    if (adDailyInfo == null) {
                        adDailyInfo = AdDailyInfo(curDate, ArrayList())
                    }
                    // A record from an earlier day is reset: its ids are cleared and its date is
                    // replaced, so only ids shown today are kept.
                    if (adDailyInfo.date != curDate) {
                        adDailyInfo.adIds!!.clear()
                    }
                    adDailyInfo.date = curDate
                    adDailyInfo.adIds!!.add(ad.id!!)
                    indexAdShown = true
                    val indexAdDialog = IndexAdDialog()
                    indexAdDialog.ad = ad
                    indexAdDialog.showDialog(listener)
                    // The updated record is written back as JSON so that a later response on the
                    // same day skips this ad.
                    preferenceStore.put(
                        AppConfig.instance.application.applicationContext,
                        "MainIndexAdDaily",
                        JsonUtil.toJson(adDailyInfo)
                    )
                }
            }
            // The flag is never cleared here, so once it is true every later call stops after its
            // first ad.
            if(indexAdShown){
                break
            }
        }
    }

    /**
     * Failures show no ad and leave the stored records unchanged.
     */
    override fun onError(code: String?, message: String?, response: NetResponseBody<*>?) {

    }

    companion object {
        /** Set once a home ad dialog has been shown in this process; later lists show no more. */
        @JvmField
        var indexAdShown = false
    }



}
