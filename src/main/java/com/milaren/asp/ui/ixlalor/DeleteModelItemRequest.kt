/*
 * Sends a cancel-favorite request for one model item. The request and the decryption of its reply
 * run off the main thread. The parsed reply goes to DeleteModelItemResponseHandler on the main
 * thread. A failed call or a reply of the wrong type is logged and then passed to onError, also on
 * the main thread.
 */
package com.milaren.asp.ui.ixlalor

import json.JsonUtil
import logging.Logger2
import app.featureusage.AesDecryptor
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.IxlaLorFavoriteActionResult
import com.milaren.asp.bean.IxlaLorModelItem
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class DeleteModelItemRequest(
    private val onError: suspend (Throwable) -> Unit,
    private val item: IxlaLorModelItem,
    private val activity: IxlaLorModelActivity,
) {
    suspend fun execute() {
        // Only the request and the cast sit inside try, so an exception while decrypting or
        // parsing in onSuccess does not become a Result failure.
        val failure = try {
            val queryParams = RequestParams().also {
                it.put("wear_my_model", "favoriteCode")
                it.put(item.id, "itemId")
            }.buildSignedParams()
            // PhotoApi is Java: its suspend endpoint takes the continuation as a plain argument.
            val response = suspendCoroutineUninterceptedOrReturn<Any?> { ApiClient.client.cancelFavoriteItem(queryParams, it) }
            // A response of any other type throws here and ends up in the failure branch.
            Result.success(response as EncodeResponseBody)
        } catch (e: Throwable) {
            Result.failure<EncodeResponseBody>(e)
        }

        failure.onSuccess { body ->
            val decrypted: NetResponseBody<IxlaLorFavoriteActionResult?>? = JsonUtil.fromJson(
                AesDecryptor.decrypt(body.data),
                object : TypeToken<NetResponseBody<IxlaLorFavoriteActionResult?>>() {}.type
            )
            // The switch to Dispatchers.Main comes first because the handler updates the activity
            // and shows a toast.
            withContext(Dispatchers.Main) {
                DeleteModelItemResponseHandler(decrypted, onError, activity).execute()
            }
        }
        failure.onFailure { e ->
            Logger2.log("NetRequestKt", LaunchRequestErrorLogger(e))
            withContext(Dispatchers.Main) {
                LaunchRequestErrorReporter(onError, e).report()
            }
        }
    }
}
