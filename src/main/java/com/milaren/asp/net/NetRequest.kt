package com.milaren.asp.net

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.featureusage.AesDecryptor
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.EncodeResponseBody
import json.JsonUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine launchers for the suspending PhotoApi endpoints: [request] returns the encrypted
 * [EncodeResponseBody]; its data is decrypted and parsed as `NetResponseBody<T>`, and only a body
 * whose status and code are both "200" reaches the success callback. A failed request, an
 * unparsable body or any other status/code (as a [CustomException] with the server message and
 * code) goes to the error callback.
 */
suspend inline fun <reified T> launchRequest(
    noinline onError: suspend (Throwable) -> Unit,
    noinline onResult: suspend (T?) -> Unit,
    noinline request: suspend () -> EncodeResponseBody
) {
    val response: NetResponseBody<T>?
    try {
        val encoded = request()
        response = withContext(Dispatchers.IO) {
            JsonUtil.fromJson<NetResponseBody<T>>(
                AesDecryptor.decrypt(encoded.data),
                object : TypeToken<NetResponseBody<T>>() {}.type
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
        return
    }
    when {
        response == null -> onError(Throwable("响应解析失败"))
        "200" == response.status && "200" == response.code -> onResult(response.body)
        else -> onError(CustomException(response.message, response.code, null))
    }
}

/**
 * Launches [request] in this scope (callbacks run on the scope's dispatcher). [success] gets the
 * parsed body; [error] defaults to [NetErrorLogger.log], which only logs.
 */
inline fun <reified T> CoroutineScope.launchRequest(
    noinline request: suspend () -> EncodeResponseBody,
    noinline success: (T) -> Unit,
    noinline error: (Throwable) -> Unit = NetErrorLogger::log
): Job = launch {
    // A "200" answer without a body hands null on; success sees whatever the server sent.
    @Suppress("UNCHECKED_CAST")
    val deliver = success as (T?) -> Unit
    launchRequest<T>(onError = { error(it) }, onResult = { deliver(it) }, request = request)
}

/** The same as the scope form, in the owner's lifecycleScope (cancelled when it is destroyed). */
inline fun <reified T> LifecycleOwner.launchRequest(
    noinline request: suspend () -> EncodeResponseBody,
    noinline success: (T) -> Unit,
    noinline error: (Throwable) -> Unit = NetErrorLogger::log
): Job = lifecycleScope.launchRequest(request, success, error)
