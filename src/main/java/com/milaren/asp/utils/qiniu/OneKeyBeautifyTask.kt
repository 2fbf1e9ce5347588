/*
 * Runs the one-key beautify flow for an OneKeyBeautifyActivity. start uploads the activity's
 * picture and waits on a CompletableDeferred for either the two finished task records or a failure
 * message. It then downloads the enhanced picture and mask with Glide and hands everything to
 * OneKeyBeautifyFilterManager, whose listener opens the results screen. Progress and errors reach
 * the activity's process fragment on the main thread through step and fail. oneKeyRemovalEnhance
 * and queryTask make the signed requests, and queryTask re-polls a running task once a second
 * within a retry budget. The onStart field links them: start assigns it before uploading, and
 * oneKeyRemovalEnhance invokes it when the ask succeeds.
 */
package com.milaren.asp.utils.qiniu

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.easy.core.AppConfig
import app.ai.task.EnhanceRequestLauncher
import app.ai.task.OneKeyRemovalEnhanceContinuation
import com.milaren.asp.bean.OneKeyRequest
import com.milaren.asp.response.TasksStatusQueryData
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
import android.os.Bundle
import app.beautify.EditToolItemState
import app.beautify2.OneKeyBeautifyFilterManager
import com.bumptech.glide.Glide
import com.milaren.asp.App
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImage8Activity
import imageconvert.ImageConverter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext
import navigation.ActivityNavigator

/**美化*/
class OneKeyBeautifyTask(activity: Activity?) : QiniuUploader(activity) {
    /**
     * Set by start before each upload and called by oneKeyRemovalEnhance on a successful ask, so
     * it always belongs to the most recent start.
     */
    var onStart: (() -> Unit)? = null

    /**
     * The one-key beautify run of [activity]: uploads its picture, asks for the removal + enhance
     * task, polls it until it is done, downloads the enhanced picture and its mask, renders every
     * prior effect of the activity's formula over them and opens the results screen. Each stage
     * marks its step ("removeBg", "hd", "filter") in the process fragment; a failure marks the step
     * and opens the retry dialog.
     */
    suspend fun start(activity: OneKeyBeautifyActivity, isAutoScript: Boolean) {
        Logger2.log { "一键美化 开始 autoScript=$isAutoScript" }
        val formula = activity.scheme
        val source = ImageConverter.matToBitmap(activity.processedMat)
        // The formula is checked before any upload, so a missing or empty effect list fails at
        // "filter" without touching the network.
        if (formula == null || formula.priorEffects.isNullOrEmpty()) {
            fail(activity, "filter", "美化方案获取失败")
            return
        }
        step(activity, "removeBg", EditToolItemState.Running)
        // 1. upload (createKey gives the run its gid); the uploaded picture is handed to the
        // removal + enhance ask (EnhanceRequestLauncher), whose two tasks are polled until both are
        // done (OneKeyEnhanceCoroutine); the ask's answer marks the next step
        var submitted = false
        // submitted records whether the ask was accepted, which decides whether a later failure
        // marks "hd" or "removeBg".
        onStart = {
            submitted = true
            activity.runOnUiThread {
                activity.mFragmentProcess.updateStep("removeBg", EditToolItemState.Complete, null)
                activity.mFragmentProcess.updateStep("hd", EditToolItemState.Running, null)
            }
        }
        // Holds either a Pair of the enhance and matting task records or a failure message. Only
        // the first complete takes effect, so a later callback cannot overwrite an earlier
        // outcome.
        val answer = CompletableDeferred<Any>()
        upload(source, ProcessType.beauty,
            EnhanceRequestLauncher(this, { hd, matting -> answer.complete(hd to matting) }, { answer.complete("AI美化失败") }),
            { answer.complete("图片上传失败") })
        val tasks = answer.await()
        // Any value that is not a Pair is one of the message strings passed to complete above, so
        // the String cast matches those callers.
        if (tasks !is Pair<*, *>) {
            fail(activity, if (submitted) "hd" else "removeBg", tasks as String)
            return
        }
        // The enhanced picture comes from the first task's url, while the mask comes from the
        // second task's maskUrl.
        val enhancedUrl = (tasks.first as TasksStatusQueryData).url
        val maskUrl = (tasks.second as TasksStatusQueryData).maskUrl
        if (enhancedUrl.isNullOrEmpty() || maskUrl.isNullOrEmpty()) {
            fail(activity, "hd", "AI美化失败")
            return
        }
        // 4. enhanced picture and mask
        val enhanced = runCatching { Glide.with(activity).asBitmap().load(enhancedUrl).submit().get() }.getOrNull()
        val mask = runCatching { Glide.with(activity).asBitmap().load(maskUrl).submit().get() }.getOrNull()
        if (enhanced == null || mask == null) {
            fail(activity, "hd", "图片下载失败")
            return
        }
        step(activity, "hd", EditToolItemState.Complete)
        step(activity, "filter", EditToolItemState.Running)
        // 5. compose every prior effect; the listener opens the results once all are rendered
        val manager = OneKeyBeautifyFilterManager()
        manager.sourceBitmap = source
        manager.bodyBitmap = enhanced
        manager.destBitmap = mask
        manager.beautifyFormula = formula
        manager.filterParams = activity.photoLensDto
        manager.isSimpleMode = activity.isCutout
        // Success is reported only through this listener, so start returns before the results
        // screen opens.
        manager.resultListener = object : OneKeyBeautifyFilterManager.FilterResultListener {
            override fun onError(message: String?) {
                // fail is a suspend function, so the callback starts its own IO coroutine to run
                // it.
                CoroutineScope(Dispatchers.IO).launch { fail(activity, "filter", message ?: "合成美化失败") }
            }

            override fun onResultsChanged(list: ArrayList<OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult>?) {
                activity.runOnUiThread {
                    activity.mFragmentProcess.updateStep("filter", EditToolItemState.Complete, null)
                    activity.mFragmentProcess.showFinishState()
                    // The manager is stored in App before navigation and kept rather than
                    // released, so the results screen can still reach it.
                    App.oneKeyBeautifyFilterManage2 = manager
                    val bundle = Bundle().apply {
                        putSerializable("type", activity.mSceneType)
                        putString("eventTarget", activity.intent.getStringExtra("eventTarget"))
                    }
                    ActivityNavigator.startActivity(activity, ShowOneKeyBeautifyImage8Activity::class.java, bundle)
                    activity.finish()
                }
            }
        }
        // Each prior effect is rendered in order. The first exception stops the loop, releases the
        // manager and marks "filter" as failed.
        val rendered = runCatching { formula.priorEffects!!.forEach { manager.renderStep(it, false) } }
        if (rendered.isFailure) {
            manager.release()
            fail(activity, "filter", "合成美化失败")
        }
    }

    /**
     * Fragment updates are switched to Main because start may be running on another dispatcher.
     */
    private suspend fun step(activity: OneKeyBeautifyActivity, code: String, state: EditToolItemState) {
        withContext(Dispatchers.Main) { activity.mFragmentProcess.updateStep(code, state, null) }
    }

    /**
     * The failure is logged, the step is marked Error with the message, and the retry dialog
     * opens, all on the main thread.
     */
    private suspend fun fail(activity: OneKeyBeautifyActivity, code: String, message: String) {
        Logger2.log(message, "OneKeyBeautifyTask")
        withContext(Dispatchers.Main) {
            activity.mFragmentProcess.updateStep(code, EditToolItemState.Error, message)
            activity.showRetryDialog(message)
        }
    }

    suspend fun oneKeyRemovalEnhance(
        onError: () -> Unit,
        url: String,
        onStart: (() -> Unit)? = null, onResult: suspend (Any?) -> Unit
    ) {
        launchRequest<OneKeyRequest>(
            // A failed ask runs onError (OneKeyRemovalEnhanceContinuation).
            onError = OneKeyRemovalEnhanceContinuation(onError, null) as suspend (Throwable) -> Unit,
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
            // The signed map is built only after every parameter has been added, so no parameter
            // is put after signing.
            val signResult = params.buildSignedParams()
            // PhotoApi is Java: its suspend endpoint takes the continuation as a plain argument.
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> ApiClient.client.oneKeyRemovalEnhance(signResult, c) } as EncodeResponseBody
        }
    }

    /**
     * Polls recursively: each "running" answer waits one second and asks again with retries - 1.
     * For example, with retries = 3 and the task still running, three queries are made, then the
     * call with 0 yields null.
     */
    suspend fun queryTask(tasks: Int, retries: Int): BeautifyResponse? {
        return suspendCoroutine { continuation ->
            Logger2.log { "递归  $tasks     $retries " }
            // A budget of zero or less returns null without sending any request.
            if (retries <= 0) {
                continuation.resume(null)
                return@suspendCoroutine
            }
            // The request runs in the lifecycleScope of the current top activity, which is cast to
            // BaseActivity.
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
                            // The outer continuation resumes with the nested call's result, so a
                            // null from an exhausted budget or an error reaches the first caller.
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
                // The continuation is passed straight to the Java endpoint, the same way as in
                // oneKeyRemovalEnhance.
                suspendCoroutineUninterceptedOrReturn<Any?> { c -> ApiClient.client.queryTasksStatus(signResult, c) } as EncodeResponseBody
            } }
        }
    }
}
