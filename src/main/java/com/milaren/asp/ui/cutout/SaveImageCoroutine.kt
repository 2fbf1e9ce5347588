/*
 * Saves every adapter item whose status is 2 to the album as a PNG, then sends a request with that
 * item's label and the device id. After the loop it switches to the main thread and hands the
 * saved count to SaveResultCoroutine, which picks the toast or dialog to show. The count lives in
 * an IntRef so that the result step reads the value built up here.
 */
package com.milaren.asp.ui.cutout

import android.graphics.Bitmap
import app.authority.EmptyNetCallback
import app.featureusage.DeviceInfo
import app.geo.Enums
import app.imageload.ViewHelpersKt.loadBitmapSync
import com.milaren.asp.net.ApiClient
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.BitmapFileWriter

class SaveImageCoroutine(
    private val activity: BatchCutoutActivity,
    private val mode: Int
) {

    suspend fun run() {
        val count = IntRef()

        for (b_item in activity.adapter.data) {
            // Items with any other status are neither saved nor counted.
            if (b_item.status != 2) continue

            val path = b_item.path
            val activity = activity.requireActivity()
            val bitmap: Bitmap = loadBitmapSync(activity, path, null, null)
            BitmapFileWriter.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG)

            count.element = count.element + 1

            val fileName = System.currentTimeMillis().toString() + ".PNG"
            val req = Enums.buildParams(fileName, "accessoryId", b_item.label ?: "", "styleId")
            req.put(DeviceInfo.getDeviceId(), "deviceNumber")
            ApiClient.client.addAccessoryStyle(req.buildSignedParams()).enqueue(EmptyNetCallback())
        }

        // Dialogs and toasts must be shown on the main thread, so the result step runs there after
        // all items are handled.
        withContext(Dispatchers.Main) {
            SaveResultCoroutine(activity, count, mode).run()
        }
    }
}
