/*
 * Collects the removeBg and depthOfField upload results in shared Ref holders and, once both are
 * present, renders a depth-of-field image on an IO coroutine. The holders persist across calls, so
 * the two results may arrive in either order. Rendering scales both bitmaps to the original Mat's
 * size, converts them into Mats on the activity's processor and runs
 * RJOpenCV.depthOfFieldEstimation. On the main thread it then gives the result Mat to the view
 * model and closes the loading dialog.
 */
package app.photo.adjust

import android.graphics.Bitmap
import bitmaputil.BitmapScaler
import com.fenvirex.rjopencvlibrary.RJOpenCV
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.utils.qiniu.QiniuUploader
import imageconvert.ImageConverter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

class CutoutResultHandler(
    private val removeBgBitmap: Ref.ObjectRef<Bitmap?>,
    private val depthBitmap: Ref.ObjectRef<Bitmap?>,
    private val activity: PhotoAdjustActivity,
    val radius: Int,
    val scale: Int,
    val offsetX: Int,
    val offsetY: Int,
) : QiniuUploader.ResultCallback {
    /**
     * Results of any other process type are not stored, but they still reach the both-present
     * check below.
     */
    override fun onResult(businessTpe: QiniuUploader.ProcessType, bitmap: Bitmap, urls: String) {
        if (businessTpe == QiniuUploader.ProcessType.removeBg) {
            removeBgBitmap.element = bitmap
        } else if (businessTpe == QiniuUploader.ProcessType.depthOfField) {
            depthBitmap.element = bitmap
        }
        // The blur can only be rendered once both results have arrived
        if (removeBgBitmap.element != null && depthBitmap.element != null) {
            CoroutineScope(Dispatchers.IO).launch {
                val originMat = activity.viewModel.originMat.clone()
                // Only portrait originals get this rotation: for a Mat with 1080 columns and 1920
                // rows, the depth bitmap is rotated by -90 degrees before it is scaled.
                if (originMat.cols() < originMat.rows()) {
                    depthBitmap.element = BitmapScaler.rotate(depthBitmap.element!!, -90f)
                }

                // If the activity has no processor, nothing is rendered and this handler never
                // dismisses the loading dialog.
                activity.depthOfFieldProcessor?.apply {
                    blurredMat = ImageConverter.bitmapToMat(
                        1, BitmapScaler.scale(
                            depthBitmap.element!!, originMat.cols(), originMat.rows()
                        )
                    )
                    originalMat = ImageConverter.bitmapToMat(
                        1, BitmapScaler.scale(
                            removeBgBitmap.element!!, originMat.cols(), originMat.rows()
                        )
                    )
                    // dst starts as a copy of the original Mat and is passed to the estimation
                    // call. The same Mat is later handed to updateResultMat.
                    val dst = originMat.clone()
                    Logger2.log("${originalMat == null}        ${originalMat!!.cols()}")
                    PhotoAdjustActivity.updateResult(
                        this@CutoutResultHandler.activity, RJOpenCV.depthOfFieldEstimation(
                            originMat,
                            blurredMat,
                            originalMat,
                            dst,
                            radius,
                            scale,
                            offsetX,
                            offsetY
                        )
                    )
                    // UI work runs on the main thread, while the conversions and the estimation
                    // above stay on IO.
                    withContext(Dispatchers.Main) {
                        this@CutoutResultHandler.activity.viewModel.updateResultMat(dst, false)
                        this@CutoutResultHandler.activity.depthOfFieldProcessor?.loadingDialog?.dismiss()
                    }
                }
            }
        }
    }
}
