/*
 * Loads the favorite subject tree for the fixed code "wear_favorite", then decrypts and parses the
 * reply before HandleSubjectsResponse applies it on the main thread. Request failures are logged
 * through LogFailure and passed to handler through ReportFailure, also on the main thread.
 */
package com.milaren.asp.ui.ixlalor

import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.bean.IxlaLorSubjectTreeBody
import app.featureusage.AesDecryptor
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 请求收藏分类树数据，并在主线程中处理响应。
 */
class FavoriteSubjectsRequest(
    private val activity: IxlaLorModelActivity,
    private val handler: suspend (Throwable) -> Unit,
    private val showEmptyWarning: Boolean,
) {

    suspend fun run() {
        runCatching<EncodeResponseBody> {
            val params =
                RequestParams().apply {
                    put("wear_favorite", "favoriteCode")
                }
            suspendCoroutineUninterceptedOrReturn { ApiClient.client.listFavoriteSubjectDescendants(params.buildSignedParams(), it) }
        }.onSuccess { body ->
            val type = FavoriteSubjectsTypeToken().type
            // Errors thrown here are outside runCatching, so they escape run rather than reaching
            // onFailure.
            val decryptedData = AesDecryptor.decrypt(body.data)
            // FavoriteSubjectsTypeToken carries the full generic type for fromJson, which erasure
            // would otherwise lose.
            val parsedBody = JsonUtil.fromJson<NetResponseBody<IxlaLorSubjectTreeBody>>(decryptedData, type)
            withContext(Dispatchers.Main) {
                // showEmptyWarning is passed on so the handler decides whether an empty tree shows
                // a toast.
                HandleSubjectsResponse(parsedBody, handler, activity, showEmptyWarning).run()
            }
        }.onFailure { throwable ->
            Logger2.i("NetRequestKt", LogFailure(throwable))
            withContext(Dispatchers.Main) { ReportFailure(throwable, handler).run() }
        }
    }
}
