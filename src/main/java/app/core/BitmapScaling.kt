package app.core

import android.graphics.Bitmap
import android.graphics.Matrix

/** Scales a bitmap to a given width and height (split out of app.core.AppConfig, code unchanged). */
object BitmapScaling {
    /**
     * 缩放图片
     */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap?, newWidth: Float, newHeight: Float): Bitmap? {
        if (bitmap == null) {
            return null
        }
        val width = bitmap.width
        val height = bitmap.height
        // 创建矩阵对象
        val matrix = Matrix()
        // 计算缩放比例
        val scaleWidth = newWidth / width
        val scaleHeight = newHeight / height
        matrix.postScale(scaleWidth, scaleHeight)
        // 创建新的图像
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            width,
            height,
            matrix,
            true
        )
    }
}
