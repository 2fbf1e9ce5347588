package com.milaren.asp.utils.qiniu

import app.featureusage.AesDecryptor
import com.google.gson.reflect.TypeToken
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import model.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.AppState
import json.JsonUtil
import logging.Logger2

/**
 * Same request as in RemoveBgManagerV2, but success here also sets keepLoading and cancels any
 * pending statusCall.
 */
private suspend fun RemoveBgManager.fetchOrigin(onError: suspend (Throwable) -> Unit){
    runCatching{
        val params = RequestParams().apply{
            put(1,"isShow")
            put(groupId,"gid")
            put(resultUrl,"uploadOrigUrl")
        }
        ApiClient.client.updateGroupTask(params.build())
    }.onSuccess {
        val body=JsonUtil.fromJson<NetResponseBody<ApiResponse>>(
            AesDecryptor.decrypt(it.data),
            object : TypeToken<NetResponseBody<ApiResponse>>() {}.type
        )
        withContext(Dispatchers.Main){
            when {
                body == null -> onError(Throwable("响应解析失败"))
                // Success requires both status and code to be "200"; either alone falls through to
                // the error branches.
                body.status == "200" && body.code == "200" -> {
                    body.body
                    AppState.isConnected.value=true
                    keepLoading=true
                    // The safe call makes this a no-op when no status request is held.
                    statusCall?.cancel()
                    Logger2.logMessage(BackgroundTaskCompleteLog)
                }
                body.code == "406" -> onError(CustomException(body.message, body.code, null))
                else->{
                    onError(CustomException(body.message, body.code, null))
                }
            }
        }
    }.onFailure {
        // Exceptions thrown while decrypting or parsing in onSuccess escape this handler and
        // propagate to the caller.
        Logger2.logWithTag("NetRequestKt") { NetErrorLogger.describe("launchRequest", it) }
        withContext(Dispatchers.Main) {
            onError(it)
        }
    }
}
