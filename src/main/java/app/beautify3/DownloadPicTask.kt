/*
 * Loads a picture from a URL upright and shows a mutable ARGB_8888 copy of it in the activity's
 * views on the main thread, then starts scene detection on that copy. invoke runs run as a suspend
 * block. The load and the copy happen in the caller's context, and only the view work moves to
 * Dispatchers.Main.
 */
package app.beautify3

import app.imageload.ViewHelpersKt
import android.graphics.Bitmap
import app.screen.ToastUtil
import com.milaren.asp.ui.photo.onetapbeauty.FilterSelectionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import media.BitmapLoader

class DownloadPicTask(
    private val url: String,
    private val activity: FilterSelectionActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // A suspend lambda with a receiver can be called as a Function2 of receiver and
        // continuation, which lets the given continuation pass straight through to run.
        val block: suspend CoroutineScope.() -> Unit = { run(this) }
        @Suppress("UNCHECKED_CAST")
        return (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
    }

    suspend fun run(
        coroutineScope: CoroutineScope
    ) {
        val load =
            BitmapLoader.loadBitmapUpright(url)
        // Bitmap.copy returns null when the conversion fails, and the main-thread block checks for
        // that before it touches any view.
        val copy = load.copy(Bitmap.Config.ARGB_8888, true)
        withContext(Dispatchers.Main) {
            if (copy == null) {
                ToastUtil.show("图片加载失败")
                return@withContext
            }
            activity.binding.im1.setBitmap(copy, false)
            activity.binding.imBg.setMImageWidth(copy.width)
            activity.binding.imBg.setMImageHeight(copy.height)
            activity.binding.im1.setPaintListener(ZoomMatrixListener(activity))

            activity.lifecycleScope.launch { SceneDetectCoroutine(copy, activity).run() }
        }

    }
}
