/*
 * Requests the favorite subject tree for the self-model area, then decrypts and parses it. It
 * turns the children of the matching node into the activity's primary categories and refreshes
 * them. Both the response handling and the error callback run on the main dispatcher, so activity
 * state is only changed there.
 */
package com.milaren.asp.ui.ixlalor

import app.featureusage.AesDecryptor
import json.JsonUtil
import logging.Logger2
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.IxlaLorSubjectTreeBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun selfModelSecondaryLoadCoroutine(
    errorCallback: suspend (Throwable) -> Unit,
    activity: IxlaLorModelActivity
) {
    runCatching<EncodeResponseBody> {
        val map = RequestParams()
        map.put("wear_my_model", "favoriteCode")
        // This wraps the client's continuation-taking call as a suspend call; its result or thrown
        // exception becomes the runCatching outcome.
        suspendCoroutineUninterceptedOrReturn { ApiClient.client.listFavoriteSubjectDescendants(
            map.buildSignedParams()
        , it) }
    }
        .onSuccess {
            // Decrypting and parsing happen outside runCatching, so an exception here escapes to
            // the caller instead of reaching errorCallback; a null parse result is handled in
            // selfModelResponse.
            val response: NetResponseBody<IxlaLorSubjectTreeBody>? = JsonUtil.fromJson(AesDecryptor.decrypt(it.data), object :
                TypeToken<NetResponseBody<IxlaLorSubjectTreeBody>>() {}.type)
            withContext(Dispatchers.Main) { selfModelResponse(response,errorCallback,activity) }
        }
        .onFailure { throwable ->
            Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", throwable) }
            withContext(Dispatchers.Main) { errorCallback(throwable) }
        }
}
internal suspend fun selfModelResponse(response: NetResponseBody<IxlaLorSubjectTreeBody>?, errorCallback: suspend (Throwable) -> Unit,activity:IxlaLorModelActivity) {
    if (response==null) {
        errorCallback(Throwable("响应解析失败"))
        return
    }

    // A response succeeds only when both status and code equal "200"; any other code goes to
    // errorCallback with the response message and code.
    val isSuccess = "200" == response.status && "200" == response.code
    if (isSuccess) {
        val body = response.body as IxlaLorSubjectTreeBody
        // Both the target code and each node's code pass through normalizeFavoriteCode before they
        // are compared.
        val selfModelNode = body.findNodeByCode(
            IxlaLorModelActivity.normalizeFavoriteCode("wear_my_model"),

            { IxlaLorModelActivity.normalizeFavoriteCode(it) }
        )
        // If the node is missing or has no children, the first subject's children are used
        // instead. Nodes that fail conversion are dropped, and only the first of any entries
        // sharing an id and code is kept.
        val secondarySections = selfModelNode?.children.orEmpty().ifEmpty {
            body.firstSubjectChildren()
        }.mapNotNull { subjectNode -> IxlaLorModelActivity.toPrimaryCategory(subjectNode) }
            .distinctBy { "${it.id}_${it.code}" }
        // The categories are replaced before the refresh so that autoSelectFirst picks from the
        // new list.
        activity.primaryCategories = secondarySections
        activity.refreshCategories(
            autoSelectFirst = true,
            showContextualError = false
        )
    } else if ("406" == response.code) {
        errorCallback(CustomException(response.message,response.code, null))
    } else {
        errorCallback(CustomException(response.message, response.code, null))
    }
}
