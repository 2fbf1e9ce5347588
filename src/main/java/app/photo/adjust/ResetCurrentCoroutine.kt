/*
 * Redraws the reflection after a reset, on the main thread, once a short delay has passed.
 */
package app.photo.adjust

import android.graphics.Bitmap
import android.graphics.Canvas
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.ui.photo.PhotoAdjustViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ResetCurrentCoroutine(private val activity: PhotoAdjustActivity) {
    suspend fun resetCurrent() {
        // The 100 ms pause comes before any drawing, so the views are read only after it.
        delay(100L)
        withContext(Dispatchers.Main) {
            val viewModel = activity.viewModel as PhotoAdjustViewModel
            // The bitmap matches originMat's size, for example 1080 columns by 1440 rows gives a
            // 1080×1440 bitmap, so the reflection lines up with the source image.
            val createBitmap = Bitmap.createBitmap(
                viewModel.originMat.cols(),
                viewModel.originMat.rows(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(createBitmap)
            val binding = activity.binding as ActivityPhotoAdjustBinding
            binding.bodyView.drawTo(canvas)
            binding.viewReflection.setReflectionOriginalBitmap(createBitmap)
            // The reflection's origin follows the body view's bottom edge and must be set before
            // notifying the view of the change.
            binding.viewReflection.updateReflectionOrigin(binding.bodyView.getBodyBottomY())
            binding.viewReflection.notifyReflectionChanged()
        }
    }
}
