package app.utils.share

import android.graphics.Bitmap
import app.ui.loading.LoadingDialog
import storage.BitmapFileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * saveToCache is called with a nullable bitmap, and zoomImage is then called on the main thread with
 * the cached path.
 */
suspend fun zoomImageFile(bitmap: Bitmap?,sourcePath:String?,targetFile:File,lengthInKb:Int,callback:LoadingDialog?) {
    val path=BitmapFileWriter.saveToCache(bitmap, null)
    withContext(Dispatchers.Main){
        ShareHelper.shareImageFile(path,sourcePath,targetFile,lengthInKb,callback)
    }
}
