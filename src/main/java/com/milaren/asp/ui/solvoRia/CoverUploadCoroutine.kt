/*
 * Suspends the calling coroutine while QiniuUploader uploads the bitmap as an AIBeautifySrc
 * source, so a callback-style upload becomes one awaited result. The success callback passes its
 * value to PathResultCallback, and the failure callback goes to OriginalUploadFailure; both are
 * built on the same continuation.
 */
package com.milaren.asp.ui.solvoRia

import android.graphics.Bitmap
import app.ai.task.OriginalUploadFailure
import app.ai.task.PathResultCallback
import com.milaren.asp.utils.qiniu.QiniuUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class CoverUploadCoroutine(
    private val activity: AIChatActivity,
    private val bitmap: Bitmap,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Fails with the lateinit error when the plan task helper has not been set up yet
        activity.planTaskUtils
        // Nothing else in this block resumes the continuation, so the coroutine waits until one of
        // the two upload callbacks runs.
        return suspendCancellableCoroutine<Any?> { continuation ->
            QiniuUploader().upload(
                bitmap,
                QiniuUploader.ProcessType.AIBeautifySrc,
                { PathResultCallback(continuation).invoke(it) },
                { OriginalUploadFailure(continuation).invoke() },
            )
        }
    }

}
