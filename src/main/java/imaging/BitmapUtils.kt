package imaging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import java.io.ByteArrayOutputStream

/**
 * Bitmap helpers: encodes a bitmap for upload or saving (the callers store the bytes as .webp), and
 * lays a cut-out on a colour.
 */
object BitmapUtils {
    /** The bitmap encoded as WEBP at full quality. */
    @JvmStatic
    fun toBytes(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out)
        return out.toByteArray()
    }

    /**
     * A copy of [bitmap] with [color] behind its own pixels (drawing the bitmap onto a new one
     * instead would scale it when their densities differ).
     */
    @JvmStatic
    fun onColor(bitmap: Bitmap, color: Int): Bitmap {
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawColor(color, PorterDuff.Mode.DST_OVER)
        return result
    }
}
