/*
 * Decodes an image upright, rescales it and uploads it with QiniuUploader. On success the returned
 * URL is added as a self model, and on failure a CallbackTask is posted. Decoding and scaling run
 * on the caller's dispatcher. Only the dialog, the toast and the start of the upload are moved to
 * the main thread.
 */
package ixlalor

import android.graphics.Bitmap
import app.screen.ToastUtil
import app.tasks.CallbackTask
import com.milaren.asp.bean.RaceSection
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity
import com.milaren.asp.utils.qiniu.QiniuUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.BitmapLoader

class UploadSelfModelImage(
    private val imagePath: String,
    private val activity: IxlaLorModelActivity,
    private val selfModel: RaceSection
) {
    suspend fun run() {
        // runCatching turns any exception while loading into null, so it takes the same path as a
        // null result.
        val bitmap = runCatching { BitmapLoader.loadBitmapUpright(imagePath) }.getOrNull()
        if (bitmap == null) {
            withContext(Dispatchers.Main) {
                activity.loadingDialog.dismiss()
                ToastUtil.show("图片解析失败")
            }
            return
        }
        // Scale so that the longer side becomes 1200 px
        val width = bitmap.width
        val height = bitmap.height
        val longSide = if (width >= height) width else height
        // For example, a 3000x2000 image gives a scale of 0.4 and becomes 1200x800. A 600x400
        // image gives 2.0 and is enlarged.
        val scale = 1200f / longSide.toFloat()
        val targetWidth = (width * scale).toInt()
        val targetHeight = (height * scale).toInt()
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)

        // createScaledBitmap can return the source itself when the size is unchanged, so the
        // source is recycled only when it differs.
        if (scaledBitmap != bitmap && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        withContext(Dispatchers.Main) {
            // Both callbacks go through runOnUiThread, so the activity is updated on the UI thread
            // whichever thread the uploader reports on.
            QiniuUploader().upload(scaledBitmap, QiniuUploader.ProcessType.IxlaLor, { url ->
                activity.runOnUiThread { activity.addSelfModel(url, selfModel) }
            }, {
                activity.runOnUiThread(CallbackTask(activity, scaledBitmap, ""))
            })
        }

    }
}
