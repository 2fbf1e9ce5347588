/*
 * Retries the white-background step for a bitmap through PlanTaskUtils and reports to its
 * listener. It calls onStart before the work, then onSuccess with the returned bitmap and URL, or
 * showFailure with the error message.
 */
package com.milaren.asp.utils.qiniu

import android.graphics.Bitmap

internal class RetryWhiteBgOnlyContinuation(
    private val planTaskUtils: PlanTaskUtils,
    private val bitmap: Bitmap,
) {
    suspend fun invokeSuspend() {
        val retryResult = runCatching {
            // Every listener call is gated on isCancelled, so a cancelled task gets no callbacks,
            // and a null listener is skipped.
            if (!planTaskUtils.isCancelled()) {
                planTaskUtils.listener?.onStart()
            }
            planTaskUtils.retryWhiteBg(bitmap)
        }
        retryResult.getOrNull()?.let { (resultBitmap, imageUrl) ->
            if (!planTaskUtils.isCancelled()) {
                planTaskUtils.listener?.onSuccess(resultBitmap, imageUrl)
            }
        }
        retryResult.exceptionOrNull()?.let { throwable ->
            if (throwable !is PlanTaskUtils.RetryAbortException && !planTaskUtils.isCancelled()) {
                planTaskUtils.showFailure(throwable.message)
            }
        }
    }

}
