/*
 * Loads the result bitmap with up to three attempts one second apart and keeps a mutable copy.
 * Then, on the main thread, it either shows the copy in the image view or closes the progress
 * dialog with a failure toast.
 */
package scenegraph

import android.graphics.Bitmap
import android.view.View
import app.authority.FindAuthorityRepository
import app.featureusage.BitmapUtil
import app.imageload.ViewHelpersKt.loadBitmapSync
import logging.Logger2
import app.screen.ToastUtil
import com.davemorrissey.labs.subscaleview.ImageSource
import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** 加载结果图最大重试次数（不含首次）。首次 + 2 次重试 = 最多 3 次总调用。 */
private const val RESULT_LOAD_MAX_RETRY = 2

/** 重试间隔。 */
private const val RESULT_LOAD_RETRY_DELAY_MS = 1000L

/**
 * 加载场景图结果图，失败时间隔重试，最多加载 3 次；
 * 之后在主线程显示结果图，或关闭进度弹窗并提示失败。
 */
internal suspend fun SceneFusionResultActivity.loadResultBitmapWithRetry(url: String) {
    var resultBitmap: Bitmap? = null
    // The range 0..2 gives attempts 0, 1 and 2: the first try plus two retries.
    for (attempt in 0..RESULT_LOAD_MAX_RETRY) {
        val bitmap = loadBitmapSync(requireActivity(), url, null, null)
        if (bitmap != null) {
            // The copy is mutable ARGB_8888, and BitmapUtil.process below works on this copy, not
            // on the loaded bitmap.
            resultBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            if (FindAuthorityRepository.isFeatureOverridden()) {
                BitmapUtil.process(resultBitmap!!)
            }
            break
        }
        // attempt + 1 logs a 1-based count: 1, 2, 3.
        Logger2.info { "场景图结果加载失败 attempt=${attempt + 1} url=$url" }
        // There is no delay after attempt 2, so a final failure reaches the main thread without an
        // extra second.
        if (attempt < RESULT_LOAD_MAX_RETRY) delay(RESULT_LOAD_RETRY_DELAY_MS)
    }
    withContext(Dispatchers.Main) {
        // The activity may have closed during the loads and retries.
        if (requireActivity().isDestroyed || requireActivity().isFinishing) return@withContext
        // A local val lets the null check smart-cast; the captured var could not.
        val bmp = resultBitmap
        if (bmp == null) {
            dismissProgressDialog()
            ToastUtil.show("结果图片获取失败")
            return@withContext
        }

        // 在 post 内先重置图片控件，再设置新图。
        binding.imageItem.visibility = View.VISIBLE
        binding.imageItem.post {
            // The post runs later, so the activity may already be gone by then.
            if (requireActivity().isDestroyed || requireActivity().isFinishing) return@post
            binding.imageItem.recycle()
            binding.imageItem.setImage(ImageSource.bitmap(bmp))
            dismissProgressDialog()
        }
    }
}
