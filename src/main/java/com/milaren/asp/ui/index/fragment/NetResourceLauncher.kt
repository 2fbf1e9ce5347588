/*
 * Requests the design home subject list and hands the outcome to the main thread. invoke builds
 * signed parameters and suspends until the API client answers. On success it decrypts and parses
 * the payload, then passes it to NetResourceResultHandler. On failure it logs the error and calls
 * handler.
 */
package com.milaren.asp.ui.index.fragment

import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.SubjectsBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.featureusage.AesDecryptor
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

class NetResourceLauncher(
    private val  handler: suspend (Throwable) -> Unit,
    private val  fragment: DesignStudioFragment
) {
    suspend operator fun invoke() {
        runCatching {
            val params = RequestParams()
                .apply {
                    // value first, then key
                    put("asp_design_home", "resourceCode")
                    put("designhome_v3", "subjectCode")
                }
                .buildSignedParams()
            // The continuation goes straight to the client, which resumes this coroutine with the
            // response or with an error that runCatching catches.
            suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { c -> ApiClient.client.listResourceItemsBySubject(params, c) }
        }.onFailure {
            Logger2.i("NetRequestKt", NetResourceErrorLogLambda(it))
            withContext(Dispatchers.Main) {
                NetResourceErrorCallback(handler, it).invoke()
            }
        }.onSuccess {
            // Decryption and parsing run outside runCatching, so their exceptions reach the
            // caller, not handler.
            val decode = AesDecryptor.decrypt(it.data)
            val body =
                JsonUtil.fromJson(
                    decode, ResourceResponseType().type
                ) as NetResponseBody<*>?

            withContext(Dispatchers.Main) {
                NetResourceResultHandler(body as NetResponseBody<SubjectsBody>?, handler, fragment).invoke()
            }
        }
    }
}
