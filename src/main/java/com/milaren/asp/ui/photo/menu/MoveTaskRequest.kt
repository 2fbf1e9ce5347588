/*
 * Sends a signed group-task update for the fragment's uploader and, when the reply's status and
 * code are both "200", marks the upload cancelled, cancels its pending request and finishes the
 * host activity. The reply payload is AES-decrypted and parsed into a NetResponseBody before its
 * codes are checked. Every other outcome reaches the callback on the main dispatcher: a failed
 * call, an unparseable body, or any other server code. The success path never calls the callback.
 */
package com.milaren.asp.ui.photo.menu

import app.featureusage.AesDecryptor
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
 * The fragment supplies the request fields through its uploader and provides the activity that is
 * finished on success.
 */
class MoveTaskRequest(
    private val callback: suspend (Throwable) -> Unit,
    private val fragment: SmartHdFragment
) {

    suspend operator fun invoke() {
        val result = runCatching {
            // The continuation is passed straight to the suspending API call, so the body either
            // comes back at once or this coroutine resumes later. Anything thrown ends up in
            // runCatching.
            suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.updateGroupTask(
                RequestParams().apply {
                    // RequestParams.put takes the value first and the key second. With a null
                    // uploader, gid and uploadOrigUrl are put as null.
                    put(1, "isShow")
                    put(fragment.uploader?.gid, "gid")
                    put(fragment.uploader?.uploadOrigUrl, "uploadOrigUrl")
                }.buildSignedParams(), it
            ) }
        }

        result.onSuccess { responseBody ->
            //开始解析json串：
            val apiResponse = object : TypeToken<NetResponseBody<ApiResponse?>>() {}.type
            // The body is decrypted before it is parsed. A null from fromJson is handled below as
            // a parse failure.
            val toBean: NetResponseBody<ApiResponse?>? = JsonUtil.fromJson(
                AesDecryptor.decrypt(responseBody.data),
                apiResponse
            )

            withContext(Dispatchers.Main) {
                if (toBean == null) {
                    val exception = Throwable("响应解析失败")
                    callback.invoke(exception)
                } else {
                    // Both fields must equal "200" to succeed. A "406" code, like any other code,
                    // is wrapped with its message into a CustomException for the callback.
                    when {
                        "200" == toBean.status && "200" == toBean.code -> {
                            val netResponseBean = toBean.body
                            // postValue lets the connected flag be updated from any thread.
                            AppState.isConnected.postValue(true)

                            //取消任务
                            fragment.uploader?.statusCancelled = true
                            fragment.uploader?.pendingRequest?.cancel()

                            fragment.activity?.finish()
                        }

                        "406" == toBean.code -> {
                            val customException = CustomException(toBean.message, toBean.code, null)
                            callback.invoke(customException)
                        }

                        else -> {
                            val customException = CustomException(toBean.message, toBean.code, null)
                            callback.invoke(customException)
                        }
                    }
                }
            }
        }

        // The error is logged under the "NetRequestKt" tag first, then passed to the callback on
        // the main dispatcher.
        result.onFailure { error ->
            Logger2.logWithTag("NetRequestKt") { NetErrorLogger.describe("launchRequest", error) }
            withContext(Dispatchers.Main) {
                callback.invoke(error)
            }
        }
    }
}
