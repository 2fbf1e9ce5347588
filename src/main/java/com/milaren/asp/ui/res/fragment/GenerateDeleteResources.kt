/*
 * Deletes the user's resources listed in the builder through a signed request, then on the main
 * thread reloads the fragment's first page or reports an error. runCatching covers only the
 * request; a received body is AES-decrypted and parsed in onSuccess, while any thrown failure is
 * logged and passed to onError.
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
import com.google.gson.JsonElement
import app.material.MaterialLibraryPictureFragment2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.featureusage.AesDecryptor
import json.JsonUtil
import logging.Logger2

//删除生成资源
suspend fun deleteGenerateResources(
    onError: suspend (e: Throwable) -> Unit,
    transferResourceIds : StringBuilder,
    fragment : MaterialLibraryPictureFragment2
) {

    kotlin.runCatching {
        val params = RequestParams()
        // Drops the builder's last character; an empty builder makes substring throw, which lands
        // in onFailure.
        params.put(transferResourceIds.substring(0,transferResourceIds.length-1), "resourceIdList")
        val requestParams = params.buildSignedParams()
        // The continuation goes to deleteUserResources, whose callback resumes this coroutine with
        // the encrypted response.
        suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> {
            ApiClient.client.deleteUserResources(
            requestParams, it
        ) }
    }.onSuccess {
        // A throw from decryption or parsing here bypasses onError and reaches the caller.
        val data = JsonUtil.fromJson<NetResponseBody<JsonElement>?>(
            AesDecryptor.decrypt(
                it.data
            ), object : TypeToken<NetResponseBody<JsonElement?>?>() {}.type
        )

        withContext(Dispatchers.Main) {
            when {
                data == null -> {
                    onError.invoke(Throwable("响应解析失败"))
                }

                "200" == data.status && "200" == data.code -> {
                    data.body
                    // Only status and code both "200" count as success; the list restarts from
                    // page 1 before the dialog closes.
                    fragment.pageIndex =1
                    fragment.loadPage(1)
                    fragment.loadingDialog?.dismiss()
                }

                "406" == data.code -> {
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
