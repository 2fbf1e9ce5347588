/*
 * Loads the result image on the IO dispatcher, then updates the result activity according to the
 * outcome. On success it prepares the bitmap, caches it app-wide and shows it in the result view.
 * On failure it retries through ImageLoader with a ResultImageLoadCallback and shows a toast. Both
 * branches dismiss the dialog and clear the generating and finishOnFail flags. After the IO step
 * the code touches views, so run must be called from a coroutine on the main thread.
 */
package ixlalor

import app.image.ImageLoader
import app.imageload.ViewHelpersKt.loadBitmapSync
import app.screen.ToastUtil
import com.davemorrissey.labs.subscaleview.ImageSource
import com.milaren.asp.App
import com.milaren.asp.databinding.ActivityIxlaLorResultBinding
import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheResultImage(
    private val activity: IxlaLorResultActivity,
    private val imagePath: String
) {
    suspend fun run() {
        val bitmap = withContext(Dispatchers.IO) {
            loadBitmapSync(activity, imagePath, null, null)
        }
        // The activity may have closed during the background load, so return without touching it.
        if (!IxlaLorResultActivity.isActive(activity)) return
        if (bitmap == null) {
            activity.dismissDialogFragment()
            activity.isGenerating = false
            activity.finishOnFail = false
            activity.currentUrl = imagePath
            // currentUrl is set even for a blank path, but only a non-blank path is retried and
            // recorded as lastLoadedUrl.
            if (!imagePath.isBlank()) {
                activity.lastLoadedUrl = imagePath
                ImageLoader.loadBitmap(
                    activity,
                    imagePath,
                    -1,
                    -1,
                    ResultImageLoadCallback(
                        activity,
                        imagePath
                    )
                )
            }
            ToastUtil.show("结果图加载失败，请稍后重试")
        } else {
            // The prepared bitmap, not the raw one, is both cached and displayed, so they share
            // one instance.
            val prepared = IxlaLorResultActivity.prepareBitmap(activity, bitmap)
            activity.currentUrl = imagePath
            activity.lastLoadedUrl = imagePath
            App.Companion.cacheBitmap = prepared
            val binding = activity.binding as ActivityIxlaLorResultBinding
            binding.ivResult.setImage(ImageSource.bitmap(prepared))
            activity.dismissDialogFragment()
            activity.isGenerating = false
            activity.finishOnFail = false
        }
    }
}
