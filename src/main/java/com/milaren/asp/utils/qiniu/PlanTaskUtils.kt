package com.milaren.asp.utils.qiniu

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.milaren.asp.bean.PlanCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/** Runs the checked steps of an AI plan (white background, refinement, scene) on one source image and reports each step to a [QiniuUploadListener]. */
class PlanTaskUtils(private val activity: AppCompatActivity) {

    /** Step events of a plan run; cutout = the white-background step. */
    interface QiniuUploadListener {
        fun onUploadStart()
        fun onUploadSuccess()
        fun onUploadFailed()
        fun cancel()
        fun onSceneFailed()
        fun onCutoutFailed()
        fun onCutoutSuccess(bitmap: Bitmap, maskBitmap: Bitmap)
        fun onTaskStart()
        fun onSceneTaskCreated(gid: String, taskId: String)
        fun onCutoutTaskCreated(gid: String, taskId: String)
        fun onSceneSuccess(bitmap: Bitmap, url: String)
        fun onTaskFinish()
        fun onRefineTaskCreated(gid: String, taskId: String)
        fun onRefineSuccess(bitmap: Bitmap, url: String)
        fun onRefineFailed()
        fun onSuccess()
        fun onFinished()
        fun onWhiteBgStarted()
        fun onWhiteBgSuccess(bitmap: Bitmap, url: String)
    }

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

    private val cancelled = AtomicBoolean(false)
    private val started = AtomicBoolean(false)
    private var plan: PlanCache? = null
    private var job: Job? = null

    /** Starts every step the plan has checked on [source]. */
    fun runPlan(source: Bitmap, plan: PlanCache, listener: QiniuUploadListener) {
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
        job = activity.lifecycleScope.launch {
            when (key) {
                KEY_REFINEMENT -> retryRefinementCoroutine(this@PlanTaskUtils, source)
                KEY_SCENE -> if (withRefinement) retryMergedArtSceneCoroutine(this@PlanTaskUtils, source)
                    else retrySceneOnly(source)
            }
        }
    }

    private suspend fun retrySceneOnly(source: Bitmap) {
        val result = runCatching {
            markSceneStarted()
            runSceneOnly(source)
        }
        result.getOrNull()?.let { onSceneSuccess(it.bitmap, it.url) }
        result.exceptionOrNull()?.let { ex ->
            if (ex !is CancelledException && !isCancelled()) onSceneError(ex.message)
        }
    }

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

    // The server side of each step (upload to Qiniu, task submit, status poll, result download)
    // is not traced yet: its endpoints and parameters stand in no source. See requests/ai2.md.
    suspend fun runWhiteBg(bitmap: Bitmap): WhiteBgResult =
        TODO("white-background task submit/poll not traced")

    suspend fun runRefinement(bitmap: Bitmap): PlanResult =
        TODO("refinement task submit/poll not traced")

    suspend fun runSceneOnly(bitmap: Bitmap): PlanResult =
        TODO("scene task submit/poll not traced")

    /** Scene run that also yields the refinement on the way ([onIntermediate]). */
    suspend fun runSceneAndRefinement(bitmap: Bitmap, onIntermediate: (PlanResult) -> Unit): PlanResult =
        TODO("merged scene task submit/poll not traced")

    companion object {
        /** Result card keys (AIChatActivity). */
        const val KEY_SCENE = "AI场景图"
        const val KEY_REFINEMENT = "AI精修图"
    }
}
