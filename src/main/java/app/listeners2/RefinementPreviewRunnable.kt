package app.listeners2

import app.blur.AdjustFragment
import imageconvert.ImageConverter
import org.opencv.core.Mat

/**
 * The AI refinement panel's preview of a refined picture, posted once its layout has passed:
 * the picture becomes the panel's background and its size shows on the panel ([kind] names the
 * panel's preview slot).
 */
class RefinementPreviewRunnable(
    private val panel: AdjustFragment,
    private val kind: Int,
    private val mat: Mat
) : Runnable {
    override fun run() {
        if (mat.empty()) return
        panel.setBackgroundBitmap(ImageConverter.matToBitmap(mat))
        panel.imageWidth = mat.cols()
        panel.imageHeight = mat.rows()
        panel.binding.tvSize.text = "${mat.cols()}*${mat.rows()}"
        panel.setProcessing(true)
    }
}
