/*
 * Fetches the items of one favorite subject, decrypts and parses the reply, then passes it with
 * handler and source to the activity on the main thread. Only failures inside the request block
 * reach onFailure, which logs them and forwards the throwable to handler on the main thread.
 */
package com.milaren.asp.ui.ixlalor

import com.milaren.asp.bean.IxlaLorFavoriteItem
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.featureusage.AesDecryptor
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 请求收藏分类下的条目数据，并在主线程中处理响应。
 */
class FavoriteSubjectItemsRequest(
    private val favoriteCode: String,
    private val subjectId: String,
    private val source: String,
    private val activity: IxlaLorModelActivity,
    private val handler: suspend (Throwable) -> Unit,
) {

    suspend fun run() {
        runCatching<EncodeResponseBody> {
            val params =
                RequestParams().apply {
                    put(favoriteCode, "favoriteCode")
                    put(subjectId, "subjectId")
                }
            // The client method receives the continuation, so the call either returns its result
            // directly or suspends until that continuation is resumed.
            suspendCoroutineUninterceptedOrReturn { ApiClient.client.listFavoriteSubjectItems(params.buildSignedParams(), it) }
        }.onSuccess { body ->
            val type = FavoriteSubjectTypeToken().type
            // Decryption or parse errors here escape run instead of reaching onFailure.
            val decryptedData = AesDecryptor.decrypt(body.data)
            val parsedBody = JsonUtil.fromJson<NetResponseBody<ArrayList<IxlaLorFavoriteItem>>?>(decryptedData, type)
            withContext(Dispatchers.Main) {
                activity.handleFavoriteSubjectResponse(parsedBody, handler, source)
            }
        }.onFailure { throwable ->
            Logger2.i("NetRequestKt", LogFavoriteSubjectFailure(throwable))
            withContext(Dispatchers.Main) { ReportFavoriteSubjectItemsFailure(throwable, handler).run() }
        }
    }
}
