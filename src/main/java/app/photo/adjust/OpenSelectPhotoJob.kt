/*
 * Loads the chosen photo off the main thread, converts it to a Mat, and passes both to
 * selectPhotoTask on Main.
 */
package app.photo.adjust

import android.graphics.Bitmap
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.imageload.loadBitmapSync
import imageconvert.ImageConverter

suspend fun PhotoAdjustActivity.openSelectPhotoJob(lastItem: String?) {
    var bitmap: Bitmap? = null
    if (lastItem != null) {
        bitmap = loadBitmapSync(
            hostActivity(),
            lastItem,
            null,
            null
        )
    }
    // With a null lastItem, bitmap stays null and is still passed to bitmapToMat.
    var selectedMat = ImageConverter.bitmapToMat(2, bitmap)
    withContext(Dispatchers.Main) {
        selectPhotoTask(bitmap, selectedMat)
    }
}
