/*
 * Records feature-click analytics and uploads stored usage counts to the server. reportEvent sends
 * an analytics event at once and queues an AddFeatureUseTask on the shared IO scope. cacheEvent
 * holds events in memory until flushCachedEvents replays them through reportEvent.
 * uploadPendingUseTimes reads a batch of usage rows from the database and groups them by day and
 * event. It then posts one signed, Base64-encoded request per day and suspends until each callback
 * answers.
 */
package app.authority

import com.easy.core.AppConfig
import com.milaren.asp.App
import com.milaren.asp.bean.FeatureData
import com.milaren.asp.bean.FeatureDataItem
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.room.FeatureUseBean
import com.umeng.analytics.MobclickAgent
import app.database.DatabaseHolder
import android.util.Base64
import json.JsonUtil
import java.sql.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2

/**
 * 埋点上传器。
 *
 * 客户端点击使用次数标记(点击数据结构上报)
 */
object ClickReportAgent {
    /**
     * SupervisorJob keeps one failing launched task from cancelling the scope or its other tasks.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO);
    @JvmField
    var lastCode: String = "";
    /**
     * Keyed by event code, so caching the same code again replaces the earlier entry and its
     * timestamp.
     */
    val pendingEvents: MutableMap<String, ClickEvent> = HashMap()

    val maxBatchSize: Int = 10;

    /**
     * 数据中心上报
     */
    suspend fun uploadPendingUseTimes(): Boolean {
        Logger2.debug { "uploadPendingUseTimes" }
        // A null from the DAO counts as no rows, and with nothing to send the call reports success
        // without a request.
        val list = DatabaseHolder.getDatabase().featureUseDao.getUnLoad4Asp(maxBatchSize) ?: emptyList();
        return if (list.isEmpty()) true else upLoadUseTimes(list)
    }

    /**
     * The timestamp defaults to creation time, so a cached event keeps the time it was cached, not
     * the time it is flushed.
     */
    data class ClickEvent(
        val code: String,
        val parameter: String,
        val timeData: Date = Date(System.currentTimeMillis())
    )

    @JvmStatic
    @JvmOverloads
    fun reportEvent(
        code: String,
        eventTarget: String = "",
        s: String? = null,
        data: Date = Date(System.currentTimeMillis())
    ) {
        /**
         * The event name is the code prefixed with E_, and the extra string is attached only when
         * non-empty. Cached events carry parameter "", so they take this first branch.
         */
        if (s.isNullOrEmpty()) {
            MobclickAgent.onEvent(AppConfig.Instance.getContext(), "E_$code")
        } else {
            MobclickAgent.onEvent(AppConfig.Instance.getContext(), "E_$code", s)
        }
        val edition = if (App.isCommon()) {
            "asp_lite"
        } else {
            "asp"
        }
        Logger2.debug(AddUseTimesLabel.INSTANCE)
        Logger2.debug { DateLabel(code, data) }
        /**
         * The usage row is written on the IO scope, so this method returns before it is stored.
         */
        scope.launch { AddFeatureUseTask(data, code, edition, eventTarget).execute() }
    }

    /**
     * 缓存点击上报
     */
    @JvmStatic
    fun cacheEvent(s: String) {
        pendingEvents[s] = ClickEvent(s, "")
    }


    /**
     * 上报并清空缓存的点击事件
     */
    @JvmStatic
    fun flushCachedEvents() {
        Logger2.debug { "-----------     上报缓存事件        --------------" }

        pendingEvents.values.forEach {
            //发出埋点
            reportEvent(it.code, "", it.parameter, it.timeData)
        }
        // Cleared only after every cached event has gone through reportEvent, so each is reported
        // once per flush.
        pendingEvents.clear()
    }

    private suspend fun upLoadUseTimes(featureTags: List<FeatureUseBean>): Boolean {
        // Groups rows by statsDay string, then by event. For example, rows (D1,A), (D1,A), (D1,B)
        // give D1 -> {A: 2 rows, B: 1 row}, later sent as counts 2 and 1.
        val groupedByEvent: Map<String, HashMap<String, ArrayList<FeatureUseBean>>> =
            run {
            val result = HashMap<String, HashMap<String, ArrayList<FeatureUseBean>>>()
            for (item in featureTags) {
                val key = item.statsDay.toString()
                val group = result[key] ?: HashMap()
                val bucket = group[item.event]
                if (bucket != null) {
                    bucket.add(item)
                } else {
                    val fresh = arrayListOf(item)
                    group[item.event] = fresh
                }
                result[key] = group
            }
            result
        }
        var result = true
        for (packed in groupedByEvent) {
            var achievements = ArrayList<FeatureDataItem>();
            var uploadIds = ArrayList<FeatureUseBean>();
            packed.value.forEach {
                // Edition and target come from the first row of each bucket only, and null values
                // become empty strings.
                var editionStr = (it.value[0].edition ?: "")
                var eventTargetStr = (it.value[0].eventTarget ?: "")
                achievements.add(FeatureDataItem(it.key, it.value.size, editionStr, eventTargetStr));
                uploadIds.addAll(it.value)
            }
            val params = RequestParams()
            val featureData = FeatureData(packed.key, achievements)
            var toJson = JsonUtil.toJson(featureData)
            Logger2.debug { "上报埋点数据 :   $toJson" }
            toJson = Base64.encodeToString(toJson.toByteArray(), Base64.DEFAULT)
            // 提交
            if (App.accessToken.isNullOrEmpty()) {
                Logger2.error(UploadNoTokenLabel.INSTANCE)
                continue
            }
            // Suspends until FeatureUseLoadCallback resumes with this day's outcome. Because the
            // call is evaluated before && result, later days are still sent after a failure, and
            // the method returns true only if no sent day answered false.
            result = suspendCancellableCoroutine<Boolean> { continuation ->
                val mCallBack = FeatureUseLoadCallback(
                    uploadIds,
                    continuation
                )
                params.put(toJson, "statsData")
                val spResult = params.buildSignedParams()
                ApiClient.client.postAppFeatureDataNew(spResult).enqueue(mCallBack)
            } && result
        }
        return result
    }

}
