/*
 * Waits half a second, then on the main thread loads an oriented Mat from the fragment's label,
 * converts it to a Bitmap and passes it to SmartHdFragment.onResultBitmap.
 */
package app.ui.menu

import app.imageload.ViewHelpersKt
import imageconvert.ImageConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun superResolutionCoroutine(fragment: SmartHdFragment) {
    delay(500) // 延迟 0.5 秒
    withContext(Dispatchers.Main) {
        val mat = ViewHelpersKt.loadOrientedMat(fragment.label)
        val bitmap = ImageConverter.matToBitmap(mat)
        SmartHdFragment.onResultBitmap(fragment, bitmap)
    }
}
