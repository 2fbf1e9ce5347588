/*
 * Fetches sticker template data by signing request params built from code, calling the
 * basic-resource endpoint, AES-decrypting the response data and parsing it as a NetResponseBody of
 * SubjectsBody. Callbacks run on the main dispatcher: a successful body is stored in
 * FeatureCache.cache under cacheKey before onSuccess; parse failures, non-200 codes and request
 * failures reach onError.
 */
package com.milaren.asp.repository

import app.authority.FeatureCache
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.SubjectsBody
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

/**
 * 获取贴纸模板数据，成功后按 cacheKey 缓存
 * @param onSuccess 成功回调
 * @param onError 错误回调
 * @param code 请求参数 code
 * @param cacheKey 缓存键
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun getStickerTemplateRepository(
    onError: suspend (Throwable) -> Unit,
    code: String,
    cacheKey: String,
    onSuccess: (SubjectsBody) -> Unit
) {
    runCatching {
        val requestParams = RequestParams().apply {
            put(code, "code")
        }.buildSignedParams()
        // The Java endpoint takes the Continuation as its last argument, so it either returns the
        // body directly or suspends and resumes later.
        suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.getBasicResource(requestParams, it) }
    }.onSuccess { resp ->
        val body = JsonUtil.fromJson<NetResponseBody<SubjectsBody>>(
            AesDecryptor.decrypt(resp.data),
            object : TypeToken<NetResponseBody<SubjectsBody>>() {}.type
        )
        withContext(Dispatchers.Main) {
            when {
                body == null -> {
                    onError(Throwable("响应解析失败"))
                }

                // Both fields must be "200"; status "200" with code "500" goes to the else branch.
                body.status == "200" && body.code == "200" -> {
                    // Stored before onSuccess runs, replacing any earlier entry for the same key.
                    FeatureCache.cache[cacheKey] = body.body
                    onSuccess(body.body)
                }

                body.code == "406" -> {
                    onError(CustomException(body.message, body.code, null))
                }

                else -> {
                    onError(CustomException(body.message, body.code, null))
                }
            }
        }
    }.onFailure { throwable ->
        Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", throwable) }
        // The failure is logged first, then onError gets the original throwable on the main
        // dispatcher.
        withContext(Dispatchers.Main) {
            onError(throwable)
        }
    }
}
