/*
 * Waits 300 ms, then on the main thread resets the reflection view's original bitmap to the
 * current result Mat. After the bitmap is set, it applies the supplied reflection info.
 */
package app.photo.adjust

import com.milaren.asp.ui.photo.PhotoAdjustActivity
import imageconvert.ImageConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.authority.ReflectionInfo

suspend fun doCancelThree(it: ReflectionInfo, activity: PhotoAdjustActivity) {
    delay(300L)
    withContext(Dispatchers.Main) {
        activity.binding.viewReflection.setReflectionOriginalBitmap(
            ImageConverter.matToBitmap(
                activity.viewModel.resultMat
            )
        )
        activity.binding.viewReflection.applyReflectionInfo(it)
    }
}
