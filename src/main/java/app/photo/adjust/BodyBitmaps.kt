package app.photo.adjust

import android.graphics.Bitmap
import android.graphics.Color
import imageconvert.ImageConverter
import org.opencv.core.Mat

/** The body recognition's bitmap helpers of the reflection tool. */

/** True when the bitmap has transparent pixels (a cut-out). */
fun Bitmap.isTransparent(): Boolean {
    for (y in 0 until height step maxOf(1, height / 64)) {
        for (x in 0 until width step maxOf(1, width / 64)) {
            if (Color.alpha(getPixel(x, y)) < 255) return true
        }
    }
    return false
}

/** The bitmap cut to the bounds of its visible (non-transparent) pixels, widened by padding. */
fun Bitmap.findBodyHalf(padding: Int): Bitmap {
    var left = width
    var top = height
    var right = -1
    var bottom = -1
    for (y in 0 until height) {
        for (x in 0 until width) {
            if (Color.alpha(getPixel(x, y)) != 0) {
                if (x < left) left = x
                if (x > right) right = x
                if (y < top) top = y
                if (y > bottom) bottom = y
            }
        }
    }
    if (right < 0) return this
    left = maxOf(0, left - padding)
    top = maxOf(0, top - padding)
    right = minOf(width - 1, right + padding)
    bottom = minOf(height - 1, bottom + padding)
    return Bitmap.createBitmap(this, left, top, right - left + 1, bottom - top + 1)
}

/** The bitmap as an RGBA Mat (type is the Mat type asked for, CV_8UC4). */
fun bitmap2Mat(bitmap: Bitmap, type: Int): Mat = ImageConverter.bitmapToMat(2, bitmap)
