/*
 * Acts on a parsed scene-fusion reply. A null body or a non-success code goes to the callback as
 * an error, while success records the gid and starts the follow-up task request.
 */
package com.milaren.asp.repository

import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.response.SubmitArt
import app.authority.FeatureTaskRequest

class SceneFusionResultHandler(
    private val body: NetResponseBody<SubmitArt>?,
    private val block: suspend (Any) -> Unit,
    private val viewModel: FeatureTaskRequest
) {
    suspend fun invokeSuspend() {
        val body = body
        if (body == null) {
            block(Throwable("响应解析失败"))
        } else if (body.status == "200" && body.code == "200") {
            val taskType = body.body.taskId
            // The gid must be stored before requestTasks runs, because that call is passed
            // viewModel.gid.
            viewModel.gid = body.body.gid
            viewModel.onSuccess?.invoke()
            FeatureTaskRequest.requestTasks(viewModel, taskType, viewModel.gid)
        } else if (body.code == "406") {
            block(CustomException(body.message, body.code, null))
        } else {
            block(CustomException(body.message, body.code, null))
        }
    }
}
