package codec

import java.net.URLDecoder

/**
 * Decodes text the server hands back form-encoded (the watermark words of the photo settings,
 * sent as a form field). Text that is not valid form encoding is returned unchanged.
 */
object TextCodec {
    @JvmStatic
    fun decode(text: String?): String? {
        if (text == null) return null
        return try {
            URLDecoder.decode(text, "UTF-8")
        } catch (e: IllegalArgumentException) {
            text
        }
    }
}
