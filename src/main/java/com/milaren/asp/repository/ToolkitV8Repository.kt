package com.milaren.asp.repository

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.HomeV8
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

/** The last HomeV8 that getToolkitV8 received; MainActivity reads it (Java: ToolkitV8RepositoryKt.cachedHomeV8). */
@JvmField
var cachedHomeV8: HomeV8? = null

/**
 * V8 工具页数据请求
 * @param onSuccess 成功回调
 * @param onError 错误回调
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun getToolkitV8(
    onError: suspend (Throwable) -> Unit,
    onSuccess: (HomeV8) -> Unit,
) {
    // Only the signed request and network call are wrapped; decrypt and parse errors thrown in
    // onSuccess are not routed to onError.
    runCatching {
        val requestParams = RequestParams().apply {
            put("10002", "dataVersion")
        }.buildSignedParams()
        // PhotoApi is Java: its suspend endpoint takes the Continuation as the last argument.
        suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.getToolkitPage(requestParams, it) }
    }.onSuccess { resp ->
        val body = JsonUtil.fromJson<NetResponseBody<HomeV8>>(
            AesDecryptor.decrypt(resp.data),
            object : TypeToken<NetResponseBody<HomeV8>>() {}.type
        )
        withContext(Dispatchers.Main) {
            when {

                body == null -> {
                    onError(Throwable("响应解析失败"))
                }

                // The body is stored in cachedHomeV8 before onSuccess runs, replacing any earlier value.
                body.status == "200" && body.code == "200" -> {
                    cachedHomeV8 = body.body
                    onSuccess(body.body)
                }

                // A 406 code is reported exactly like other non-200 codes.
                body.code == "406" -> {
                    onError(CustomException(body.message, body.code, null))
                }

                else -> {
                    onError(CustomException(body.message, body.code, null))
                }
            }
        }
    }.onFailure { throwable ->
        Logger2.info("NetRequestKt") { NetErrorLogger.describe("launchRequest", throwable) }
        // Network failures are logged, then delivered on the main thread.
        withContext(Dispatchers.Main) {
            onError(throwable)
        }
    }
}
