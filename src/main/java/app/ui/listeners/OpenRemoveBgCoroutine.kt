/*
 * Downloads a background task's result image off the main thread, caches it as a file and opens
 * the photo-adjust screen on it. Loading and writing run on the IO dispatcher, and only the UI
 * steps switch to Main. Both the failure path and the success path end by dismissing the
 * activity's loading dialog.
 */
package app.ui.listeners

import model.AdjustParams
import storage.BitmapFileWriter
import com.milaren.asp.App
import com.milaren.asp.bean.ApiTaskListItem
import com.milaren.asp.ui.index.BackgroundTasksActivity
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import app.imageload.ViewHelpersKt.loadBitmapSync
import app.screen.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.openRemoveBg(
    bean: ApiTaskListItem?,
    activity: BackgroundTasksActivity,
) {
    withContext(Dispatchers.IO) {
        // the three task images are loaded in parallel; only the second one is used
        val results = awaitAll(
            async {
                // A null bean or a missing URL yields null for that slot, so the list always has
                // three entries and index 1 stays the result URL's bitmap.
                bean?.respObject?.origUrl?.trim()?.let { url ->
                    loadBitmapSync(activity.requireActivity(), url, null, null)
                }
            },
            async {
                bean?.respObject?.resultUrl?.trim()?.let { url ->
                    loadBitmapSync(activity.requireActivity(), url, null, null)
                }
            },
            async {
                bean?.respObject?.maskUrl?.trim()?.let { url ->
                    loadBitmapSync(activity.requireActivity(), url, null, null)
                }
            }
        )

        val bitmap = results[1]
        if (bitmap == null) {
            withContext(Dispatchers.Main) {
                activity.getLoadingDialog().dismiss()
                ToastUtil.show("图片下载失败")
            }
            // This leaves only the IO block, which ends the function without writing a file or
            // opening a screen.
            return@withContext
        }
        // The file is written on IO before switching to Main, so the path exists when the adjust
        // screen is started.
        val filePath = BitmapFileWriter.saveToCache(bitmap, "temp.png")

        withContext(Dispatchers.Main) {
            // The auth code is set on the main thread before the screen is launched.
            App.authCode = "0204"
            val params = AdjustParams().apply {
                // The adjust screen opens the written file.
                path = filePath
                selected = false
            }
            PhotoAdjustActivity.start(activity.requireActivity(), params, -1)
            activity.getLoadingDialog().dismiss()
        }
    }
}
