/*
 * Loads the image synchronously and inpaints it with the view model's resultMat on the caller's
 * dispatcher, then hands either the result or a failure to the main dispatcher.
 */
package com.milaren.asp.ui.photo

import app.imageload.loadBitmapSync
import app.photo.adjust.BitmapInpainter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun shadowBackgroundTask(activity: PhotoAdjustActivity, imagePath: String) {
    val bitmap = loadBitmapSync(activity.hostActivity(), imagePath, null, null)
    // A null bitmap skips inpainting; the failure path still dismisses the loading dialog.
    if (bitmap != null) {
        val shadowBg = BitmapInpainter.inpaintBitmap(
            bitmap,
            activity.viewModel.resultMat
        )
        withContext(Dispatchers.Main) {
            shadowBackgroundApplyTask(activity, shadowBg)
        }
    } else {
        withContext(Dispatchers.Main) {
            shadowBackgroundFailureTask(activity)
        }
    }
}
