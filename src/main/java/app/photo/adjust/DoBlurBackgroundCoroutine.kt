/*
 * Runs a depth-of-field blur on a chosen rectangle of the photo and hands the result back to the
 * editing screen. The native estimation runs on whatever dispatcher the caller uses. The
 * view-model updates and the dismissal of the loading dialog run on the main thread, after the
 * activity has already received the result through updateResult.
 */
package app.photo.adjust

import logging.Logger2
import com.fenvirex.rjopencvlibrary.RJOpenCV
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.ui.photo.PhotoAdjustViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DoBlurBackgroundCoroutine(
    private val activity: PhotoAdjustActivity,
    private val regionX: Int,
    private val regionY: Int,
    private val regionWidth: Int,
    private val regionHeight: Int
) {
    suspend fun doBlurBackground() {
        val viewModel = activity.viewModel as PhotoAdjustViewModel
        // Both inputs are OpenCV clones, so the native call never gets the view model's originMat
        // itself.
        val actualRegion = viewModel.originMat.clone()
        val selectedMask = actualRegion.clone()
        // depthOfFieldProcessor and its originalMat must already be set, because these non-null
        // assertions throw before any processing starts.
        Logger2.log(
            "${activity.depthOfFieldProcessor!!.originalMat == null}     ${activity.depthOfFieldProcessor!!.originalMat!!.cols()}"
        )
        val resultMat = RJOpenCV.depthOfFieldEstimation(
            actualRegion,
            activity.depthOfFieldProcessor!!.blurredMat,
            activity.depthOfFieldProcessor!!.originalMat,
            selectedMask,
            regionX,
            regionY,
            regionWidth,
            regionHeight
        )
        PhotoAdjustActivity.updateResult(activity, resultMat)
        withContext(Dispatchers.Main) {
            viewModel.updateResultMat(viewModel.resultMat, false)
            viewModel.setResultMat(selectedMask)
            activity.depthOfFieldProcessor?.loadingDialog?.dismiss()
        }
    }
}
