/*
 * Fetches one page of resource items for a subject code and reports the result through two
 * callbacks. The activity extension only builds a RequestPageModelItemsRequest and runs it.
 * execute calls the API client, decrypts the encoded response data, parses it into a
 * NetResponseBody of PageBody, then switches to the main dispatcher, so both the success and the
 * failure callback run on the main thread.
 */
package com.milaren.asp.ui.ixlalor

import app.featureusage.AesDecryptor
import json.JsonUtil
import logging.Logger2
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.PageBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IxlaLorModelActivity.launchPageModelItems(
    requestBlock: suspend (Throwable) -> Unit,
    subjectCode: String,
    onSuccess: (PageBody) -> Unit,
) = RequestPageModelItemsRequest(requestBlock, subjectCode, onSuccess).execute()

/** The page request itself, for [subjectCode]; its answer goes to [onSuccess], a failure to [requestBlock]. */
internal class RequestPageModelItemsRequest(
    private val requestBlock: suspend (Throwable) -> Unit,
    private val subjectCode: String,
    private val onSuccess: (PageBody) -> Unit,
) {
    suspend fun execute() {
        runCatching {
            // The client method receives the continuation directly, so the body is returned at
            // once or the coroutine suspends until the client resumes it; a thrown error goes to
            // onFailure.
            suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.pageResourceItemsBySubject(
                RequestParams().apply {
                    put("ai_wear_model", "resourceCode")
                    put("byDefault", "orderBy")
                    // Asks for up to 1000 items in a single page.
                    put(1000, "pageSize")
                    put(subjectCode, "subjectCode")
                }.buildSignedParams()
            , it) }
        }.onSuccess { response ->
            @Suppress("UNCHECKED_CAST")
            val parsed = JsonUtil.fromJson(
                AesDecryptor.decrypt(response.data),
                PageModelTypeToken().type
            ) as NetResponseBody<PageBody>?
            withContext(Dispatchers.Main) {
                if (parsed == null) {
                    requestBlock(Throwable("响应解析失败"))
                } else if ("200" == parsed.status && "200" == parsed.code) {
                    onSuccess(parsed.body)
                } else if ("406" == parsed.code) {
                    requestBlock(CustomException(parsed.message, parsed.code, null))
                } else {
                    requestBlock(CustomException(parsed.message, parsed.code, null))
                }
            }
        }.onFailure { throwable ->
            Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", throwable) }
            withContext(Dispatchers.Main) { requestBlock(throwable) }
        }
    }
}
