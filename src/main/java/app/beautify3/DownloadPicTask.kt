package app.beautify3

import app.imageload.ViewHelpersKt
import android.graphics.Bitmap
import app.screen.ToastUtil
import com.milaren.asp.ui.photo.onetapbeauty.FilterSelectionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import media.BitmapLoader

/**
 * Loads the picture at url upright, shows it in the editor views, and then starts scene detection
 * on that same bitmap.
 */
class DownloadPicTask(
    private val url: String,
    private val activity: FilterSelectionActivity
) {

    suspend fun run(
        coroutineScope: CoroutineScope
    ) {
        val load =
            BitmapLoader.loadBitmapUpright(url)
        // A mutable ARGB_8888 copy is made so later drawing and detection can modify it. A null
        // copy shows a toast and stops.
        val copy = load.copy(Bitmap.Config.ARGB_8888, true)
        withContext(Dispatchers.Main) {
            if (copy == null) {
                ToastUtil.show("图片加载失败")
                return@withContext
            }
            activity.binding.im1.setBitmap(copy, false)
            // imBg is given the image's pixel size so its layout matches the bitmap shown in im1.
            activity.binding.imBg.setMImageWidth(copy.width)
            activity.binding.imBg.setMImageHeight(copy.height)
            activity.binding.im1.setPaintListener(ZoomMatrixListener(activity))

            ViewHelpersKt.launchInLifecycleScope(activity, SceneDetectCoroutine(copy, activity))
        }

    }
}
