/*
 * Loads the first bitmap, then on the main thread flags the photo as saved and shows the save
 * dialog.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import app.beautify3.LoadImageAction
import config.AppConfig
import app.dialog.PhotoSaveDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ShowOneKeyBeautifyImageActivity.checkAndSave(
    modeForEffect: Int,
) {
    loadFirstBitmap()

    withContext(Dispatchers.Main) {
        AppConfig.photoSaved = true
        val activity = this@checkAndSave

        // The dialog mode is 4 only when modeForEffect is 4; any other value becomes 1.
        PhotoSaveDialog(
            false,
            if (modeForEffect == 4) 4 else 1,
            LoadImageAction(activity)
        ).show(activity.supportFragmentManager, "PhotoSaveDialog")
    }
}
