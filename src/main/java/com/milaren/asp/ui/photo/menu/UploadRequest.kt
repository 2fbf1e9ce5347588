/*
 * Sends a signed group-task update built from the fragment uploader's gid and uploadOrigUrl, with
 * isShow set to 1, and reads an AES-encrypted reply. When status and code are both "200", it only
 * logs and marks the app as connected, leaving the upload and the activity as they are. A failed
 * call, an unparseable decrypted body or any other server code reaches the callback as a
 * Throwable, always on the main dispatcher.
 */
package com.milaren.asp.ui.photo.menu

import app.featureusage.AesDecryptor
import app.ui.menu.EmptyStringProvider
import app.ui.menu.SmartHdFragment
import com.google.gson.reflect.TypeToken
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import media.AppState
import com.google.gson.JsonElement as ApiResponse
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The callback receives only failures. The fragment is read solely for its uploader's fields.
 */
class UploadRequest(
    private val callback: suspend (Throwable) -> Unit,
    private val fragment: SmartHdFragment
) {

    suspend operator fun invoke() {
        val result = runCatching {
            // The continuation is handed directly to the suspending API call, so runCatching
            // captures both immediate and later exceptions from it.
            suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.updateGroupTask(
                RequestParams().apply {
                    // The value comes before the key. If the uploader is null, gid and
                    // uploadOrigUrl are sent as null.
                    put(1, "isShow")
                    put(fragment.uploader?.gid, "gid")
                    put(fragment.uploader?.uploadOrigUrl, "uploadOrigUrl")
                }.buildSignedParams(), it
            ) }
        }

        result.onSuccess { responseBody ->
            //开始解析json串：
            val apiResponse =
                object : TypeToken<NetResponseBody<ApiResponse?>>() {}.type
            // The payload is decrypted before parsing. The TypeToken keeps the generic
            // NetResponseBody type so Gson can build it, and a null result counts as a parse
            // failure.
            val toBean: NetResponseBody<ApiResponse?>? = JsonUtil.fromJson(
                AesDecryptor.decrypt(responseBody.data),
                apiResponse
            )

            withContext(Dispatchers.Main) {

                if (toBean == null) {
                    val exception = Throwable("响应解析失败")
                    callback.invoke(exception)
                } else {
                    // Success requires both status and code to be "200". Otherwise the server
                    // message and code are wrapped in a CustomException, whether the code is "406"
                    // or anything else.
                    when {
                        "200" == toBean.status && "200" == toBean.code -> {
                            val netResponseBean = toBean.body
                            Logger2.log(EmptyStringProvider.INSTANCE)
                            AppState.isConnected.postValue(true)
                        }
                        "406" == toBean.code -> {
                            val customException =
                                CustomException(toBean.message, toBean.code, null)
                            callback.invoke(customException)
                        }

                        else -> {
                            val customException =
                                CustomException(toBean.message, toBean.code, null)
                            callback.invoke(customException)
                        }
                    }
                }
            }
        }

        // The failure is logged under the "NetRequestKt" tag, then reported on the main dispatcher
        // so the callback runs on the UI thread.
        result.onFailure { error ->
            Logger2.logWithTag("NetRequestKt") { NetErrorLogger.describe("launchRequest", error) }
            withContext(Dispatchers.Main) {
                callback.invoke(error)
            }

        }
    }
}
