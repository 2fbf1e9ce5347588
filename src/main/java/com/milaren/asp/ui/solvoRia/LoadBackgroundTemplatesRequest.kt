/*
 * Fetches the background template list, decrypts and parses it, then rebuilds the activity's
 * effect groups on the main thread and starts generation for the current tab. The request, cast,
 * decryption and JSON parsing share one runCatching chain, so a failure at any of those steps
 * reaches onFailure, which logs it and hands it to the handler on the main thread. Non-success
 * codes are wrapped in CustomException and also go to the handler. The groups are cleared only
 * after a 200 response has parsed, so a failed load leaves the previous list in place.
 */
package com.milaren.asp.ui.solvoRia

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.ApiClient
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.featureusage.AesDecryptor
import json.JsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

class LoadBackgroundTemplatesRequest : suspend (CoroutineScope) -> Unit {
    private val handler: suspend (Throwable) -> Unit
    private val activity: SolvoRiaMoreEffectActivity

    constructor(handler: suspend (Throwable) -> Unit, activity: SolvoRiaMoreEffectActivity) {
        this.handler = handler
        this.activity = activity
    }

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // The resource key is added inside apply, before buildSignedParams builds the signed
            // parameters from it.
            val params = RequestParams().apply { put("asp_design_bgcolor_v2", "code") }.buildSignedParams()
            // Passes the raw continuation so the callback-style client call can suspend here; the
            // cast means any other result type throws and lands in onFailure.
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> ApiClient.client.getBasicResource(params, c) } as EncodeResponseBody
        }.mapCatching { encodedResponse ->
            val decryptedBody = AesDecryptor.decrypt(encodedResponse.data)
            // The TypeToken keeps the full generic type for Gson, which would otherwise lose the
            // SubjectsBody parameter.
            val responseBody =
                JsonUtil.fromJson<NetResponseBody<SubjectsBody>>(
                    decryptedBody,
                    object : TypeToken<NetResponseBody<SubjectsBody>>() {}.type
                )
            responseBody
        }.onSuccess { responseBody ->
            withContext(Dispatchers.Main) {
                // A null parse result goes to the handler as a parse failure, because this block
                // sits outside the catching chain.
                if (responseBody == null) {
                    handler(Throwable("响应解析失败"))
                    return@withContext
                }
                // Both status and code must equal "200"; for example, status 200 with code 500
                // falls through to the final else.
                if (responseBody.status == "200" && responseBody.code == "200") {
                    val body = responseBody.body
                    // 首个非空分组的第一项不加入列表。
                    var skippedDefaultItem = false
                    // Clearing and refilling happen together on the main thread, so the list is
                    // never left empty between the two steps.
                    activity.groups.clear()
                    activity.groups += body.subjects.mapNotNull { remoteGroup ->
                        val defaultSkippedItems = if (!skippedDefaultItem && remoteGroup.items.isNotEmpty()) {
                            // The flag flips only once, at the first group with items; groups
                            // holding 0, 3 and 2 items yield 0, 2 and 2.
                            skippedDefaultItem = true
                            remoteGroup.items.drop(1)
                        } else {
                            remoteGroup.items
                        }
                        // Groups left empty after the skip, such as a first non-empty group
                        // holding a single item, are dropped.
                        if (defaultSkippedItems.isEmpty()) return@mapNotNull null
                        // The title falls back from name to ename to a fixed default label
                        // whenever the earlier one is blank.
                        SolvoRiaMoreEffectActivity.EffectGroup(
                            title = remoteGroup.name.ifBlank { remoteGroup.ename.ifBlank { "效果" } },
                            items = defaultSkippedItems
                        )
                    }
                    Logger2.i("FineMoreEffect", BackgroundTemplatesLogger(body, activity))
                    // Generation runs only after the groups are rebuilt and logged, so it sees the
                    // new list.
                    activity.generateCurrentTab()
                } else if (responseBody.code == "406") {
                    // Code 406 and all other codes reach the handler the same way, carrying the
                    // server message and code.
                    handler(CustomException(responseBody.message, responseBody.code, null))
                } else {
                    handler(CustomException(responseBody.message, responseBody.code, null))
                }
            }
        }.onFailure { throwable ->
            Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", throwable) }
            // Failures are delivered on the main thread, matching the threading of the success
            // branch.
            withContext(Dispatchers.Main) {
                handler(throwable)
            }
        }
    }
}
