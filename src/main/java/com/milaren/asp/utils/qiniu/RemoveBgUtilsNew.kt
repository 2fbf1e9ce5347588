/*
 * Sends one signed update carrying isShow 1 and the receiver's gid and resultUrl, then decrypts
 * and parses the reply and settles it on the main thread. A 200 status and code marks
 * AppState.isConnected and logs success. A null parse, any other code or a thrown request error
 * goes to onError. RemoveBgLaunchRequest wraps this as a suspend block with a CoroutineScope
 * receiver, so code that launches such blocks can run it.
 */
package com.milaren.asp.utils.qiniu

import app.featureusage.AesDecryptor
import com.google.gson.reflect.TypeToken
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.google.gson.JsonElement
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.AppState
import json.JsonUtil
import logging.Logger2

private suspend fun RemoveBgManagerV2.fetchOrigin(onError: suspend (Throwable) -> Unit){
    runCatching{
        val params = RequestParams().apply{
            put(1,"isShow")
            put(gid,"gid")
            put(resultUrl,"uploadOrigUrl")
        }
        // The Java endpoint gets the continuation directly, so the block either returns the body
        // at once or suspends until the callback resumes it.
        suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.updateGroupTask(params.buildSignedParams(), it) }
    }.onSuccess {

        // Decrypting and parsing run in onSuccess, outside runCatching, so an exception here goes
        // to the caller rather than to onError.
        val body=JsonUtil.fromJson<NetResponseBody<JsonElement>>(
            AesDecryptor.decrypt(it.data),
            object : TypeToken<NetResponseBody<JsonElement>>() {}.type
        )
        withContext(Dispatchers.Main){
            when {
                body == null -> onError(Throwable("响应解析失败"))
                body.status == "200" && body.code == "200" -> {
                    AppState.isLoading
                    body.body
                    AppState.isConnected.value=true
                    Logger2.logMessage(BackgroundTaskSuccessLog.INSTANCE)
                }
                body.code == "406" -> onError(CustomException(body.message, body.code, null))
                else->{
                    onError(CustomException(body.message, body.code, null))
                }
            }
        }
    }.onFailure {
        Logger2.logWithTag("NetRequestKt") { NetErrorLogger.describe("launchRequest", it) }
        withContext(Dispatchers.Main) {
            onError(it)
        }
    }
}

/** Reports the closed cutout's group to the server ([fetchOrigin]); failures go to [newTask]. */
class RemoveBgLaunchRequest(
    private val newTask: suspend (Throwable) -> Unit,
    private val switcher: RemoveBgManagerV2,
) : suspend CoroutineScope.() -> Unit {
    /**
     * The scope argument is ignored; the caller's coroutine just runs fetchOrigin.
     */
    override suspend fun invoke(scope: CoroutineScope) = switcher.fetchOrigin(newTask)
}
