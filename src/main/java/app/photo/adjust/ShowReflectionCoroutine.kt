/*
 * Opens the reflection panel and, after a pause, gives the reflection view a source bitmap of the
 * subject. The source is chosen in order. A body already in bodyView is drawn into a new bitmap;
 * otherwise a non-empty resultMat is converted in a background job; otherwise the subject is
 * recognized first. Completed paths hide im1, and most of them bind the panel fragment to the
 * activity.
 */
package app.photo.adjust

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.isVisible
import logging.Logger2
import app.ui.menu.ReflectionPanelFragment
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.opencv.core.CvType
import imageconvert.ImageConverter

suspend fun showReflection(activity: PhotoAdjustActivity, fragment: ObjectRef<ReflectionPanelFragment>) {
    withContext(Dispatchers.Main) {
        activity.showReflectionPanel()
    }
    // The pause runs off the main dispatcher, between showing the panel and reading bodyView and
    // the view model.
    delay(300)
    withContext(Dispatchers.Main) {
        // The fragment is read from the ObjectRef only after the pause.
        val fragment = fragment.element
        if (activity.binding.bodyView.hasBody()) {
            // The bitmap takes originMat's width and height, and ARGB_8888 keeps an alpha channel.
            val bitmap = Bitmap.createBitmap(
                activity.viewModel.originMat.width(),
                activity.viewModel.originMat.height(),
                Bitmap.Config.ARGB_8888
            )
            activity.binding.bodyView.drawTo(Canvas(bitmap))
            activity.binding.viewReflection.setReflectionOriginalBitmap(bitmap)
            fragment.bindActivity(activity)
            Logger2.logMessage(DefaultReflectionMessage.INSTANCE)
            activity.binding.im1.visibility = View.INVISIBLE
        } else if (!activity.viewModel.resultMat.empty()) {
            activity.showResult(activity.viewModel.resultMat, true)
            // The reflection origin is set from bodyView's bottom now, and set again after the
            // background conversion has run.
            activity.binding.viewReflection.updateReflectionOrigin(activity.binding.bodyView.getBodyBottomY())
            activity.binding.im1.visibility = View.INVISIBLE
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // Cloning gives the background job its own copy of resultMat2, which later becomes
                // originMat.
                val mat = activity.viewModel.resultMat2.clone()
                val bitmap = ImageConverter.matToBitmap(mat)
                withContext(Dispatchers.Main) { activity.binding.viewReflection.updateReflectionOrigin(activity.binding.bodyView.bodyBottomY) }
                // When checkCutoutResult is true, the fragment is bound and receives the bitmap.
                // Otherwise the cutout overlay is hidden and showCutoutResult runs, and the
                // fragment is not bound.
                if (activity.viewModel.checkCutoutResult(mat)) withContext(Dispatchers.Main) {
                    // The views change on the main thread, as in the other branch.
                    activity.binding.viewReflection.isVisible = true
                    activity.binding.viewReflection.setReflectionOriginalBitmap(bitmap)
                    activity.viewModel.originMat = mat
                    fragment.bindActivity(activity)
                    fragment.setReflectionBitmap(bitmap)
                    Logger2.logMessage(DefaultReflectionMessage.INSTANCE)
                    activity.binding.im1.visibility = View.INVISIBLE
                } else {
                    withContext(Dispatchers.IO) {
                        activity.viewModel.originMat = mat
                        withContext(Dispatchers.Main) {
                            activity.binding.viewReflection.isVisible = true
                            activity.binding.viewReflection.setReflectionOriginalBitmap(
                                bitmap.copy(Bitmap.Config.ARGB_8888, true)
                            )
                            activity.binding.bodyView.setShowCutout(false)
                            activity.showCutoutResult()
                        }
                    }
                }
            }
        } else {
            activity.viewModel.startEncodeUpload("正在识别主体，请稍等...", false)
            activity.viewModel.startEncodeUpload("主体识别中...", false)
            // On success, resultMat becomes originMat before any replacement below, and the
            // reflection bitmap comes from resultMat2.
            activity.viewModel.recognizeBody(onSuccess = {
                activity.viewModel.originMat = activity.viewModel.resultMat
                val bitmap = ImageConverter.matToBitmap(activity.viewModel.resultMat2)
                if (bitmap.isTransparent()) {
                    withContext(Dispatchers.IO) {
                        val mat = bitmap2Mat(
                            bitmap.findBodyHalf(0),
                            CvType.CV_8UC4
                        )
                        activity.viewModel.setResultMat(mat)
                        activity.viewModel.resultMat2 = mat.clone()
                    }
                }
                withContext(Dispatchers.Main) {
                    activity.viewModel.resultMat3 = activity.viewModel.resultMat
                    // The history restarts with one clone of the current resultMat.
                    activity.viewModel.resultMatHistory.clear()
                    activity.viewModel.resultMatHistory.add(activity.viewModel.resultMat.clone())
                    activity.binding.viewReflection.isVisible = true
                    activity.binding.viewReflection.setReflectionOriginalBitmap(bitmap)
                    activity.binding.bodyView.setShowCutout(false)
                    fragment.bindActivity(activity)
                    Logger2.logMessage(DefaultReflectionMessage.INSTANCE)
                    activity.binding.im1.visibility = View.INVISIBLE

                }
            })
        }
        // Runs once the chosen branch returns, without waiting for the job launched in the second
        // branch.
        activity.binding.imBg.invalidate()
    }
}
