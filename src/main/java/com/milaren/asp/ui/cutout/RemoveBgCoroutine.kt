/*
 * Turns a background-removed Mat into a bitmap, saves it to cache and frees the bitmap, then hands
 * the saved path to removeBgUpdate on the main thread.
 */
package com.milaren.asp.ui.cutout

import imageconvert.ImageConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.BitmapFileWriter
import org.opencv.core.Mat

internal suspend fun removeBgCoroutine(
    mat: Mat,
    activity: BatchCutoutActivity,
    index: Int
) {
    // 图片转换
    val bmp = ImageConverter.matToBitmap(mat)
    val path = BitmapFileWriter.saveToCache(bmp, null)
    bmp.recycle()

    // 结果处理
    withContext(Dispatchers.Main) {
        removeBgUpdate(
            activity, index, path
        )
    }
}
