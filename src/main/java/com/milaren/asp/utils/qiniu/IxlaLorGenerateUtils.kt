/*
 * Submits a job built from an original URL, category and model URL, decrypts the AES-encrypted
 * reply into a group id and task id, then asks for that task's status through a Retrofit Call
 * whose callback receives this instance. The poll method re-sends the status request until
 * cancelled or until maxAttempts is reached, which fires onComplete. The moveTaskToBackground
 * method sends gid and origUrl to a separate update endpoint. Submit and update replies reach the
 * on-callbacks on the main thread, while the attempts counter is raised from IO coroutines.
 * Nothing polls until startSubmit has set gid and tasks, because submitTasks returns early while
 * either is blank.
 */
package com.milaren.asp.utils.qiniu

import androidx.lifecycle.LifecycleCoroutineScope
import app.featureusage.AesDecryptor
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.SubmitArt
import media.AppState
import retrofit2.Call
import json.JsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import com.google.gson.JsonElement
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.ai.task.GenerateStatusCallback

class IxlaLorGenerateUtils : QiniuUploader() {
    /**
     * Only sent by moveTaskToBackground; startSubmit's origUrl parameter shadows this field and
     * leaves it unchanged.
     */
    var origUrl: String = ""
    @JvmField var tasks: String = ""
    /**
     * With the check in poll, this allows 150 counted re-requests: at attempts 149 one more runs
     * and raises it to 150, and the next poll completes instead.
     */
    val maxAttempts: Int = 150
    @JvmField var attempts: Int = 0
    /**
     * Set only by cancel; once true, poll and submitTasks do nothing.
     */
    @JvmField var cancelled: Boolean = false
    @JvmField var finished: Boolean = false
    @JvmField var ready: Boolean = false
    @JvmField var request: Call<EncodeResponseBody>? = null

    var onSubmitSuccess: ((gid: String, taskId: String) -> Unit)? = null
    @JvmField var onResult: ((url: String, status: String, message: String) -> Unit)? = null
    @JvmField var onError: ((message: String) -> Unit)? = null
    var onComplete: (() -> Unit)? = null

    /**
     * True only after a successful submit that has not been cancelled, finished or cleared by an
     * error, and that has non-blank gid and tasks.
     */
    fun isReady(): Boolean {
        return ready && !finished && !cancelled && tasks.isNotBlank() && gid.isNotBlank()
    }

    fun startSubmit(origUrl: String, category: String, modelUrl: String, tilesScope: LifecycleCoroutineScope) {
        // Shared failure path: clears ready and reports the CustomException message, or a fixed
        // fallback text for any other Throwable.
        val handleError: suspend (Throwable) -> Unit = { e ->
            ready = false
            onError?.invoke((e as? CustomException)?.message ?: "提交失败，请稍后重试")
        }

        tilesScope.launch(Dispatchers.IO) {
            runCatching {
                val params = RequestParams().apply {
                    put(category, "category")
                    put(origUrl, "origUrl")
                    put(modelUrl, "modelUrl")
                }
                // The three values are signed together, so they must be put before this call.
                val signed = params.buildSignedParams()
                // PhotoApi is Java: its suspend endpoint takes the continuation as a plain argument.
                suspendCoroutineUninterceptedOrReturn<Any?> { c -> ApiClient.client.submitEnhanceWear(signed, c) } as EncodeResponseBody
            }.onSuccess { encodeBody ->
                val response = JsonUtil.fromJson(
                    AesDecryptor.decrypt(encodeBody.data),
                    object : TypeToken<NetResponseBody<SubmitArt>>() {}.type
                ) as NetResponseBody<SubmitArt>?
                withContext(Dispatchers.Main) {
                    // A null parse result, a non-200 status or code, and a 406 code all end in
                    // handleError; only the 200/200 case stores the ids.
                    when {
                        response == null -> handleError(Throwable("响应解析失败"))
                        response.status == "200" && response.code == "200" -> {
                            val submit = response.body
                            gid = submit.getGid()
                            tasks = submit.getTaskId()
                            ready = true
                            onSubmitSuccess?.invoke(gid, tasks)
                            // Starts the first status request at once, still on the main thread.
                            submitTasks()
                        }
                        response.code == "406" -> handleError(CustomException(response.message, response.code, null))
                        else -> handleError(CustomException(response.message, response.code, null))
                    }
                }
            }.onFailure { e ->
                Logger2.log("NetRequestKt") { NetErrorLogger.describe("launchRequest", e) }
                withContext(Dispatchers.Main) {
                    handleError(e)
                }
            }
        }
    }

    /**
     * The caller supplies handleError, so failures here leave ready unchanged unless that handler
     * changes it.
     */
    fun moveTaskToBackground(scope: CoroutineScope, handleError: suspend (Throwable) -> Unit, onMoved: (() -> Unit)?) {
        scope.launch(Dispatchers.IO) {
            runCatching {
                val params = RequestParams().apply {
                    // Sent as the number 1, not a string.
                    put(1, "isShow")
                    put(gid, "gid")
                    put(origUrl, "uploadOrigUrl")
                }
                val signed = params.buildSignedParams()
                // The same request as RemoveBgUtilsNewV2.fetchOrigin (isShow, gid, uploadOrigUrl).
                suspendCoroutineUninterceptedOrReturn<Any?> { c -> ApiClient.client.updateGroupTask(signed, c) } as EncodeResponseBody
            }.onSuccess { encodeBody ->
                val response = JsonUtil.fromJson(
                    AesDecryptor.decrypt(encodeBody.data),
                    object : TypeToken<NetResponseBody<JsonElement>>() {}.type
                ) as NetResponseBody<JsonElement>?
                withContext(Dispatchers.Main) {
                    when {
                        response == null -> handleError(Throwable("响应解析失败"))
                        response.status == "200" && response.code == "200" -> {
                            // Marks the app as connected before the caller's onMoved runs.
                            AppState.isConnected.value = true
                            onMoved?.invoke()
                        }
                        response.code == "406" -> handleError(CustomException(response.message, response.code, null))
                        else -> handleError(CustomException(response.message, response.code, null))
                    }
                }
            }.onFailure { e ->
                Logger2.log("NetRequestKt") { NetErrorLogger.describe("launchRequest", e) }
                withContext(Dispatchers.Main) {
                    handleError(e)
                }
            }
        }
    }

    fun submitTasks() {
        if (cancelled || tasks.isBlank() || gid.isBlank()) {
            return
        }

        // The Call is kept so cancel can abort the request still in flight.
        request = ApiClient.client
            .fetchTasksStatus(
                RequestParams().apply {
                    put("asp_app", "appId")
                    put(gid, "gid")
                    put(tasks, "tasks")
                }.buildSignedParams()
            ).also { call ->
                call.enqueue(GenerateStatusCallback(this))
            }
    }

    fun poll() {
        if (cancelled) {
            return
        }

        // Completion by exhaustion does not set finished or cancelled; it only invokes onComplete.
        if (attempts >= maxAttempts) {
            onComplete?.invoke()
            return
        }

        // Counts the attempt and asks for the task status again
        CoroutineScope(Dispatchers.IO).launch {
            // Raised on an IO thread rather than the main thread, and before the request is built.
            attempts++
            submitTasks()
        }
    }

    /** Stops polling and drops the status request still in flight. */
    fun cancel() {
        cancelled = true
        // The flag is set first so that a poll racing this call returns instead of sending a new
        // request.
        request?.cancel()
        request = null
    }

    /** Detaches every callback so no late result reaches the caller. */
    fun clearCallbacks() {
        // Leaves the polling state untouched; pair it with cancel to stop requests as well as
        // results.
        onSubmitSuccess = null
        onResult = null
        onError = null
        onComplete = null
    }
}
