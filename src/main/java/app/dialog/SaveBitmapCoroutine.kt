/*
 * Fits the dialog's bitmap to the requested width and height, saves it to the gallery, then on the
 * main thread dismisses the loading dialog and shows a success or failure toast; an invalid source
 * is not saved and reports failure.
 */
package app.dialog

import android.graphics.Bitmap
import app.featureusage.BitmapUtil
import app.featureusage.SaveGalleryUtil
import app.screen.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SavePhotoDialog.saveBitmapCoroutine(
    width: Int, height: Int, hasGlitchGrain: Boolean
) {
    val source = this.bitmap!!
    var bitmap: Bitmap? = source
    if (BitmapUtil.isInvalid(source)) {
        bitmap = null
    } else {
        with(source) {
            if (width != this.width || height != this.height) {
                // 等比放大到能覆盖目标尺寸，再居中裁剪
                val scaleFactor = maxOf(width / this.width.toFloat(), height / this.height.toFloat())
                // Example: a 100x200 source with a 200x200 target gives factor max(2.0, 1.0) = 2,
                // so 200x400, cropped from offset (0, 100); maxOf stops float truncation from
                // leaving a side short of the target.
                val scaledWidth = maxOf(width, (this.width * scaleFactor).toInt())
                val scaledHeight = maxOf(height, (this.height * scaleFactor).toInt())
                val scaled = Bitmap.createScaledBitmap(this, scaledWidth, scaledHeight, true)
                bitmap = Bitmap.createBitmap(
                    scaled,
                    (scaledWidth - width) / 2,
                    (scaledHeight - height) / 2,
                    width,
                    height
                )
            }
        }
    }

    val uri = bitmap?.let { SaveGalleryUtil.saveBitmapWithDefaults(requireActivity(), it, hasGlitchGrain, false, 8) }

    withContext(Dispatchers.Main) {
        loadingDialog?.dismiss()
        ToastUtil.show(if (uri == null) "保存失败" else "保存成功")
    }
}
