/*
 * Renders the thumbnail step the user selected through the shared filter manager and stores the
 * result in App.cacheBitmap. It then opens PhotoAdjustActivity with category "0205" and the path
 * "cacheBitmap" in place of a file path. Rendering runs on the caller's dispatcher, and the dialog
 * and launch run on Main.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import com.milaren.asp.App
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AdjustParams

class CacheFilterBitmapJob(
    private val activity: ShowOneKeyBeautifyImage8Activity,
) {
    suspend operator fun invoke() {
        val oneKeyBeautifyFilterManage = App.oneKeyBeautifyFilterManage2
        val bitmapOne = oneKeyBeautifyFilterManage?.renderStepAt(activity.thumbnailAdapter.selectedPosition)
        val bitmap = bitmapOne?.destBitmap
        val adjustParams = AdjustParams()
        // If the manager is absent or nothing is rendered, the cache becomes null, and the
        // activity is still launched.
        App.cacheBitmap = bitmap
        adjustParams.path = "cacheBitmap"
        adjustParams.categoryCode = "0205"
        //主线程执行
        withContext(Dispatchers.Main) {
            activity.loadingDialog.dismiss()
            // This is read at launch time, so a save skip that is already flagged turns saving
            // off.
            adjustParams.isNeedSave = !AppConfig.isSaveSkipped
            PhotoAdjustActivity.Launcher.launch(
                activity.requireActivity(),
                adjustParams,
                -1
            )
        }
    }
}
