/*
 * Routes a parsed page response: null reports a parse failure, a full success goes to onLoaded,
 * and anything else reaches handler as a CustomException.
 */
package com.milaren.asp.ui.ixlalor

import com.milaren.asp.bean.PageBody
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody

class HandlePageModelResponse(
    private val body: NetResponseBody<PageBody>?,
    private val handler: suspend (Throwable) -> Unit,
    private val onLoaded: (PageBody) -> Unit,
) {
    suspend fun run() {
        when {
            body == null -> handler(Throwable("响应解析失败"))
            "200" == body.status &&
                "200" == body.code -> {
                // Both fields must equal "200", so status "200" with code "500" goes to handler
                // instead.
                onLoaded(body.body)
            }
            "406" == body.code -> {
                handler(CustomException(body.message, body.code, null))
            }
            // 其余情况返回后台的 code 和提示
            else -> handler(CustomException(body.message, body.code, null))
        }
    }
}
