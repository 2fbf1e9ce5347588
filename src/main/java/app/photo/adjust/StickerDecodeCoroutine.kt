/*
 * Loads the item's cover image in the caller's context, then shows it in the sticker view on the
 * main thread. If loading returns null, the view is left as it was.
 */
package app.photo.adjust

import android.graphics.Bitmap
import app.imageload.loadBitmapSync
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PhotoAdjustActivity.stickerDecodeCoroutine(bean: SubjectsItem): Unit {
    val bitmap = Ref.ObjectRef<Bitmap?>()
    bitmap.element = loadBitmapSync(context = hostActivity(), imageUrl = bean.coverUrl)
    withContext(Dispatchers.Main) {
        val result = bitmap.element ?: return@withContext
        binding.stickerView.setImageView(result)
    }
}
