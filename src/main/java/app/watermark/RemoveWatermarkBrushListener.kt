/*
 * Handles the end of a brush stroke on the watermark-removal screen. Without an access token it
 * clears the stroke and opens the login screen. Otherwise it shows a loading dialog from a fresh
 * uploader, renders the stroke into a mask the size of the cached bitmap, and sends the source
 * image with the mask for processing. The result callback displays the returned bitmap and records
 * its URL as a new step in the undo history.
 */
package app.watermark

import android.graphics.Bitmap
import android.util.SparseArray
import imaging.BitmapUtils
import navigation.ActivityNavigator
import com.milaren.asp.App
import com.milaren.asp.ui.photo.view.BrushView
import com.milaren.asp.ui.photo.watermark.RemoveWatermarkActivity
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.utils.qiniu.ErasePenUpload
import com.milaren.asp.utils.qiniu.QiniuUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoveWatermarkBrushListener(private val activity: RemoveWatermarkActivity) : BrushView.Callback {
    override fun onUp() {
        val userToken = App.accessToken
        val binding = activity.binding
        if (userToken.isNullOrEmpty()) {
             binding.viewBrush.clear()
            ActivityNavigator.startActivity(activity, LoginActivity::class.java)
            return
        }
        // Replaces activity.uploader on the main thread, dismissing the previous uploader's dialog
        // first so that only one loading dialog stays visible.
        CoroutineScope(Dispatchers.Main).launch {
            activity.uploader?.loadingDialog?.dismiss()
            val uploader = ErasePenUpload()
            activity.uploader = uploader
            uploader.loadingDialog.showDialog(activity.supportFragmentManager)
        }
        CoroutineScope(Dispatchers.IO).launch {

            // The mask is built off the main thread, and the brush is cleared only afterwards, so
            // the stroke is captured before it is erased.
            val maskFile =binding.viewBrush.createMaskBitmap(activity.mCacheBitmap.width,
                activity.mCacheBitmap.height)

            withContext(Dispatchers.Main) {
                binding.viewBrush.clear()
            }

            activity.uploader!!.doBackgroundImage(0, BitmapUtils.toBytes(binding.zivIv.sourceBitmap!!),
                maskFile, object : QiniuUploader.ResultCallback {
                    override fun onResult(
                        businessTpe: QiniuUploader.ProcessType,
                        bitmap: Bitmap,
                        urls: String
                    ) {
                        activity.showBitmap(bitmap)
                        // Drop the steps after the current one before adding the new result
                        val sparseArray = SparseArray<String>()
                        (0..activity.stepIndex).forEach {
                            sparseArray.append(it, activity.stepPaths[it])
                        }
                        activity.stepPaths = sparseArray
                        activity.stepPaths.put(activity.stepPaths.size(), urls)
                        activity.stepIndex = activity.stepPaths.size() - 1
                        activity.updateStepButtons()
                    }

                })
        }
    }
}
