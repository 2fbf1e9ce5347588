/*
 * Saves one result bitmap to the album in the compress format chosen for the entry's type and
 * reports a save event. It then switches to the main dispatcher to show either the success dialog
 * or the failure toast.
 */
package com.milaren.asp.ui.solvoRia

import android.graphics.Bitmap
import app.authority.ClickReportAgent
import storage.BitmapFileWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveSingleResultCoroutine(
    private val bitmap: Bitmap,
    private val activity: AIChatActivity,
    private val saveEntry: AIChatActivity.SaveEntry,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also covers reportEvent, so an exception from reporting after a successful
        // save still leads to the failure toast.
        val result = runCatching {
            // checkNotNull turns a null return from saveToAlbum into a failure, so the event is
            // reported only after a non-null save result.
            checkNotNull(BitmapFileWriter.saveToAlbum(
                bitmap,
                AIChatActivity.getCompressFormat(activity, saveEntry.type)
            ))
            ClickReportAgent.reportEvent("iplan_save_${saveEntry.type}")
        }
        if (result.isSuccess) {
            withContext(Dispatchers.Main) { SaveSuccessDialogCoroutine(activity)() }
        }
        if (result.isFailure) {
            withContext(Dispatchers.Main) { SaveFailureToastCoroutine()() }
        }
    }

}
