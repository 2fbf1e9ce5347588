/*
 * Loads the resource's back image synchronously and caches it as temp.png. Then, on the main
 * thread, it builds AdjustParams carrying that path, the subject item as JSON and the "0422" show
 * type, sets the same code on App, dismisses the dialog and launches the adjust screen.
 */
package com.milaren.asp.ui.index

import app.imageload.ViewHelpersKt
import com.milaren.asp.App
import com.milaren.asp.bean.ResourceValue
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import storage.BitmapFileWriter
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AdjustParams

/** Loads the selected photo, writes it to a temporary file and opens it in [PhotoAdjustActivity]. */
internal suspend fun saveRetouchedPhotoCoroutine(
    activity: MorePhotoRetouchingActivity,
    item: ResourceValue?,
    subjectsItem: SubjectsItem?,
) {
    // A null item gives an empty URL, which is still passed to the loader.
    val name = item?.backUrl ?: ""
    val bitmap =
        ViewHelpersKt.loadBitmapSync(activity.requireActivity(), name, null, null)
    val path = BitmapFileWriter.saveToCache(bitmap, "temp.png")
    withContext(Dispatchers.Main) {
        val params = AdjustParams()
        params.path = path
        params.defaultShowType = "0422"
        params.data = JsonUtil.toJson(subjectsItem)
        App.setAuthCode("0422")
        activity.loadingDialog?.dismiss()
        params.addPermissions = true
        PhotoAdjustActivity.Launcher.start(activity.requireActivity(), params, -1)
    }
}
