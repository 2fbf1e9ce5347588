package imaging

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Bitmap byte helpers: encodes a bitmap for upload or saving (the callers store the bytes as .webp).
 */
object BitmapUtils {
    /** The bitmap encoded as WEBP at full quality. */
    @JvmStatic
    fun toBytes(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out)
        return out.toByteArray()
    }
}
