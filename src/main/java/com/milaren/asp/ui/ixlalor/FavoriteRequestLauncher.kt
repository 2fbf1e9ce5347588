/*
 * Sends a signed add-favorite request for a model item and applies the outcome to the activity's
 * UI state. The request suspends on a callback-style service call, and network errors are logged
 * and routed to onFailure on the main thread. A response is AES-decrypted and parsed as JSON. On
 * success, the main thread marks the card as a favorite, stores its record id per category
 * selection, clears the in-flight id, reopens the section and refreshes the adapter. A null parse
 * result or a non-success code reaches onFailure as an exception.
 */
package com.milaren.asp.ui.ixlalor

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.IxlaLorFavoriteActionResult
import com.milaren.asp.bean.IxlaLorModelItem
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.featureusage.AesDecryptor
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import app.screen.ToastUtil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun IxlaLorModelActivity.launchFavoriteRequest(
    onFailure: suspend (Throwable) -> Unit,
    subjectId: String,
    localIndex: String,
    modelItem: IxlaLorModelItem,
    favoriteInFlightId: String,
    selectedSubjectId: String,
    modelCardItem: IxlaLorModelItem
) {
    // Only the request itself is guarded; decoding and handling errors propagate.
    val response: EncodeResponseBody = try {
        val service = ApiClient.client
        val requestParams = RequestParams().apply {
            put(subjectId, "subjectId")
            put(localIndex, "localIndex")
            put("wear_favorite", "favoriteCode")
            put(buildTryOnPayload(modelItem), "payloadBase64")
        }
        // suspendCoroutineUninterceptedOrReturn hands the continuation straight to the service,
        // which either returns the encoded response at once or resumes the coroutine with it
        // later.
        suspendCoroutineUninterceptedOrReturn { service.addFavoriteItem(requestParams.buildSignedParams(), it) }
    } catch (e: Throwable) {
        Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", e) }
        withContext(Dispatchers.Main) {
            onFailure(e)
        }
        return
    }

    val decryptedData = AesDecryptor.decrypt(response.data)
    val typeToken: TypeToken<NetResponseBody<IxlaLorFavoriteActionResult>> =
        object : TypeToken<NetResponseBody<IxlaLorFavoriteActionResult>>() {}
    val result: NetResponseBody<IxlaLorFavoriteActionResult>? = JsonUtil.fromJson(
        decryptedData,
        typeToken.type
    )

    withContext(Dispatchers.Main) {
        when {
            result == null -> {
                onFailure(Throwable("响应解析失败"))
            }
            "200" == result.status && "200" == result.code -> {
                val resultBody = result.body
                // Only this success path removes the in-flight id; the failure paths leave it in
                // favoriteInFlightIds.
                favoriteInFlightIds.remove(favoriteInFlightId)
                val favoriteRecordId = resultBody.itemId.trim().toString()
                if (selectedSubjectId.isNotBlank() && favoriteRecordId.isNotBlank()) {
                    val currentCategory = currentSection()?.id ?: ""
                    if (currentCategory.isNotBlank()) {
                        // Copies the category's selection map, adds the subject-to-record entry
                        // and stores the copy back; for example category "c1", subject "s9" and
                        // record "r42" leave filterValueMaps["c1"] holding s9 -> r42.
                        val categorySelections = filterValueMaps[currentCategory]?.toMutableMap() ?: mutableMapOf()
                        categorySelections[selectedSubjectId] = favoriteRecordId
                        filterValueMaps[currentCategory] = categorySelections
                    }
                }
                modelCardItem.favoriteRecordId = favoriteRecordId
                modelCardItem.isFavorite = 1
                // A blank favoriteTag falls back to the item code as the filter value.
                val favoriteFilterValue = modelCardItem.favoriteTag
                    .ifBlank { modelCardItem.code }
                setItemFavoriteState(favoriteFilterValue, true)
                updateItemFavoriteStatus(modelCardItem, 1)
                val selectedCategory = currentSection()
                if (selectedCategory != null) {
                    // Reopening the current section in its present favorite mode rebuilds the list
                    // with the new state.
                    openSection(selectedCategory, isFavoriteMode())
                }
                modelAdapter().notifyDataSetChanged()
                ToastUtil.show("收藏成功")
            }
            "406" == result.code -> {
                onFailure(CustomException(result.message, result.code, null))
            }
            else -> {
                onFailure(CustomException(result.message, result.code, null))
            }
        }
    }
}
