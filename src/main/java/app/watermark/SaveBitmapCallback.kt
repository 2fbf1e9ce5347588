/*
 * Saves a loaded bitmap from the watermark screen as a PNG on an IO coroutine, then reports the
 * outcome on the main thread. The loading dialog is dismissed in every case; a null bitmap or a
 * null URI from saveBitmap shows a failure toast, and otherwise the save-success dialog appears.
 * If loading fails, only a toast is shown before the dialog is dismissed.
 */
package app.watermark

import android.graphics.Bitmap
import app.crop.SaveSuccessDialog
import storage.DataColumnHelper
import app.image.ImageLoader
import app.screen.ToastUtil
import com.milaren.asp.ui.photo.watermark.RemoveWatermarkActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveBitmapCallback(private val activity: RemoveWatermarkActivity): ImageLoader.LoadCallback {
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        CoroutineScope(Dispatchers.IO).launch {
            val fullFileName = DataColumnHelper.createFileName(".png")
            val uri = if (bitmap == null) null else DataColumnHelper.saveBitmap(Bitmap.CompressFormat.PNG, bitmap, "",
                fullFileName)
            withContext(Dispatchers.Main) {
                activity.loadingDialog.dismiss()
                if (uri == null) {
                    ToastUtil.show("保存失败")
                } else {
                    SaveSuccessDialog.Launcher.show(activity.supportFragmentManager, true)
                }
            }
        }
    }

    override fun onLoadFailed() {
        ToastUtil.show("获取图片失败")
        activity.loadingDialog.dismiss()
    }
}
