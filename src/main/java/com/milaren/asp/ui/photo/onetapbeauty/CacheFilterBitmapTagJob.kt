/*
 * Same flow as the "0205" job: the selected step is rendered into App.cacheBitmap, and
 * PhotoAdjustActivity is opened under category "0405" with "cacheBitmap" as its path. Only the
 * category code tells the two jobs apart.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import com.milaren.asp.App
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AdjustParams

class CacheFilterBitmapTagJob(
    private val activity: ShowOneKeyBeautifyImage8Activity,
) {

    suspend operator fun invoke() {
        val oneKeyBeautifyFilterManage = App.oneKeyBeautifyFilterManage2
        val bitmapOne = oneKeyBeautifyFilterManage?.renderStepAt(activity.thumbnailAdapter.selectedPosition)
        val bitmap = bitmapOne?.destBitmap
        val adjustParams = AdjustParams()
        // The cache is overwritten even when the render is null, and the launch below goes ahead
        // regardless.
        App.cacheBitmap = bitmap
        adjustParams.categoryCode = "0405"
        adjustParams.path = "cacheBitmap"
        //主线程执行
        withContext(Dispatchers.Main) {
            activity.loadingDialog.dismiss()
            // Saving is disabled whenever AppConfig.isSaveSkipped is already true when the Main
            // block runs.
            adjustParams.isNeedSave = !AppConfig.isSaveSkipped
            PhotoAdjustActivity.Launcher.launch(
                activity.requireActivity(),
                adjustParams,
                -1
            )
        }
    }
}
