package app.screen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies plain text to the system clipboard.
 */
object ClipboardUtil {
    /** Puts [text] on the clipboard as plain text; a null text copies an empty string. */
    @JvmStatic
    fun copy(context: Context, text: CharSequence?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }
}
