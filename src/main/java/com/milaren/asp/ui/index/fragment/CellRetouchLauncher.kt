/*
 * Opens the photo adjust screen to retouch a design cell's background image. The image at
 * cellRef's backUrl is loaded and written to a cache file named "temp.png". Then, on the main
 * thread, the mode "0422" parameters and auth code are set. The loading dialog is dismissed, an
 * analytics event is logged, and the activity is started.
 */
package com.milaren.asp.ui.index.fragment

import com.milaren.asp.App
import com.milaren.asp.bean.ResourceValue
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.umeng.analytics.MobclickAgent
import app.imageload.ViewHelpersKt as BitmapLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AdjustParams
import storage.BitmapFileWriter
import json.JsonUtil

class CellRetouchLauncher(private val fragment: DesignStudioFragment, private val cellRef: ResourceValue?, private val retouchRef: SubjectsItem?) {

    suspend fun launch() {
        // A null cellRef or backUrl makes the loader receive an empty path.
        val bitmap = BitmapLoader.loadBitmapSync(fragment.requireContext(), cellRef?.backUrl ?: "", null, null)
        val tempPath = BitmapFileWriter.saveToCache(bitmap, "temp.png")
        // UI work (dialog dismissal, starting an activity) is switched to the main thread after
        // the blocking load and write.
        withContext(Dispatchers.Main) {
            val params = AdjustParams().apply {
                path = tempPath
                defaultShowType = "0422"
                data = JsonUtil.toJson(retouchRef)
                addPermissions = true
            }
            App.setAuthCode("0422")
            fragment.loadingDialog?.dismiss()
            MobclickAgent.onEvent(fragment.activity, "design_cell_retouch", retouchRef?.name)
            PhotoAdjustActivity.start(fragment.requireActivity(), params, -1)
        }
    }

}
