package app.utils.share

import android.graphics.Bitmap
import app.utils.image.saveToCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * saveToCache runs in the caller's coroutine context; only onResult switches to the main thread.
 */
suspend fun savePic2Cache(bitmap: Bitmap,onResult:(String)->Unit) {
    val path=bitmap.saveToCache()
    withContext(Dispatchers.Main){
        onResult(path)
    }
}
