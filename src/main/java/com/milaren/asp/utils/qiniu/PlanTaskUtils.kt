package com.milaren.asp.utils.qiniu

import android.graphics.Bitmap
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ai.task.KeepTransparentResultLog
import app.ai.task.MergeBackgroundLog
import app.ai.task.MergedArtSceneFlowContinuation
import app.ai.task.NotifyPollingTimeoutCoroutine
import app.ai.task.RefinementFlowContinuation
import app.ai.task.RefinementSubmitCallback
import app.ai.task.SceneFusionConfigContinuation
import app.ai.task.WhiteBgColorMessage
import app.ai.task.WhiteBgFlowContinuation
import app.coroutine.frameResult
import app.coroutine.runInFrame
import app.authority.FeatureTaskRequest
import app.authority.PlanCache
import app.geo.Enums
import app.imageload.ViewHelpersKt.loadBitmapSync
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.BeautifyResponse
import com.milaren.asp.response.SubmitArt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger2

/** Runs the checked steps of an AI plan (white background, refinement, scene) on one source image and reports each step to a [QiniuUploadListener]. */
class PlanTaskUtils(private val activity: AppCompatActivity) {

    /** Step events of a plan run (cutout = the white-background step), under each of their names ([PlanStepListener]). */
    interface QiniuUploadListener : PlanStepListener

    /** A submitted server task. */
    data class TaskResult(val gid: String, val taskId: String)

    /** The image a refinement or scene step produced. */
    data class PlanResult(val bitmap: Bitmap, val url: String)

    /** The image the white-background step produced. */
    data class WhiteBgResult(val bitmap: Bitmap, val url: String)

    /** A task being polled, under the result key it fills. */
    data class PlanTaskItem(val key: String, val gid: String, val taskId: String)

    /** Thrown inside a step when the run was cancelled; never reported as an error. */
    class CancelledException : Exception("任务已取消")

    /** Thrown inside a retry that was given up; never reported as an error. */
    class RetryAbortException : Exception("重试已中止")

    var listener: QiniuUploadListener? = null

    /** Set once the run has delivered its final result; onTaskFinish then no longer fires. */
    val completed = AtomicBoolean(false)

    /** Called on each poll round of a running task, if set. */
    @JvmField
    var onPollTask: Function0<Unit>? = null

    /** Called on the main thread when a task is still running after the last poll, if set. */
    @JvmField
    var onPollingTimeout: Function0<Unit>? = null

    private val cancelled = AtomicBoolean(false)
    private val started = AtomicBoolean(false)
    private var plan: com.milaren.asp.bean.PlanCache? = null
    private var job: Job? = null

    /** Starts every step the plan has checked on [source]. */
    fun runPlan(source: Bitmap, plan: com.milaren.asp.bean.PlanCache, listener: QiniuUploadListener) {
        this.plan = plan
        this.listener = listener
        cancelled.set(false)
        completed.set(false)
        started.set(false)
        job = activity.lifecycleScope.launch { doPlan(this@PlanTaskUtils, source) }
    }

    /** Runs again the step that fills the result card [key]. */
    fun retry(key: String, source: Bitmap, listener: QiniuUploadListener) {
        this.listener = listener
        cancelled.set(false)
        started.set(false)
        val withRefinement = plan?.isRefinementChecked == true
        // Off the main thread, as the run's steps are: the results are loaded synchronously.
        job = activity.lifecycleScope.launch(Dispatchers.IO) {
            when (key) {
                KEY_REFINEMENT -> retryRefinementCoroutine(this@PlanTaskUtils, source)
                KEY_SCENE -> if (withRefinement) retryMergedArtSceneCoroutine(this@PlanTaskUtils, source)
                    else RetrySceneOnlyContinuation(this@PlanTaskUtils, source).invokeSuspend()
                else -> RetryWhiteBgOnlyContinuation(this@PlanTaskUtils, source).invokeSuspend()
            }
        }
    }

    /** A scene retry has started. */
    fun markRetrying() = markSceneStarted()

    suspend fun retryScene(bitmap: Bitmap): PlanResult = runSceneOnly(bitmap)

    fun finishRetry(url: String, bitmap: Bitmap) = onSceneSuccess(bitmap, url)

    fun reportError(message: String?) = onSceneError(message)

    /** Stops the run; no step reports after this. */
    fun cancel() {
        if (cancelled.getAndSet(true)) return
        job?.cancel()
        listener?.cancel()
    }

    fun isCancelled(): Boolean = cancelled.get()

    /** The refinement step (or the plan) has started: onTaskStart fires once per run. */
    fun markStarted() {
        if (!isCancelled() && started.compareAndSet(false, true)) listener?.onTaskStart()
    }

    /** The scene step has started: onTaskStart fires once per run. */
    fun markSceneStarted() {
        markStarted()
    }

    fun onSceneSuccess(bitmap: Bitmap, url: String) {
        if (!isCancelled()) listener?.onSceneSuccess(bitmap, url)
    }

    fun onSceneError(message: String?) {
        if (!isCancelled()) listener?.onSceneFailed()
    }

    fun onRefinementSuccess(bitmap: Bitmap, url: String) {
        if (!isCancelled()) listener?.onRefineSuccess(bitmap, url)
    }

    fun onRefinementError(message: String?) {
        if (!isCancelled()) listener?.onRefineFailed()
    }

    fun onWhiteBgError(message: String?) {
        if (!isCancelled()) listener?.onCutoutFailed()
    }

    /** Reports a failed white-background retry. */
    fun showFailure(message: String?) {
        onWhiteBgError(message)
    }

    suspend fun retryWhiteBg(bitmap: Bitmap): WhiteBgResult = runWhiteBg(bitmap)

    /** Uploads [bitmap] and answers the upload's gid and URL. */
    private suspend fun upload(bitmap: Bitmap): Pair<String, String> {
        val uploader = QiniuUploader()
        val url = suspendCancellableCoroutine<String> { c ->
            uploader.upload(bitmap, QiniuUploader.ProcessType.AIBeautifySrc,
                { if (c.isActive) c.resume(it) }, { UploadErrorHandler(c).invoke() })
        }
        return uploader.gid to url
    }

    /** Asks for the task's state until it is no longer running; answers its result URL. */
    private suspend fun pollTask(task: TaskResult): String {
        repeat(MAX_POLLS) {
            if (isCancelled()) throw CancelledException()
            onPollTask?.invoke()
            val params = RequestParams()
            params.put("asp_app", "appId")
            params.put(task.gid, "gid")
            params.put(task.taskId, "tasks")
            val response = suspendCancellableCoroutine<BeautifyResponse> { c ->
                ApiClient.client.fetchTasksStatus(params.buildSignedParams()).enqueue(PlanTaskPollCallback(c))
            }
            val state = response.tasks?.firstOrNull()
            when (state?.state) {
                "failed" -> throw IllegalStateException("任务处理失败")
                "running", null -> delay(POLL_INTERVAL_MS)
                else -> return state.nurl?.split(",")?.firstOrNull()?.takeIf { it.isNotBlank() }
                    ?: throw IllegalStateException("任务处理失败")
            }
        }
        notifyPollingTimeout()
        throw IllegalStateException("任务处理超时")
    }

    @Suppress("UNCHECKED_CAST")
    private fun notifyPollingTimeout() {
        activity.lifecycleScope.launch(Dispatchers.Main, block = NotifyPollingTimeoutCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Loads the result image of a finished task. */
    private fun download(url: String): Bitmap {
        if (isCancelled()) throw CancelledException()
        return loadBitmapSync(activity, url, TAG, null) ?: throw IllegalStateException("结果图片获取失败")
    }

    /** Upload, cutout task on the plan's background colour, poll, download and lay on that colour (in its frame, [runWhiteBgFlow]). */
    suspend fun runWhiteBg(bitmap: Bitmap): WhiteBgResult = runWhiteBgFlow(this, bitmap) as WhiteBgResult

    private suspend fun whiteBg(bitmap: Bitmap): WhiteBgResult {
        val p = plan ?: PlanCache.cachedPlan
        val (gid, url) = upload(bitmap)
        val color = resolveWhiteBgColor(p)
        val params = RequestParams()
        params.put("asp_app", "appId")
        params.put(url, "url")
        params.put(url, "urls")
        params.put(if (color.isBlank()) "" else "color_" + color.removePrefix("#").lowercase(), "modelType")
        params.put(gid, "gid")
        val task = suspendCancellableCoroutine<TaskResult> { c ->
            ApiClient.client.submitTaskType12(params.buildSignedParams()).enqueue(PlanTaskSubmitCallback(c, gid))
        }
        if (!isCancelled()) listener?.onCutoutTaskCreated(task.gid, task.taskId)
        val resultUrl = pollTask(task)
        return WhiteBgResult(onBackground(download(resultUrl), color), resultUrl)
    }

    /** The plan's background colour: blank when it keeps the transparency, else its custom or preset colour. */
    private fun resolveWhiteBgColor(p: com.milaren.asp.bean.PlanCache): String {
        val result = if (p.isWhiteBgUsingTransparent) "" else if (p.isWhiteBgUsingCustomColor) p.whiteBgCustomColorValue.orEmpty() else p.whiteBgPresetColorValue.orEmpty()
        Logger2.logLazy(TAG, WhiteBgColorMessage(p, result))
        return result
    }

    /** The cut-out [cut] kept transparent when [color] is blank, else laid on that colour. */
    private fun onBackground(cut: Bitmap, color: String): Bitmap {
        if (color.isBlank()) return cut.also { Logger2.logLazy(TAG, KeepTransparentResultLog(it)) }
        val result = imaging.BitmapUtils.onColor(cut, Color.parseColor(color))
        Logger2.logLazy(TAG, MergeBackgroundLog(result, color))
        return result
    }

    /** Upload, refinement task with the plan's level, size and model, poll and download (in its frame, [runRefinementFlow]). */
    suspend fun runRefinement(bitmap: Bitmap): PlanResult = runRefinementFlow(this, bitmap) as PlanResult

    private suspend fun refinement(bitmap: Bitmap): PlanResult {
        val p = plan ?: PlanCache.cachedPlan
        val (gid, url) = upload(bitmap)
        val strength = when (p.refinementLevel) {
            2 -> "0.8"
            3 -> "1"
            else -> "0.6"
        }
        val params = Enums.buildParams(url, "origUrl", strength, "strength")
        params.put(if (p.refinementWidth > 0) "${p.refinementWidth}*${p.refinementHeight}" else "${bitmap.width}*${bitmap.height}", "resImgSize")
        params.put(p.refinementModelTemplate, "template")
        params.put(gid, "gid")
        val submitted = suspendCancellableCoroutine<SubmitArt> { c ->
            ApiClient.client.submitEnhanceArt(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(RefinementSubmitCallback(c))
        }
        val task = TaskResult(submitted.gid, submitted.taskId)
        if (!isCancelled()) listener?.onRefineTaskCreated(task.gid, task.taskId)
        val resultUrl = pollTask(task)
        return PlanResult(download(resultUrl), resultUrl)
    }

    suspend fun runSceneOnly(bitmap: Bitmap): PlanResult = runScene(upload(bitmap).second)

    /** Scene run that also yields the refinement on the way ([onIntermediate]; in its frame, [runMergedArtSceneFlow]). */
    suspend fun runSceneAndRefinement(bitmap: Bitmap, onIntermediate: (PlanResult) -> Unit): PlanResult =
        runMergedArtSceneFlow(this, bitmap, onIntermediate) as PlanResult

    private suspend fun sceneAndRefinement(bitmap: Bitmap, onIntermediate: (PlanResult) -> Unit): PlanResult {
        val refined = runRefinement(bitmap)
        if (isCancelled()) throw CancelledException()
        onIntermediate(refined)
        return runScene(refined.url)
    }

    /** Scene fusion of the uploaded image [origUrl] with the plan's template or prompt, then its picture downloaded. */
    private suspend fun runScene(origUrl: String): PlanResult {
        val p = plan ?: PlanCache.cachedPlan
        val prompt = (listOf(p.sceneCustomPromptText.orEmpty()) + p.sceneSelectedPromptTags).filter { it.isNotBlank() }.joinToString(",")
        val resultUrl = buildSceneFusionConfig(origUrl, prompt) as String
        return PlanResult(download(resultUrl), resultUrl)
    }

    /** Runs the scene fusion on [imageUrl] with the plan's template, [prompt] and reference image (in its frame, [SceneFusionConfigContinuation]); answers the picture's URL. */
    suspend fun buildSceneFusionConfig(imageUrl: String?, prompt: String?): Any? = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is SceneFusionConfigContinuation && c.label < 0) frameResult(c.result)
        else runInFrame(SceneFusionConfigContinuation(this, c).also { it.imageUrl = imageUrl; it.prompt = prompt }) { fuseScene(imageUrl!!, prompt!!) }
    }

    /** The fusion's feature task ([FeatureTaskRequest.startHandleImg]): submitted, then followed until its picture is made. */
    private suspend fun fuseScene(origUrl: String, prompt: String): String {
        val p = plan ?: PlanCache.cachedPlan
        val request = FeatureTaskRequest()
        request.templateCode = p.sceneSelectedCode.orEmpty()
        request.refPrompt = prompt
        request.refUrl = p.sceneCustomImageUrl.orEmpty()
        return suspendCancellableCoroutine { c ->
            c.invokeOnCancellation { request.cancelled = true }
            request.onSuccess = { if (!isCancelled()) listener?.onSceneTaskCreated(request.gid, request.tasks) }
            request.onResult = { url, _, _ ->
                if (c.isActive) {
                    if (url.isBlank()) c.resumeWithException(IllegalStateException(request.lastError.ifBlank { "场景任务提交失败" }))
                    else c.resume(url)
                }
            }
            // Still running after the last status query.
            request.onFailure = {
                notifyPollingTimeout()
                if (c.isActive) c.resumeWithException(IllegalStateException("任务处理超时"))
            }
            request.startHandleImg(origUrl, activity.lifecycleScope)
        }
    }

    companion object {
        /** Result card keys (AIChatActivity). */
        const val KEY_SCENE = "AI场景图"
        const val KEY_REFINEMENT = "AI精修图"
        const val TAG = "PlanTaskUtils"
        private const val MAX_POLLS = 100
        private const val POLL_INTERVAL_MS = 1000L

        /** [runWhiteBg]'s body in its frame, [WhiteBgFlowContinuation]. */
        @JvmStatic
        suspend fun runWhiteBgFlow(owner: PlanTaskUtils, bitmap: Bitmap?): Any? = suspendCoroutineUninterceptedOrReturn { c ->
            if (c is WhiteBgFlowContinuation && c.signBits < 0) frameResult(c.stateValue)
            else runInFrame(WhiteBgFlowContinuation(owner, c).also { it.bitmapState = bitmap }) { owner.whiteBg(bitmap!!) }
        }

        /** [runRefinement]'s body in its frame, [RefinementFlowContinuation]. */
        @JvmStatic
        suspend fun runRefinementFlow(owner: PlanTaskUtils, bitmap: Bitmap?): Any? = suspendCoroutineUninterceptedOrReturn { c ->
            if (c is RefinementFlowContinuation && c.signBits < 0) frameResult(c.stateValue)
            else runInFrame(RefinementFlowContinuation(owner, c).also { it.bitmapState = bitmap }) { owner.refinement(bitmap!!) }
        }

        /** [runSceneAndRefinement]'s body in its frame, [MergedArtSceneFlowContinuation]. */
        @JvmStatic
        suspend fun runMergedArtSceneFlow(owner: PlanTaskUtils, bitmap: Bitmap?, onIntermediate: ((PlanResult) -> Unit)?): Any? =
            suspendCoroutineUninterceptedOrReturn { c ->
                if (c is MergedArtSceneFlowContinuation && c.signBits < 0) frameResult(c.resultValue)
                else runInFrame(MergedArtSceneFlowContinuation(owner, c)) { owner.sceneAndRefinement(bitmap!!, onIntermediate!!) }
            }
    }
}
