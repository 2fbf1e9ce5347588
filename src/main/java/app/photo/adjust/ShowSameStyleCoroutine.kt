/*
 * Loads an image from a path, removes its background, and makes the cutout the activity's new
 * source image. Decoding and conversion run on the caller's dispatcher. The removal starts on the
 * main thread, and the activity's own loading dialog stays up until either callback dismisses it.
 */
package app.photo.adjust

import android.graphics.Bitmap
import app.imageload.loadBitmapSync
import app.screen.ToastUtil
import com.milaren.asp.bean.ResourceValue
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.utils.qiniu.RemoveBgManagerV2
import imageconvert.ImageConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.opencv.core.Mat

internal class ShowSameStyleCoroutine(
    private val activity: PhotoAdjustActivity,
    private val imagePath: String
) {
    suspend fun showSameStyle() {
        // The bitmap can be null, and then sourceBitmap is set to null on success.
        val bitmap = loadBitmapSync(activity.hostActivity(), imagePath, null)
        val srcMat = ImageConverter.bitmapToMat(2, bitmap)
        withContext(Dispatchers.Main) {
            activity.loadingDialog.show()
            RemoveBgManagerV2().apply {
                // Tips and loading are turned off in the manager because the activity's own dialog
                // already shows progress.
                showTip = false
                showLoading = false
                resultCallback = { resultMat ->
                    this@ShowSameStyleCoroutine.activity.sourceBitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, true)
                    this@ShowSameStyleCoroutine.activity.sourceMat?.release()
                    this@ShowSameStyleCoroutine.activity.sourceMat = resultMat
                    this@ShowSameStyleCoroutine.activity.currentResource?.let { resource ->
                        this@ShowSameStyleCoroutine.activity.applyResource(resource, resultMat)
                    }
                    this@ShowSameStyleCoroutine.activity.loadingDialog.dismiss()
                }
                // On failure a toast is shown and the dialog is closed, and the activity's source
                // fields stay unchanged.
                errorCallback = {
                    ToastUtil.show("抠图失败")
                    this@ShowSameStyleCoroutine.activity.loadingDialog.dismiss()
                }
            }.removeBackground(srcMat, JewelryFilterType.jewelry)
        }
    }
}
