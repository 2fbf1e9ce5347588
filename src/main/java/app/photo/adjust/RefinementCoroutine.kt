/*
 * Loads the refinement image from a path in the caller's context and records its size on the
 * adjust panel. On the main thread it converts the image to a matrix, stores it as the view
 * model's result, and shows the panel as processing. After a short pause it dismisses the loading
 * dialog, posts a preview task and resets the panel's size controls.
 */
package app.photo.adjust

import android.graphics.Bitmap
import android.graphics.PorterDuff
import app.imageload.loadBitmapSync
import app.listeners2.RefinementPreviewRunnable
import app.screen.ResourceUtils
import app.blur.AdjustFragment
import imageconvert.ImageConverter
import com.milaren.asp.R
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PhotoAdjustActivity.refinementCoroutine(
    refinementPath: String,
    panel: Ref.ObjectRef<AdjustFragment>,
): Unit {
    val matrix = Ref.ObjectRef<Bitmap?>()
    matrix.element = loadBitmapSync(context = hostActivity(), imageUrl = refinementPath)
    // If the load returns null, both stored dimensions become -1.
    panel.element.imageWidth = matrix.element?.width ?: -1
    panel.element.imageHeight = matrix.element?.height ?: -1
    withContext(Dispatchers.Main) {
        panel.element.setProcessing(true)
        val workingMat = ImageConverter.bitmapToMat(2, matrix.element)
        viewModel.updateResultMat(workingMat, true)
        withContext(Dispatchers.IO) {
            // Waits 300 ms on the IO dispatcher before switching back to update the UI.
            delay(300)
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                // The preview task gets the same matrix given to the view model and runs when
                // tvSize processes its queued work.
                panel.element.binding.tvSize.post(
                    RefinementPreviewRunnable(
                        panel.element,
                        9,
                        workingMat
                    )
                )
                // Resets the slider to zero and gives all three size buttons the unselected
                // background, so no size shows as chosen.
                panel.element.binding.sbBar.progress = 0
                panel.element.binding.ivSmall.background = panel.element.unselectedDrawable
                panel.element.binding.ivMiddle.background = panel.element.unselectedDrawable
                panel.element.binding.ivBig.background = panel.element.unselectedDrawable
                panel.element.binding.tvSize.setTextColor(
                    ResourceUtils.getAppColor(
                        R.color.textColorPrimary
                    )
                )
                // Tints the leading compound drawable, when there is one, with the same primary
                // text color.
                panel.element.binding.tvSize.compoundDrawables[0]?.setColorFilter(
                    ResourceUtils.getAppColor(R.color.textColorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
                // The refining flag is cleared last, after the panel has been reset.
                panel.element.refining = false
            }
        }
    }
}
