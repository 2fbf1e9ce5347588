/*
 * Retries refinement alone and passes the result to onRefinementSuccess, or to onRefinementError
 * unless the failure is a CancelledException or the task is cancelled.
 */
package com.milaren.asp.utils.qiniu

import android.graphics.Bitmap

internal suspend fun retryRefinementCoroutine(planTask: PlanTaskUtils, bitmap: Bitmap) {
    val result = runCatching {
        planTask.markStarted()
        planTask.runRefinement(bitmap)
    }
    result.getOrNull()?.let { planTask.onRefinementSuccess(it.bitmap, it.url) }
    result.exceptionOrNull()?.let { ex ->
        if (ex !is PlanTaskUtils.CancelledException && !planTask.isCancelled()) {
            planTask.onRefinementError(ex.message)
        }
    }
}
