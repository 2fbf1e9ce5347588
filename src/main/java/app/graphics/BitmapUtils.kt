package app.graphics

import android.graphics.BitmapFactory

/**
 * Bitmap file helpers of the puzzle editor.
 */
object BitmapUtils {
    /** Reads only the size of the image file at [path] (outWidth / outHeight; 0 when unreadable). */
    @JvmStatic
    fun decodeBounds(path: String?): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return options
    }
}
