/*
 * Opens SolvoRiaMoreEffectActivity for the adapter item at currentIndex. It shows that item's
 * effect or source bitmap, based on showSrcImage. If the chosen bitmap is not in memory, it is
 * loaded from the matching path in the caller's context. On the main thread the loading dialog is
 * dismissed. A missing bitmap shows a toast; otherwise the bitmaps are placed in the target's
 * static fields before it starts.
 */
package com.milaren.asp.ui.photo

import app.imageload.ViewHelpersKt.loadBitmapSync
import navigation.ActivityNavigator
import app.screen.ToastUtil
import com.milaren.asp.ui.solvoRia.SolvoRiaMoreEffectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SolvoRiaEffectLoadTask(
    private val activity: PreviewOneKeyBeautifyImageV2Activity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // getOrNull gives null when currentIndex is out of range, such as -1 or equal to the list
        // size.
        val item = activity.adapter.data.getOrNull(activity.currentIndex)
        // A null item counts as not beautified, so the source fields are used.
        val beautified = item != null && !item.showSrcImage
        var bitmap = if (beautified) item?.effectBitmap else item?.srcBitmap
        if (bitmap == null) {
            // A missing path becomes empty, so the length check skips the load and the bitmap
            // stays null.
            val path = (if (beautified) item?.effectImagePath else item?.srcImagePath) ?: ""
            if (path.length > 0) {
                bitmap = loadBitmapSync(activity, path, null, null)
            }
        }
        withContext(Dispatchers.Main) {
            activity.loadingDialog?.dismiss()
            val loaded = bitmap
            if (loaded == null) {
                ToastUtil.show("\u56fe\u7247\u52a0\u8f7d\u5931\u8d25")
            } else {
                SolvoRiaMoreEffectActivity.sourceBitmap = loaded
                // If the item has no effect bitmap, this screen's own static sourceBitmap is used
                // instead.
                SolvoRiaMoreEffectActivity.effectBitmap =
                    item?.effectBitmap ?: PreviewOneKeyBeautifyImageV2Activity.sourceBitmap
                SolvoRiaMoreEffectActivity.lastResult = null
                ActivityNavigator.startActivity(activity, SolvoRiaMoreEffectActivity::class.java)
            }
        }
    }
}
