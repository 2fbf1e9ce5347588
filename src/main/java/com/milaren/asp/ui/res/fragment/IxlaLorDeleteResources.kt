/*
 * Removes the enhance records whose ids are given through a signed batch request, then on the main
 * thread reloads the history fragment's first page or reports an error. The request sits in
 * runCatching; a received body is AES-decrypted and parsed in onSuccess, and a thrown failure is
 * logged and handed to onError.
 */
package com.milaren.asp.ui.res.fragment

import com.google.gson.reflect.TypeToken
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.material.IxlaLorHistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.featureusage.AesDecryptor
import json.JsonUtil
import logging.Logger2

//删除生成资源
suspend fun deleteIxlaLorResources(
    onError: suspend (e: Throwable) -> Unit,
    transferResourceIds : String,
    fragment : IxlaLorHistoryFragment
) {

    kotlin.runCatching {
        val params = RequestParams()
        // The ids string is sent unchanged under the key "ids".
        params.put(transferResourceIds, "ids")
        val requestParams = params.buildSignedParams()
        // removeEnhanceRecordsBatch receives the continuation and resumes this coroutine from its
        // callback.
        suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> {
            ApiClient.client.removeEnhanceRecordsBatch(
            requestParams, it
        ) }
    }.onSuccess {
        val data = JsonUtil.fromJson<NetResponseBody<Any>?>(
            AesDecryptor.decrypt(
                it.data
            ), object : TypeToken<NetResponseBody<Any?>?>() {}.type
        )

        // Switches to the main dispatcher because the branches touch the fragment and its dialog.
        withContext(Dispatchers.Main) {
            when {
                data == null -> {
                    onError.invoke(Throwable("响应解析失败"))
                }

                "200" == data.status && "200" == data.code -> {
                    data.body
                    fragment.page =1
                    fragment.loadPage(1)
                    fragment.loadingDialog?.dismiss()
                }

                "406" == data.code -> {
                    // Code "406" and every other non-success code both reach onError as a
                    // CustomException carrying the server message and code.
                    onError.invoke(CustomException(data.message, data.code, null))
                }

                else -> {
                    onError.invoke(CustomException(data.message, data.code, null))
                }
            }
        }
    }.onFailure {
        Logger2.i("NetRequestKt") {
            NetErrorLogger.describe("launchRequest", it)
        }
        withContext(Dispatchers.Main) {
            onError.invoke(it)
        }
    }
}
