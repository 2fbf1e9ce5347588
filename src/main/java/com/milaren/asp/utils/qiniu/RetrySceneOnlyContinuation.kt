/*
 * Runs one retry of scene recognition on a bitmap through PlanTaskUtils. It marks the task as
 * retrying, runs the retry, hands a successful text-and-result pair to finishRetry, and reports
 * any other failure.
 */
package com.milaren.asp.utils.qiniu

import android.graphics.Bitmap

internal class RetrySceneOnlyContinuation(
    private val planTaskUtils: PlanTaskUtils,
    private val bitmap: Bitmap,
) {
    suspend fun invokeSuspend() {
        val retryResult = kotlin.runCatching {
            // This runs inside runCatching, so an exception from markRetrying takes the same
            // failure path as one from retryScene.
            planTaskUtils.markRetrying()
            planTaskUtils.retryScene(bitmap)
        }
        // The pair comes apart as text then result, but finishRetry takes result then text.
        retryResult.getOrNull()?.let { (recognitionText, recognitionResult) ->
            planTaskUtils.finishRetry(recognitionResult, recognitionText)
        }
        retryResult.exceptionOrNull()?.let { throwable ->
            if (throwable !is PlanTaskUtils.RetryAbortException && !planTaskUtils.isCancelled()) {
                planTaskUtils.reportError(throwable.message)
            }
        }
    }

}
