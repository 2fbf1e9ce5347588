/*
 * Retries the combined scene and refinement run, taking refinement from the intermediate callback
 * and the scene from the final result; on a failure that isn't a cancellation, it reports a
 * refinement error only if the callback never fired, then a scene error.
 */
package com.milaren.asp.utils.qiniu

import android.graphics.Bitmap

internal suspend fun retryMergedArtSceneCoroutine(planTask: PlanTaskUtils, bitmap: Bitmap) {
    var refinementDropped = false
    val result = runCatching {
        planTask.markStarted()
        planTask.markSceneStarted()
        planTask.runSceneAndRefinement(bitmap) { intermediate ->
            refinementDropped = true
            planTask.onRefinementSuccess(intermediate.bitmap, intermediate.url)
        }
    }
    result.getOrNull()?.let { planTask.onSceneSuccess(it.bitmap, it.url) }
    result.exceptionOrNull()?.let { ex ->
        if (ex !is PlanTaskUtils.CancelledException && !planTask.isCancelled()) {
            if (!refinementDropped) {
                planTask.onRefinementError(ex.message)
            }
            planTask.onSceneError(ex.message)
        }
    }
}
