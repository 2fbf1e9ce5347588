/*
 * Sends the user's birthday to the server as signed request parameters and reports the result on
 * the main thread. A successful call decrypts and parses the encrypted body. Full success
 * dismisses the loading dialog, shows a toast and marks the birthday as set. An unparsable body or
 * any non-success code goes to requestCall. Failures thrown while the request runs are logged and
 * also handed to requestCall.
 */
package com.milaren.asp.ui.index.fragment

import com.google.gson.JsonElement
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ui.base.BaseFragment
import com.google.gson.reflect.TypeToken
import com.milaren.asp.App
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.featureusage.AesDecryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import app.screen.ToastUtil
import json.JsonUtil

internal suspend fun BaseFragment.setUserBirthday(requestCall: suspend (Throwable) -> Unit, birthdayDate: String) {
    // resBean is either the EncodeResponseBody or the Throwable itself, because getOrElse returns
    // the exception instead of rethrowing it; the two checks below branch on that type.
    val resBean = runCatching {
        val params = RequestParams().apply {
            put(birthdayDate, "birthday")
        }
        // PhotoApi is Java: its suspend endpoint takes the Continuation as the last argument.
        suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> {
            ApiClient.client.setUserBirthday(params.buildSignedParams(), it)
        }
    }.getOrElse {
        it
    }
    if (resBean !is Throwable) {
        // The body's data field is AES-decrypted first, and only the resulting plaintext JSON is
        // parsed into NetResponseBody.
        val response = JsonUtil.fromJson<NetResponseBody<JsonElement>>(
            AesDecryptor.decrypt((resBean as EncodeResponseBody).data),
            object : TypeToken<NetResponseBody<JsonElement?>?>() {}.type
        )
        withContext(Dispatchers.Main) {
            when {
                // A null result means the decrypted text could not be parsed into the expected
                // shape.
                response == null -> {
                    requestCall(Throwable("响应解析失败"))
                }
                "200" == response.status && "200" == response.code -> {
                    loadingDialog?.dismiss()
                    ToastUtil.show("设置成功")
                    // Global flag read elsewhere in the app; only this success path sets it to 1.
                    App.hasBirthday = 1;
                }
                "406" == response.code -> {
                    requestCall(CustomException(response.message, response.code, null))
                }
                else -> {
                    requestCall(CustomException(response.message, response.code, null))
                }
            }
        }
    }
    (resBean as? Throwable)?.let {
        Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", it) }
        withContext(Dispatchers.Main) {
            requestCall(it)
        }
    }
}
