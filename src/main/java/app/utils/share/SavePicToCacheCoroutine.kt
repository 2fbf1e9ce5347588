/*
 * Writes the bitmap to cache on the caller's dispatcher, then passes the path to onResult on the
 * main thread.
 */
package app.utils.share

import android.graphics.Bitmap
import storage.BitmapFileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun savePic2Cache(bitmap: Bitmap,onResult:(String)->Unit) {
    val path=BitmapFileWriter.saveToCache(bitmap, null)
    withContext(Dispatchers.Main){
        onResult(path)
    }
}
