/*
 * Interprets the decoded cancel-favorite reply. A null body means parsing failed. A status and
 * code of "200" mean success, which reloads the selected my-model category and shows a toast. Any
 * other code reaches onError as a CustomException carrying the server's message and code.
 */
package com.milaren.asp.ui.ixlalor

import com.milaren.asp.bean.IxlaLorFavoriteActionResult
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import app.screen.ToastUtil

internal class DeleteModelItemResponseHandler(
    private val body: NetResponseBody<IxlaLorFavoriteActionResult?>?,
    private val onError: suspend (Throwable) -> Unit,
    private val activity: IxlaLorModelActivity,
) {
    suspend fun execute() {
        when {
            body == null -> onError(Throwable("响应解析失败"))
            "200" == body.status && "200" == body.code -> {
                body.body
                activity.findSelectedCategory()?.let { activity.selectMyModelCategory(it, true) }
                ToastUtil.show("删除成功")
            }

            "406" == body.code -> onError(CustomException(body.message, body.code, null))
            else -> onError(CustomException(body.message, body.code, null))
        }
    }
}
