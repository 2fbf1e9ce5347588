/*
 * Saves each entry's bitmap to the album in order on the IO dispatcher and reports a click event
 * for each saved type. It then updates the activity's saved state and its UI.
 */
package com.milaren.asp.ui.solvoRia

import app.authority.ClickReportAgent
import app.crop.SaveSuccessDialog
import storage.BitmapFileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.screen.ToastUtil

internal class SaveResultBitmapsJob(
    private val activity: AIChatActivity,
    private val items: List<AIChatActivity.SaveEntry>
) {
    suspend operator fun invoke() {
        try {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    items.forEach { entry ->
                        val type = entry.type
                        // checkNotNull turns a null save into an exception, which runCatching
                        // catches and which stops the remaining entries.
                        checkNotNull(BitmapFileWriter.saveToAlbum(entry.bitmap, activity.getCompressFormat(type)))
                        ClickReportAgent.reportEvent("iplan_save_$type")
                    }
                }
            }
            if (result.isSuccess) {
                activity.hasSavedResults = true
                if (activity.isAlive(null)) SaveSuccessDialog.Launcher.show(activity.supportFragmentManager, false)
            }
            result.exceptionOrNull()?.let { ToastUtil.show("图片保存失败") }
        } finally {
            activity.isSaving = false
            activity.updateBottomBar()
            activity.dismissProgressDialog()
        }
    }
}
