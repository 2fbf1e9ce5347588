/*
 * Receives the crop library's result for CropImageV2Activity. A cropped bitmap is written to a
 * cache file off the main thread. The activity then returns that file's path to its caller and
 * closes. On failure only the loading dialog is dismissed, and the activity stays open with no
 * result set.
 */
package app.user

import android.graphics.Bitmap
import android.os.Bundle
import com.milaren.asp.ui.user.CropImageV2Activity
import com.isseiaoki.simplecropview.callback.CropCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.ActivityNavigator
import storage.BitmapFileWriter
import storage.DataColumnHelper

class CropResultHandler(private val activity: CropImageV2Activity) : CropCallback {

    override fun onSuccess(cropped: Bitmap) {
        CoroutineScope(Dispatchers.IO).launch {
            // JPEG yields ".jpg"; every other compress format yields ".png".
            val format = if (activity.compressFormat == Bitmap.CompressFormat.JPEG) {
                ".jpg"
            } else ".png"
            val filename: String = DataColumnHelper.createFileName(format)
            val filePath: String = BitmapFileWriter.saveToCache(cropped, filename)
            // Dismissing the dialog, setting the result and finishing touch the UI, so they run
            // back on the main thread.
            withContext(Dispatchers.Main) {
                //主线程更新UI
                //关闭进度框
                activity.getLoadingDialog()?.dismiss()
                //传递path
                val bundle = Bundle()
                bundle.putString("path", filePath)
                ActivityNavigator.setResult(activity, bundle)
                //关闭裁剪页面
                activity.finish()
            }
        }
    }

    override fun onError(e: Throwable) {
        activity.getLoadingDialog()?.dismiss()
    }
}
