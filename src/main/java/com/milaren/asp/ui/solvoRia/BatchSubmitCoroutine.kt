package com.milaren.asp.ui.solvoRia

import app.featureusage.AesDecryptor
import app.geo.Enums
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.NetResponseBody
import json.JsonUtil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.screen.ToastUtil
import app.solvoria.GenericDialogClickListener
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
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
internal class PreparedTask(val taskId: String, val payload: RequestParams)

/** [uploadTask] in its frame (BatchAiRefinementActivity.submitSingleTask). */
private suspend fun BatchAiRefinementActivity.prepareTask(task: BatchAiRefinementActivity.BatchTaskParams): PreparedTask =
    suspendCoroutineUninterceptedOrReturn { c -> BatchAiRefinementActivity.submitSingleTask(this, task, c) } as PreparedTask

/**
 * Uploads the photo of [task] and builds its refinement request from the plan: the uploaded url,
 * the refinement level as strength, the plan's clarity (or the photo's own size) and the model
 * template.
 */
internal suspend fun BatchAiRefinementActivity.uploadTask(task: BatchAiRefinementActivity.BatchTaskParams): PreparedTask {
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
    // Level 1 / 2 / 3 (low / middle / high) is sent as strength "0.6" / "0.8" / "1".
    val strength = when (plan.refinementLevel) {
        2 -> "0.8"
        3 -> "1"
        else -> "0.6"
    }
    val params = Enums.buildParams(url, "origUrl", strength, "strength")
    params.put(resImgSize, "resImgSize")
    params.put(plan.refinementModelTemplate, "template")
    return PreparedTask(uploader.gid, params)
}

/** Submits one refinement request, then moves the task to the background tasks; a failed request or a non-"200" answer is thrown. */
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
    suspendCoroutineUninterceptedOrReturn<Any?> { c -> BatchAiRefinementActivity.updateTaskToBackground(this, taskId, payload.params["origUrl"], c) }
}

/** Shows the submitted task group [gid] (made from [url]) among the background tasks. */
internal suspend fun showInBackground(gid: String, url: String?): Any {
    val params = RequestParams()
    params.put(1, "isShow")
    params.put(gid, "gid")
    params.put(url, "uploadOrigUrl")
    val response = suspendCoroutineUninterceptedOrReturn<Any?> { c -> ApiClient.client.updateGroupTask(params.buildSignedParams(), c) } as EncodeResponseBody
    val body = JsonUtil.fromJson<NetResponseBody<JsonElement>>(AesDecryptor.decrypt(response.data), object : TypeToken<NetResponseBody<JsonElement>>() {}.type)
    if (body == null || body.status != "200" || body.code != "200") throw Throwable(body?.message ?: "后台任务状态更新失败")
    return Unit
}

/** Every photo was submitted: the refinement goes on in the background; confirming closes the screen (GenericDialogClickListener 0). */
private fun BatchAiRefinementActivity.finishBatch() {
    if (isFinishing || isDestroyed) return
    val params = AlertParams()
    params.message.str = "已转入后台执行，可在【后台任务】中查看"
    params.positiveListener = GenericDialogClickListener(0, this)
    params.positiveText = "确定"
    params.negativeListener = null
    params.negativeText = ""
    MessageDialog<DetachableView>().apply {
        this.params = params
        showDialog(supportFragmentManager)
    }
}
