/*
 * Requests a task count from the API, decrypts and parses the encoded reply, and reports the
 * outcome through callbacks on the main dispatcher. The request runs inside runCatching. On
 * success, the response data is AES-decrypted, parsed into NetResponseBody<GetApiTaskNum>, and
 * routed by its status and code fields. A request failure is logged and forwarded to onFailure.
 */
package com.milaren.asp.repository

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.GetApiTaskNum
import app.featureusage.AesDecryptor
import json.JsonUtil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

internal suspend fun fetchApiTaskNum(onFailure: suspend (Throwable) -> Unit, onSuccess: ((GetApiTaskNum) -> Unit)?) {
    kotlin.runCatching {
        val params = RequestParams().apply { put(1, "status") }.buildSignedParams()
        // Hands the raw continuation to the Java endpoint; if it returns the suspended marker the
        // coroutine waits, otherwise its return value is the result at once.
        suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.getApiTaskNum(params, it) }
    }.onSuccess { responseBody ->
        val jsonString = AesDecryptor.decrypt(responseBody.data)
        val apiResponseContainer: NetResponseBody<GetApiTaskNum>? = JsonUtil.fromJson(
            jsonString,
            object : TypeToken<NetResponseBody<GetApiTaskNum>>() {}.type
        )
        withContext(Dispatchers.Main) {
            when {
                apiResponseContainer == null -> onFailure(Throwable("响应解析失败"))
                // Success needs both status and code equal to "200"; a null onSuccess drops the
                // body with no callback.
                apiResponseContainer.status == "200" && apiResponseContainer.code == "200" -> onSuccess?.invoke(apiResponseContainer.body)
                apiResponseContainer.code == "406" -> onFailure(CustomException(apiResponseContainer.message, apiResponseContainer.code, null))
                else -> onFailure(CustomException(apiResponseContainer.message, apiResponseContainer.code, null))
            }
        }
    }.onFailure { ex ->
        Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", ex) }
        withContext(Dispatchers.Main){
            onFailure(ex)
        }
    }
}
