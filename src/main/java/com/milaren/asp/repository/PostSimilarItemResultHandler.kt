/*
 * Turns a parsed upload reply into an outcome for the UI. A null body or a non-success code goes
 * to the callback as an error, while success broadcasts a list refresh and shows a toast.
 */
package com.milaren.asp.repository

import android.content.Intent
import com.easy.core.AppConfig
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import com.google.gson.JsonElement
import app.screen.ToastUtil

class PostSimilarItemResultHandler(
    private val body: NetResponseBody<JsonElement>?,
    private val block: suspend (Any) -> Unit
) {
    suspend fun invokeSuspend() {
        // Null means the decrypted text did not parse into a body, so a plain Throwable with a
        // fixed message is reported.
        if (body == null) {
            block(Throwable("响应解析失败"))
        } else if (body.status == "200" && body.code == "200") {
            val body1 = body.body
            // Tell the exhibition list to reload after a successful upload
            val intent = Intent("com.example.action.REFRESH_EXHIBITION_LIST")
            AppConfig.instance.application.applicationContext.sendBroadcast(intent)
            ToastUtil.show("上传成功")
        } else if (body.code == "406") {
            block(CustomException(body.message, body.code, null))
        } else {
            block(CustomException(body.message, body.code, null))
        }
    }
}
