package com.milaren.asp.utils.qiniu

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.easy.core.AppConfig
import com.google.gson.JsonElement
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.launchRequest
import com.milaren.asp.response.BeautifyResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.Logger2
import ui.base.BaseActivity

/**美化*/
class OneKeyBeautifyTask(activity: Activity?) : QiniuUploader(activity) {
    var onStart: (() -> Unit)? = null

    private suspend fun oneKeyRemovalEnhance(
        onError: suspend (Throwable?) -> Unit,
        url: String,
        onStart: (() -> Unit)? = null, onResult: suspend (Any?) -> Unit
    ) {
        launchRequest<JsonElement>(
            onError = onError,
            onResult = { data ->
                this@OneKeyBeautifyTask.onStart?.invoke()
                CoroutineScope(Dispatchers.IO).launch {
                    onStart?.invoke()
                    onResult(data)
                }
            }
        ) {
            val params = RequestParams()
            // RequestParams.put takes the value first and the key second.
            params.put(gid, "gid")
            params.put(url, "url")
            params.put("asp_app", "appId")
            params.put("1", "outScale")
            params.put("color_ffffff", "modelType")
            val signResult = params.buildSignedParams()
            // PhotoApi is Java: its suspend endpoint takes the continuation as a plain argument.
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> ApiClient.client.oneKeyRemovalEnhance(signResult, c) } as EncodeResponseBody
        }
    }

    suspend fun queryTask(tasks: Int, retries: Int): BeautifyResponse? {
        // Recurses on each "running" result, so a task still running after the last poll yields
        // null instead of a response; retries = 3 allows at most three status requests.
        return suspendCoroutine { continuation ->
            Logger2.log { "递归  $tasks     $retries " }
            if (retries <= 0) {
                continuation.resume(null)
                return@suspendCoroutine
            }
            // The request runs in the top activity's lifecycle scope; this cast throws if that
            // activity is not a BaseActivity.
            val topActivity = AppConfig.Instance.getInstance().topActivity as BaseActivity
            topActivity.lifecycleScope.launch { launchRequest<BeautifyResponse>(
                onError = {
                    continuation.resume(null)
                },
                onResult = {
                    // still running: poll again after a second with one retry less
                    if (it?.tasks?.getOrNull(0)?.state == "running") {
                        CoroutineScope(Dispatchers.IO).launch {
                            delay(1000)
                            // The continuation is resumed only once, with the outcome of the
                            // nested call, so the caller waits until the whole chain ends.
                            continuation.resume(queryTask(tasks, retries - 1))
                        }
                    } else {
                        continuation.resume(it)
                    }
                }
            ) {
                val params = RequestParams()
                params.put("asp_app", "appId")
                params.put(gid, "gid")
                params.put(tasks, "tasks")
                val signResult = params.buildSignedParams()
                suspendCoroutineUninterceptedOrReturn<Any?> { c -> ApiClient.client.queryTasksStatus(signResult, c) } as EncodeResponseBody
            } }
        }
    }
}
