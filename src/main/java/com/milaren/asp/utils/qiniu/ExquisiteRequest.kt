/*
 * Sends a signed request that updates a polling image task's group, then decrypts and parses the
 * reply. A failed call is logged and passed to fail on the main thread. After a successful call, a
 * parse failure or any reply where status and code are not both "200" also goes to fail. Success
 * marks AppState.isConnected true and logs a success entry, and ExquisiteLaunchRequest runs the
 * call as a coroutine block with a fixed callback and task.
 */
package com.milaren.asp.utils.qiniu

import app.ai.task.TaskSuccessSupplier
import app.featureusage.AesDecryptor
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import json.JsonUtil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import media.AppState

internal suspend fun exquisiteRequest(
    fail: suspend (Throwable) -> Unit,
    task: PollingImageTask
) {

    // Covers signing, the call and the cast, so a reply of another type fails here with
    // ClassCastException.
    val result = runCatching {
        val map = RequestParams().apply {
            put(1, "isShow")
            put(task.gid, "gid")
            put(task.uploadedUrl, "uploadOrigUrl")
        }.buildSignedParams()

        // PhotoApi is Java: its suspend endpoint takes the continuation as a plain argument.
        suspendCoroutineUninterceptedOrReturn<Any?> { c -> ApiClient.client.updateGroupTask(map, c) } as EncodeResponseBody
    }

    // 统一处理错误
    result.onFailure { error ->
        Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", error) }
        // fail always runs on Main, so it may touch UI.
        withContext(Dispatchers.Main) {
            fail(error)
        }
        // onFailure is inline, so this returns from exquisiteRequest itself, not only the lambda.
        return
    }

    val response = result.getOrThrow() //response.data=NetResponseBody<T>

    // Decrypt and parse errors sit outside runCatching and propagate to the caller instead of
    // reaching fail.
    val rapiPath =
        JsonUtil.fromJson<NetResponseBody<JsonElement>>(
            AesDecryptor.decrypt(response.data),
            object : TypeToken<NetResponseBody<JsonElement>>() {}.type
        )

    withContext(Dispatchers.Main) {
        if (rapiPath == null) {
            fail(Throwable("响应解析失败"))
        } else if (rapiPath.status == "200" && rapiPath.code == "200") {
            rapiPath.body
            AppState.isConnected.value = true
            Logger2.log(TaskSuccessSupplier.INSTANCE)
        } else if (rapiPath.code == "406")
            fail(CustomException(rapiPath.message, rapiPath.code, null))
        else
            fail(CustomException(rapiPath.message, rapiPath.code, null))
    }
}

/** Moves the closed smoothing's group to the background tasks ([exquisiteRequest]); failures go to [newTask]. */
class ExquisiteLaunchRequest(
    private val newTask: suspend (Throwable) -> Unit,
    private val switcher: PollingImageTask,
) : suspend CoroutineScope.() -> Unit {
    /**
     * The scope argument is ignored; the request runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = exquisiteRequest(newTask, switcher)
}
