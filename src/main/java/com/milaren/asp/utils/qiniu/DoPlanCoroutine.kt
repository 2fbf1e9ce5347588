/*
 * Runs each processing step checked in PlanCache.cachedPlan (white background, refinement, scene)
 * concurrently on the IO dispatcher within one coroutine scope. When both scene and refinement are
 * checked, no separate refinement job starts, and the scene job's combined run reports refinement
 * through its callback. Each job catches its own failure with runCatching and passes the outcome
 * to planTask's callbacks, staying silent for CancelledException or a cancelled task. Once every
 * started job is awaited, onFinished fires unless the task was cancelled or already completed.
 */
package com.milaren.asp.utils.qiniu

import android.graphics.Bitmap
import app.authority.PlanCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * coroutineScope keeps this call suspended until every async child started in doPlanLaunch has
 * finished.
 */
internal suspend fun doPlan(planTask: PlanTaskUtils, bitmap: Bitmap) {
    coroutineScope { doPlanLaunch(planTask, bitmap) }
}

private suspend fun CoroutineScope.doPlanLaunch(planTask: PlanTaskUtils, bitmap: Bitmap) {

        val plan = PlanCache.cachedPlan

        // With scene and refinement both checked, the scene job also delivers the refinement
        val sceneAndRefinement = plan.isSceneChecked && plan.isRefinementChecked

        val whiteBgJob: Deferred<Result<PlanTaskUtils.WhiteBgResult>>? =
            if (PlanCache.cachedPlan.isWhiteBgChecked) async(Dispatchers.IO) {
                doPlanWhiteBgJob(planTask,bitmap)
            }
            else null

        val refinementJob: Deferred<Result<PlanTaskUtils.PlanResult>>? =
            if (PlanCache.cachedPlan.isRefinementChecked && !sceneAndRefinement) async(Dispatchers.IO) {
                doPlanRefinementJob(planTask,bitmap)
            }
            else null

        val sceneJob: Deferred<Result<PlanTaskUtils.PlanResult>>? =
            if (PlanCache.cachedPlan.isSceneChecked) async(Dispatchers.IO) {
                doPlanSceneJob(sceneAndRefinement,planTask,bitmap)
            }
            else null

        // Results are discarded because each job already reported them, and the awaits don't throw
        // for job failures since runCatching captured them; they only make onFinished wait for all
        // jobs.
        whiteBgJob?.await()
        refinementJob?.await()
        sceneJob?.await()

        if (!planTask.isCancelled() && !planTask.completed.get()) {

            planTask.listener?.onFinished()

        }
}

private suspend fun doPlanWhiteBgJob(planTask: PlanTaskUtils,bitmap: Bitmap): Result<PlanTaskUtils.WhiteBgResult> {
    val result = runCatching {
        // The started notice is skipped once cancelled, but the white background run still goes
        // ahead.
        if (!planTask.isCancelled()) planTask.listener?.onWhiteBgStarted()
        planTask.runWhiteBg(bitmap)
    }
    result.getOrNull()?.let {
        if (!planTask.isCancelled()) planTask.listener?.onWhiteBgSuccess(it.bitmap, it.url)
    }
    result.exceptionOrNull()?.let { ex ->
        if (ex !is PlanTaskUtils.CancelledException && !planTask.isCancelled()) planTask.onWhiteBgError(ex.message)
    }
    return result
}

private suspend fun doPlanSceneJob(sceneAndRefinement: Boolean,planTask: PlanTaskUtils,bitmap: Bitmap): Result<PlanTaskUtils.PlanResult> {
    // Set when the combined run's callback has already delivered a refinement success, so a later
    // failure does not also report a refinement error.
    var sceneRefinementHandled = false
    val result = runCatching {
        if (!sceneAndRefinement) {
            planTask.markSceneStarted()
            planTask.runSceneOnly(bitmap)
        } else {
            planTask.markStarted()
            planTask.markSceneStarted()
            planTask.runSceneAndRefinement(bitmap) {
                sceneRefinementHandled = true
                planTask.onRefinementSuccess(it.bitmap, it.url)
            }
        }
    }
    result.getOrNull()?.let { planTask.onSceneSuccess(it.bitmap, it.url) }
    result.exceptionOrNull()?.let { ex ->
        if (ex !is PlanTaskUtils.CancelledException && !planTask.isCancelled()) {
            // If the combined run fails before its callback fires, both refinement and scene
            // errors are sent; if it fails after, only the scene error is sent.
            if (sceneAndRefinement && !sceneRefinementHandled)
                planTask.onRefinementError(ex.message)
            planTask.onSceneError(ex.message)
        }
    }
    return result
}

private suspend fun doPlanRefinementJob(planTask: PlanTaskUtils,bitmap: Bitmap): Result<PlanTaskUtils.PlanResult> {
    val result = runCatching {
        planTask.markStarted()
        planTask.runRefinement(bitmap)
    }
    result.getOrNull()?.let { planTask.onRefinementSuccess(it.bitmap, it.url) }
    result.exceptionOrNull()?.let { ex ->
        if (ex !is PlanTaskUtils.CancelledException && !planTask.isCancelled()) planTask.onRefinementError(ex.message)
    }
    return result
}
