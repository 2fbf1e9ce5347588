/*
 * Cuts out and saves the chosen effect off the main thread, then stores the result in the album
 * and tells the user how it went. The loading dialog is closed before either outcome is shown. PNG
 * is chosen for transparent results and JPEG otherwise.
 */
package com.milaren.asp.ui.solvoRia

import android.graphics.Bitmap
import app.crop.SaveSuccessDialog
import app.featureusage.BitmapUtil
import storage.BitmapFileWriter
import logging.Logger2
import app.screen.ToastUtil
import com.milaren.asp.bean.SubjectsItem
import imageconvert.ImageConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveOriginEffectContinuation(
    private val activity: SolvoRiaMoreEffectActivity,
    private val bitmap: Bitmap,
    private val tab: SolvoRiaMoreEffectActivity.EffectItem,
    private val item: SubjectsItem
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any throwable from the cutout or from saveEffect is logged and turns into null, so both
        // steps fail the same way.
        val originBitmap = try {
            withContext(Dispatchers.IO) {
                activity.cutout(bitmap, tab.effectTab)
                    .let {
                        activity.saveEffect(
                            it,
                            item,
                            tab.effectTab
                        )
                    }
            }
        } catch (t: Throwable) {
            Logger2.i("FineMoreEffect") {
                "saveOriginEffect cutout_failed tab=${tab.effectTab} error=${t.message}"
            }
            null
        }

        // The dialog is dismissed on every path, before the failure toast or the success dialog
        // appears.
        activity.loadingDialog.dismiss()

        if (null == originBitmap) {
            ToastUtil.show("图片保存失败")
            return
        }

        val originMat = ImageConverter.bitmapToMat(2, originBitmap)
        val compress = try {
            if (BitmapUtil.isTransparent(originMat)) {
                Bitmap.CompressFormat.PNG
            } else {
                Bitmap.CompressFormat.JPEG
            }
        } finally {
            originMat.release()
        }

        // A null result from saveToAlbum counts as a failed save.
        if (null == BitmapFileWriter.saveToAlbum(originBitmap, compress)) {
            ToastUtil.show("图片保存失败")
        } else {
            SaveSuccessDialog.Launcher.show(activity.supportFragmentManager, false)
        }
    }
}
