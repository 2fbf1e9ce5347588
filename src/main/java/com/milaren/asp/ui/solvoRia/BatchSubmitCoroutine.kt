package com.milaren.asp.ui.solvoRia

import app.geo.Enums
import app.screen.ToastUtil
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.launchRequest
import com.milaren.asp.utils.qiniu.QiniuUploader
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Items are prepared and submitted one at a time, so the first failure stops the rest of the
 * batch.
 */
internal suspend fun BatchAiRefinementActivity.submitBatch() {
    try {
        for (task in taskList) {
            val prepared = prepareTask(task)
            submitRefinement(prepared.taskId, prepared.payload)
        }
        loadingDialog.dismiss()
        finishBatch()
    } catch (e: CancellationException) {
        loadingDialog.dismiss()
    } catch (e: Throwable) {
        loadingDialog.dismiss()
        ToastUtil.show("批量精修提交失败，请稍后重试")
    } finally {
        // Cleared on success, failure and cancellation alike.
        job = null
    }
}

/** An uploaded photo: its upload id and the refinement request built for it. */
private class PreparedTask(val taskId: String, val payload: RequestParams)

/**
 * Uploads the photo of [task] and builds its refinement request from the plan: the uploaded url,
 * the refinement level as strength, the plan's clarity (or the photo's own size) and the model
 * template.
 */
private suspend fun BatchAiRefinementActivity.prepareTask(task: BatchAiRefinementActivity.BatchTaskParams): PreparedTask {
    val uploader = QiniuUploader()
    val url = suspendCancellableCoroutine<String> { continuation ->
        uploader.upload(
            task.path,
            QiniuUploader.ProcessType.AIBeautifySrc,
            { if (continuation.isActive) continuation.resume(it) },
            { if (continuation.isActive) continuation.resumeWithException(Throwable("原图上传失败")) },
        )
    }
    val plan = getPlan()
    // For example 800 by 600 gives "800*600".
    val resImgSize = if (plan.refinementWidth > 0) "${plan.refinementWidth}*${plan.refinementHeight}"
        else "${task.width}*${task.height}"
    // Level 0 / 1 / 2 (low / middle / high) is sent as strength "0.6" / "0.8" / "1".
    val strength = when (plan.refinementLevel) {
        1 -> "0.8"
        2 -> "1"
        else -> "0.6"
    }
    val params = Enums.buildParams(url, "origUrl", strength, "strength")
    params.put(resImgSize, "resImgSize")
    params.put(plan.refinementModelTemplate, "template")
    return PreparedTask(uploader.gid, params)
}

/** Submits one refinement request; a failed request or a non-"200" answer is thrown. */
private suspend fun BatchAiRefinementActivity.submitRefinement(taskId: String, payload: RequestParams) {
    payload.put(taskId, "gid")
    var failure: Throwable? = null
    launchRequest<Any>(
        onError = { failure = it },
        onResult = {},
        request = {
            withContext(Dispatchers.IO) {
                ApiClient.client.submitEnhanceArt(RequestParams.buildSignedParams(payload, false, null, 3))
                    .execute().body() ?: throw Throwable("响应为空")
            }
        },
    )
    failure?.let { throw it }
}

/** Every photo was submitted: the refinement goes on in the background, so the screen closes. */
private fun BatchAiRefinementActivity.finishBatch() {
    ToastUtil.show("已转入后台执行，可在【后台任务】中查看")
    finish()
}
