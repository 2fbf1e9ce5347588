/*
 * Requests the background-color resource with signed parameters, then decrypts and parses the
 * reply. It hands the parsed response or the request failure to the fragment on the main thread.
 * Only the request sits inside runCatching, so decrypting and parsing happen after that result is
 * known.
 */
package com.milaren.asp.ui.photo.menu

import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.featureusage.AesDecryptor
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import app.ui.menu.SingleBgFragment

suspend fun SingleBgFragment.fetchBgColorSuspend(onError: suspend (Throwable) -> Unit) {
    runCatching {
        val requestParams = RequestParams().apply { put("asp_design_bgcolor_v2", "code") }
        val headers = requestParams.buildSignedParams()
        // Suspends until getBasicResource resumes the continuation; an exception here becomes a
        // failure result and goes to onFailure.
        suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { cont -> ApiClient.client.getBasicResource(headers, cont) }
    }.onSuccess { responseBody ->
        val decodedData = AesDecryptor.decrypt(responseBody.data)
        // The TypeToken subclass keeps the full generic type, so the JSON parser can rebuild the
        // nested SubjectsBody.
        val type = ResponseTypeToken().type
        val response = JsonUtil.fromJson<NetResponseBody<SubjectsBody?>?>(decodedData, type)
        withContext(Dispatchers.Main) {
            handleResponseSuspend(response, onError)
        }
    }.onFailure { error ->
        Logger2.i("NetRequestKt", ErrorMessageLambda(error))
        withContext(Dispatchers.Main) {
            reportErrorSuspend(onError, error)
        }
    }
}
