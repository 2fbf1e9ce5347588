/*
 * Writes one bitmap to the album on the IO dispatcher, in the compression format the activity
 * picks for the card. It then shows the save-success dialog or a failure toast.
 */
package com.milaren.asp.ui.solvoRia

import android.graphics.Bitmap
import app.crop.SaveSuccessDialog
import storage.BitmapFileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.screen.ToastUtil

internal class SaveResolvedCardJob(
    private val bitmap: Bitmap,
    private val item: SolvoRiaResultActivity.ResultCard,
    private val activity: SolvoRiaResultActivity
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            runCatching {
                BitmapFileWriter.saveToAlbum(
                    bitmap,
                    activity.getCompressFormat(item)
                )
            }
        }
        // A thrown exception and a null return from saveToAlbum both count as failure.
        if (result.getOrNull() != null) {
            SaveSuccessDialog.Launcher.show(activity.supportFragmentManager, false)
        } else {
            ToastUtil.show("图片保存失败")
        }
    }
}
