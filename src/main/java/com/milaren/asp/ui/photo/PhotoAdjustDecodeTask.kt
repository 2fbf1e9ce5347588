/*
 * Decodes the image at imagePath into a new source matrix on the activity and applies the current
 * resource to it. Only the bitmap load moves to the IO dispatcher; the rest runs in the calling
 * coroutine's context. A failed load shows a toast and leaves the activity unchanged.
 */
package com.milaren.asp.ui.photo

import app.imageload.ViewHelpersKt.loadBitmapSync
import app.photo.adjust.JewelryFilterType
import app.screen.ToastUtil
import imageconvert.ImageConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoAdjustDecodeTask(
    private val activity: PhotoAdjustActivity,
    private val filterName: String?,
    private val imagePath: String,
) {
    /** Runs the task in scope (the Java callers' launch). */
    fun launchIn(scope: CoroutineScope) = scope.launch { invoke(this) }

    suspend operator fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(Dispatchers.IO) {
            loadBitmapSync(activity, imagePath, null, null)
        }
        if (bitmap == null) {
            ToastUtil.show("\u56fe\u7247\u8bfb\u53d6\u5931\u8d25")
            return
        }
        if (filterName != null) {
            // an unknown filter name keeps the current filter type
            runCatching {
                activity.viewModel.businessType = JewelryFilterType.valueOf(filterName!!)
            }
        }
        // The old matrix is released before the field is overwritten, because after the assignment
        // nothing here still refers to it.
        activity.sourceMat?.release()
        val mat = ImageConverter.bitmapToMat(2, bitmap)
        activity.sourceMat = mat
        // Applying happens only when a resource is selected; otherwise the new matrix is just
        // stored.
        val resource = activity.currentResource
        if (resource != null) {
            activity.applyResource(resource, mat)
        }
    }
}
