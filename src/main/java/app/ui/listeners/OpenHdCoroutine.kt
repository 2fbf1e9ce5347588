/*
 * Loads a task's original and result images in parallel on the IO dispatcher, then opens the photo
 * adjust screen or shows a failure toast on the main thread. The result bitmap is written to a
 * cache file whose path goes into AdjustParams, while the original bitmap is passed through
 * App.cacheBitmap. Both branches dismiss loadingDialog, so the caller must have shown it first.
 */
package app.ui.listeners

import com.milaren.asp.App
import com.milaren.asp.bean.ApiTaskListItem
import com.milaren.asp.ui.index.BackgroundTasksActivity
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import model.AdjustParams
import storage.BitmapFileWriter
import app.imageload.ViewHelpersKt.loadBitmapSync
import app.screen.ToastUtil

suspend fun BackgroundTasksActivity.openHdCoroutine(item: ApiTaskListItem?) {
    withContext(Dispatchers.IO) {
        // Both loads start at once. A null item, respObject or URL gives null without any loading.
        val originLoad = async {
            item?.respObject?.origUrl?.trim()?.let {
                loadBitmapSync(requireActivity(), it, null, null)
            }
        }
        val resultLoad = async {
            item?.respObject?.resultUrl?.trim()?.let {
                loadBitmapSync(requireActivity(), it, null, null)
            }
        }
        // awaitAll returns results in argument order, so index 0 is the origin and index 1 is the
        // result.
        val awaitAll = kotlinx.coroutines.awaitAll(originLoad, resultLoad)
        val originBitmap = awaitAll[0]
        val heightLightBitmap = awaitAll[1]
        // If either bitmap is missing, the download counts as failed, even when the other one
        // loaded.
        if (originBitmap != null && heightLightBitmap != null) {
            val resultPath =
                BitmapFileWriter.saveToCache(heightLightBitmap, "resultPath.png")
            // Starting an activity and dismissing the dialog must happen on the main thread.
            withContext(Dispatchers.Main) {
                App.setAuthCode("0308")
                //切图参数
                val params = AdjustParams()
                params.path = resultPath
                params.selected = false
                // The origin bitmap is handed over through App.cacheBitmap, beside the result file.
                App.cacheBitmap = originBitmap
                PhotoAdjustActivity.start(requireActivity(), params, -1)
                loadingDialog.dismiss()
            }

        } else {
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                ToastUtil.show("图片下载失败")
            }
        }
    }
}
