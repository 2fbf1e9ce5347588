/*
 * Settles a pending favorite-subject request from its parsed response. A null response reports a
 * parse failure. Any code other than "200" reaches handleError as a CustomException carrying the
 * server's message and code.
 */
package com.milaren.asp.ui.ixlalor

import com.milaren.asp.bean.IxlaLorFavoriteItem
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody

internal suspend fun IxlaLorModelActivity.handleFavoriteSubjectResponse(
    fromJson: NetResponseBody<ArrayList<IxlaLorFavoriteItem>>?,
    handleError: suspend (Throwable) -> Unit,
    pendingRequestKey: String
) {
    if (fromJson == null) {
            handleError(Throwable("响应解析失败"))
            return
        }
        if ("200" == fromJson.status && "200" == fromJson.code) {
            val items = fromJson.body
            // The key and both callback maps are cleared only on success. The success list is
            // removed before it runs, and the error callbacks for the key are dropped without
            // being run.
            pendingRequestKeys.remove(pendingRequestKey)
            val request = favoriteRequestSuccessCallbacks.remove(pendingRequestKey)
            favoriteRequestErrorCallbacks.remove(pendingRequestKey)
            request?.forEach {
                it.invoke(items)
            }
        } else if ("406" == fromJson.code) {
            handleError(CustomException(fromJson.message, fromJson.code, null))
            return
        } else {
            handleError(CustomException(fromJson.message, fromJson.code, null))
        }
}
