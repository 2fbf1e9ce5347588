/*
 * Fetches a puzzle template for the given token, decrypts and parses the encrypted reply, caches
 * the template under a key built from keys, and reports the outcome through one of two callbacks.
 * Only building the signed params and the network call are guarded: any throw there becomes a
 * Result.failure. Both callbacks run on the Main dispatcher in every branch.
 */
package com.milaren.asp.repository

import com.easy.core.AppConfig
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.PuzzleTemplate
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.featureusage.AesDecryptor
import json.JsonUtil
import logging.Logger2
import prefs.PreferenceStore

object JigsawTemplateRepository {

    /**
     * 按 type 请求拼图模板，成功后按 keys 缓存并回调
     */
    suspend fun requestTemple2(
        requestFailed: suspend (Throwable) -> Unit,
        token: String,
        keys: String,
        requestSuccess: (PuzzleTemplate) -> Unit
    ) {

        // A failure in this block is kept as Result.failure and handled at the end, not thrown to
        // the caller.
        val result = try {
            val requestParams = RequestParams()
            requestParams.put(token, "type")
            val map = requestParams.buildSignedParams()
            // The continuation is passed straight to the client call, which either returns the
            // body at once or suspends until it resumes the continuation.
            Result.success(
                suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.listJigsawTemplates(map, it) }
            )
        } catch (ex: Throwable) {
            Result.failure(ex)
        }

        if (result.isSuccess) {
            val response = result.getOrThrow()
            // Decryption and parsing are outside the try, so an exception thrown here reaches the
            // caller and requestFailed is not called.
            val decrypt = AesDecryptor.decrypt(response.data)
            val fromJson = JsonUtil.fromJson<NetResponseBody<PuzzleTemplate>>(
                decrypt,
                object : TypeToken<NetResponseBody<PuzzleTemplate>>() {}.type
            )
            withContext(Dispatchers.Main) {
                // A null parse result is reported as a parse failure.
                if (fromJson == null) {
                    requestFailed(Throwable("响应解析失败"))
                } else {

                    // Both status and code must be the string 200; for example, status 200 with
                    // code 406 goes to the 406 branch.
                    if (
                        "200" == fromJson.status
                        && "200" == fromJson.code
                    ) {
                        val t = fromJson.body
                        // The key is the fixed prefix plus keys, so keys "a1" gives
                        // PuzzleTemplate_a1; the cache is written before requestSuccess runs.
                        PreferenceStore.put(
                            AppConfig.Instance.getInstance().application,
                            "PuzzleTemplate_" + keys,
                            JsonUtil.toJson(t)
                        )

                        requestSuccess.invoke(t)
                    } else if ("406" == fromJson.code) {
                        requestFailed.invoke(
                            CustomException(fromJson.message, fromJson.code, null)
                        )
                    } else {
                        requestFailed.invoke(
                            CustomException(fromJson.message, fromJson.code, null)
                        )
                    }
                }
            }

        }
        // This is non-null only when the try failed, so at most one of this block and the success
        // block runs.
        result.exceptionOrNull()?.let {
            Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", it) }
            withContext(Dispatchers.Main) {
                requestFailed(it)
            }
        }
    }
}
