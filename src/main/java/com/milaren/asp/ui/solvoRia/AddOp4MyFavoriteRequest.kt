/*
 * Sends a signed request to add or remove a favourite, decrypts and parses the server's encrypted
 * reply, and on success updates the favourites in the activity's subjects and refreshes its
 * adapter. Request errors and rejected or unreadable replies are all passed to block on the main
 * thread.
 */
package com.milaren.asp.ui.solvoRia

import app.featureusage.AesDecryptor
import json.JsonUtil
import logging.Logger2
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.milaren.asp.R
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.invoke

class AddOp4MyFavoriteRequest(
    private val block: suspend (Throwable) -> Unit,
    private val op: String,
    private val indexId: String,
    private val action: String,
    private val item: SubjectsItem,
    private val activity: PlanActivity,
    private val id: String
) {
    suspend operator fun invoke() {
        // The network call and the cast to EncodeResponseBody are inside runCatching, so a thrown
        // request error or a reply of another type goes to onFailure instead of escaping.
        runCatching {
            val params = RequestParams().apply {
                put(op, "op")
                put(indexId, "indexId")
                put("fusion_bg_v2", "indexCode")
            }.buildSignedParams()
            // PhotoApi is Java: its suspend endpoint takes the continuation as a plain argument.
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> ApiClient.client.operateMyFavorite(params, c) }
                as EncodeResponseBody
        }.onSuccess { rawEncodeResponseBody ->
            val responseBodyBuilder = object : TypeToken<NetResponseBody<JsonElement?>?>() {}
            // The server returns an encrypted payload; it is decrypted before parsing, and a parse
            // result of null, or a payload that fails to decrypt or parse, is reported through block.
            val responseBody: NetResponseBody<JsonElement?>? = runCatching<NetResponseBody<JsonElement?>?> {
                JsonUtil.fromJson(
                    AesDecryptor.decrypt(rawEncodeResponseBody.data),
                    responseBodyBuilder.type
                )
            }.getOrNull()
            // Invoking the dispatcher switches to the main thread for this block, so the list
            // changes, the adapter refresh and the block calls all happen there.
            Dispatchers.Main {
                when {
                    null == responseBody -> {
                        block(Throwable("响应解析失败"))
                    }

                    "200" == responseBody.status && "200" == responseBody.code -> {
                        // The first subject holds the favourites list, so adding appends item
                        // there and removing drops the entries with its id.
                        if ("add" == action) {
                            item.isFavorite = 1
                            // This indexing needs at least one subject, and the success handler is
                            // outside runCatching, so an exception here leaves invoke.
                            activity.subjects[0].items.add(item)
                        } else {
                            item.isFavorite = 0
                            activity.subjects[0].items.removeIf { it.id == item.id }
                        }

                        // The match uses the id argument rather than item.id, so every subject's
                        // entry with that id gets the new flag. For example, id "7" on add sets
                        // isFavorite to 1 wherever "7" appears.
                        activity.subjects.forEach {
                            it.items.forEach { subjectsItem ->
                                if (subjectsItem.id == id) {
                                    subjectsItem.isFavorite =
                                        if ("add" == action) 1 else 0
                                }
                            }
                        }
                        activity.itemAdapter.run {
                            notifyDataSetChanged()
                            // The empty layout is set only when the adapter reports no items after
                            // the refresh.
                            if (itemCount <= 0) {
                                setEmptyView(R.layout.layout_empty)
                            }
                        }
                    }

                    "406" == responseBody.code -> {
                        block(CustomException(responseBody.message, responseBody.code, null))
                    }

                    else -> {
                        // Any other pair, such as status "200" with code "500", becomes a
                        // CustomException that carries the server's message and code.
                        block(CustomException(responseBody.message, responseBody.code, null))
                    }
                }
            }
        }.onFailure {
            // The failure is logged under a fixed tag and then passed unchanged to block.
            Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", it) }
            Dispatchers.Main {
                block(it)
            }
        }
    }
}
