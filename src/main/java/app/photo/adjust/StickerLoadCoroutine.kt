/*
 * Loads a bitmap from the path held in the shared reference, in the caller's context. Unless the
 * load returns null, it shows the bitmap in the sticker view on the main thread.
 */
package app.photo.adjust

import android.graphics.Bitmap
import app.imageload.loadBitmapSync
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PhotoAdjustActivity.stickerLoadCoroutine(path: Ref.ObjectRef<String>): Unit {
    val bitmap = Ref.ObjectRef<Bitmap?>()
    bitmap.element = loadBitmapSync(context = hostActivity(), imageUrl = path.element)
    withContext(Dispatchers.Main) {
        val result = bitmap.element ?: return@withContext
        binding.stickerView.setImageView(result)
    }
}
