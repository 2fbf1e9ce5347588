/*
 * Sends a group-task update with a lens-effect payload, then decrypts and parses the reply,
 * reporting only failures through the suspend callback. The lens settings are built into a
 * JsonObject, serialized into the signed request params as extendInfo, and passed to ApiClient's
 * callback-style updateGroupTask, which the coroutine suspends on. On success the encrypted body
 * is AES-decrypted and parsed into a generic NetResponseBody. A reply with status and code both
 * "200" marks AppState as connected and does not call the callback. Parse failures, other codes
 * and thrown errors reach the callback on the main thread.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import media.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.featureusage.AesDecryptor
import json.JsonUtil
import logging.Logger2
import app.beautify3.EmptyStringSupplier

internal suspend fun beautifyRequestCoroutine(
    callback: suspend (Throwable) -> Unit,
    groupId: String,
    uploadOrigUrl: String,
    isWhiteFilter: Int,
    filterCode: String,
    filterValue: String,
    isWhiteBg: Boolean
) {
    // runCatching wraps both the param building and the network call, so an exception from either
    // goes to onFailure instead of leaving this function.
    val response = runCatching {
        // The lens effect travels as a JSON string nested inside the extendInfo parameter.
        val lensEffect = JsonObject().apply {
            addProperty("isWhiteFilter", isWhiteFilter)
            addProperty("filterCode", filterCode)
            addProperty("filterValue", filterValue)
            addProperty("isWhiteBg", isWhiteBg)
        }

        // RequestParams.put 的参数顺序为 (值, 键)
        val params = RequestParams().apply {
            put(1, "isShow")
            put(groupId, "gid")
            put(uploadOrigUrl, "uploadOrigUrl")
            put(JsonUtil.toJson(lensEffect), "extendInfo")
        }.buildSignedParams()

        // The continuation is handed straight to updateGroupTask, so the call either returns the
        // body at once or suspends until that method resumes cont.
        suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { cont -> ApiClient.client.updateGroupTask(params, cont) }
    }

    // Only the data field of the encrypted body is decrypted, and the plaintext is parsed as a
    // NetResponseBody with an untyped JsonElement payload.
    response.onSuccess { encryptData ->
        // 解密响应数据
        val decryptedData = AesDecryptor.decrypt(encryptData.data)
        // 使用统一的泛型解析
        val netResponse = JsonUtil.fromJson<NetResponseBody<JsonElement>>(
            decryptedData,
            object : TypeToken<NetResponseBody<JsonElement>>() {}.type
        )

        // The callback and the AppState write both run on the main dispatcher.
        withContext(Dispatchers.Main) {
            if (netResponse == null) {
                callback(Throwable("响应解析失败"))
            } else if (netResponse.status == "200" && netResponse.code == "200") {
                AppState.isConnected.value = true
                Logger2.log(EmptyStringSupplier.instance)
            } else if (netResponse.code == "406") {
                callback(CustomException(netResponse.message, netResponse.code, null))
            } else {
                callback(CustomException(netResponse.message, netResponse.code, null))
            }
        }

    }.onFailure {
        // The error is logged before it is handed to the callback.
        Logger2.error("NetRequestKt") { NetErrorLogger.describe("launchRequest", it) }

        withContext(Dispatchers.Main) {
            callback(it)
        }
    }
}
