/*
 * Loads the image at imagePath and inpaints it against the view model's originMat to build a
 * background. It then switches to the main thread to show that background and hide im1. If a
 * ReflectionPanelFragment is on top, it is rebound to the activity. While the reflection is shown,
 * its source is rebuilt from bodyView. Loading and inpainting stay on the caller's dispatcher, and
 * only view work moves to Main.
 */
package com.milaren.asp.ui.photo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.imageload.loadBitmapSync
import app.photo.adjust.BitmapInpainter
import app.ui.menu.ReflectionPanelFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoAdjustLoadTask(
    private val activity: PhotoAdjustActivity,
    private val imagePath: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This load runs on the caller's dispatcher; a null result ends the task without changes.
        val bitmap = loadBitmapSync(activity.hostActivity(), imagePath, null) ?: return
        val mat = activity.viewModel.originMat
        val background = BitmapInpainter.inpaintBitmap(bitmap!!, mat)
        // All view reads and writes below touch UI objects, so they run on the main dispatcher.
        withContext(Dispatchers.Main) {
            activity.binding.imBg.setBg(background)
            activity.binding.imBg.invalidate()
            activity.binding.im1.visibility = View.INVISIBLE
            (activity.fragmentStackManager.currentFragment as? ReflectionPanelFragment)?.bindActivity(activity)
            if (activity.binding.viewReflection.showReflection) {
                // The bitmap matches originMat's size: 1080 cols by 1920 rows gives a 1080x1920
                // ARGB_8888 bitmap of 1080*1920*4 = 8,294,400 bytes.
                val bodyBitmap = Bitmap.createBitmap(
                    activity.viewModel.originMat.cols(),
                    activity.viewModel.originMat.rows(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bodyBitmap)
                // The body is drawn into the bitmap first. Then the bitmap and the origin from
                // bodyBottomY are set, and only then is the change notified, so the notified
                // reflection sees both values.
                activity.binding.bodyView.drawTo(canvas)
                activity.binding.viewReflection.setReflectionOriginalBitmap(bodyBitmap)
                activity.binding.viewReflection.updateReflectionOrigin(activity.binding.bodyView.bodyBottomY)
                activity.binding.viewReflection.notifyReflectionChanged()
            }
        }
    }
}
