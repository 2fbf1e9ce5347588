/*
 * Submits a scene-fusion job built from the FeatureTaskRequest fields and origUrl, then decrypts
 * the reply and parses it as NetResponseBody<SubmitArt>. The parsed reply goes to
 * SceneFusionResultHandler on the main thread, together with the same request object. Failures
 * while building or sending the request are logged under "NetRequestKt" and delivered to the
 * callback through SceneFusionErrorCallback.
 */
package com.milaren.asp.repository

import app.featureusage.AesDecryptor
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.SubmitArt
import app.authority.FeatureTaskRequest
import json.JsonUtil
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

class SceneFusionLauncher(
    private val block: suspend (Any) -> Unit,
    private val viewModel: FeatureTaskRequest,
    private val origUrl: String
) {
    suspend fun invokeSuspend() {
        // Steps after the request (decryption, parsing and the handler) fall outside runCatching,
        // so their exceptions propagate from invokeSuspend.
        runCatching {
            val params =
                RequestParams().apply {
                    put(viewModel.templateCode, "templateCode")
                    put(origUrl, "origUrl")
                    put(viewModel.refPrompt, "refPrompt")
                    put(viewModel.refUrl, "refUrl")
                }.buildSignedParams()
            // Bridges the client's callback API into this coroutine, which resumes with either the
            // encoded wrapper or the reported error.
            suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.submitFusionBackground(params, it) }
        }.onSuccess { wrapper ->
            // The response payload is encoded and has to be decoded before parsing
            val body = JsonUtil.fromJson(
                AesDecryptor.decrypt(wrapper.data),
                SceneFusionResponseType().type
            ) as NetResponseBody<SubmitArt>?
            withContext(Dispatchers.Main) {
                // The handler writes the returned gid back into viewModel, so it must receive this
                // same instance.
                SceneFusionResultHandler(body, block, viewModel).invokeSuspend()
            }
        }.exceptionOrNull()?.let {
            Logger2.i("NetRequestKt", SceneFusionErrorLogger(it))
            withContext(Dispatchers.Main) {
                SceneFusionErrorCallback(block, it).invokeSuspend()
            }
        }
    }
}
