/*
 * Sends the scope.element payload as a signed upload request, then decrypts and parses the reply
 * and passes it to PostSimilarItemResultHandler on the main thread. Failures while building or
 * sending the request are logged and delivered to the callback through
 * PostSimilarItemErrorCallback, also on the main thread. On success the callback itself is not
 * called; the result handler acts on the reply.
 */
package com.milaren.asp.repository

import app.featureusage.AesDecryptor
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import json.JsonUtil
import kotlin.jvm.internal.Ref.ObjectRef
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import com.google.gson.JsonElement

class PostSimilarItemLauncher(
    private val block: suspend (Any) -> Unit,
    private val scope: ObjectRef<out Any?>
) {
    suspend fun invokeSuspend() {
        // Only parameter building and the network call run inside runCatching. A failure in
        // decryption, parsing or the handler is not caught here and propagates out of
        // invokeSuspend.
        runCatching {
            val params =
                RequestParams().apply {
                    put(scope.element, "jsonBase64")
                }.buildSignedParams()
            // Suspends on the client's callback-style call, so the coroutine resumes with either
            // the encoded wrapper or the error the client reports.
            suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.uploadImagesByAutoCollect(params, it) }
        }.onSuccess { wrapper ->
            // The response payload is encoded and has to be decoded before parsing
            val body = JsonUtil.fromJson(
                AesDecryptor.decrypt(wrapper.data),
                PostSimilarItemResponseType().type
            ) as NetResponseBody<JsonElement>?
            withContext(Dispatchers.Main) {
                // If fromJson yields null, the cast keeps it null, and the handler reports that as
                // a parse failure.
                PostSimilarItemResultHandler(body, block).invokeSuspend()
            }
        }.exceptionOrNull()?.let {
            Logger2.i("NetRequestKt", PostSimilarItemErrorLogger(it))
            withContext(Dispatchers.Main) {
                PostSimilarItemErrorCallback(block, it).invokeSuspend()
            }
        }
    }
}
