/*
 * Checks with the API whether the user's birthday is set, updates App.hasBirthday from the reply,
 * and reports the outcome through callbacks on the main dispatcher. A parameter set with no added
 * entries is sent, and the encoded response is decrypted and parsed into
 * NetResponseBody<CheckBirthAvailable>. Its status and code then decide between success and
 * onFailure. Request errors caught by runCatching are logged and forwarded to onFailure.
 */
package com.milaren.asp.repository

import com.google.gson.reflect.TypeToken
import com.milaren.asp.App
import com.milaren.asp.bean.CheckBirthAvailable
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.featureusage.AesDecryptor
import json.JsonUtil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

internal suspend fun fetchCheckBirthAvailable(
    onFailure: suspend (Throwable) -> Unit,
    onSuccess: (() -> Unit)?
) {
    kotlin.runCatching {
        // PhotoApi is Java: its suspend endpoint takes the Continuation as the last argument.
        suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> {
            ApiClient.client.checkBirthAvailable(RequestParams().buildSignedParams(), it)
        }
    }.onSuccess { responseBody ->
        val jsonString = AesDecryptor.decrypt(responseBody.data)
        val apiResponseContainer: NetResponseBody<CheckBirthAvailable>? = JsonUtil.fromJson(
            jsonString,
            object : TypeToken<NetResponseBody<CheckBirthAvailable>>() {}.type
        )
        withContext(Dispatchers.Main) {
            when {
                // A null parse result is reported as a plain Throwable rather than a
                // CustomException, so it carries no code.
                apiResponseContainer == null -> onFailure(Throwable("响应解析失败"))
                apiResponseContainer.status == "200" && apiResponseContainer.code == "200" -> {
                    // hasBirthday becomes 0 when the birthday is null or "", and 1 for any other
                    // string; it is set before onSuccess so the callback sees the new value.
                    App.hasBirthday = if (apiResponseContainer.body.getUserBirthday().isNullOrEmpty()) 0 else 1
                    onSuccess?.invoke()
                }
                // Any reply that is not a success, including code "406", becomes a CustomException
                // carrying the server message and code.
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
