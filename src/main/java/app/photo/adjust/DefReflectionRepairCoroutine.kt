/*
 * Repairs reflections in a photo: the original image at path is loaded and inpainted with the mask
 * held in bitmapRef, the mask is freed, and then, on the main dispatcher, the result becomes the
 * background and the callback panel is bound to the activity. Loading and inpainting run in the
 * caller's context.
 */
package app.photo.adjust

import android.view.View
import app.imageload.loadBitmapSync
import app.ui.menu.ReflectionPanelFragment
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.opencv.core.Mat

/**
 * 反光修复的协程
 * @param activity PhotoAdjustActivity
 * @param path String 原图路径
 * @param bitmapRef ObjectRef<Mat> 修复的蒙版
 * @param callback ReflectionPanelFragment 修复完成的回调
 * @return Unit
 */
suspend fun defReflectionRepairCoroutine(
    activity: PhotoAdjustActivity,
    path: String,
    bitmapRef: Ref.ObjectRef<Mat>,
    callback: ReflectionPanelFragment
) {
    val bitmap = activity.requireActivity().loadBitmapSync(path)
    // A null load fails here with a NullPointerException, before the mask is released.
    var resultMat = BitmapInpainter.inpaintBitmap(bitmap!!, bitmapRef.element)
    // The mask is released as soon as inpainting returns, so bitmapRef.element must not be used
    // again afterwards.
    bitmapRef.element.release()
    withContext(Dispatchers.Main) {
        activity.binding.imBg.setBg(resultMat)
        activity.binding.imBg.invalidate()
        activity.traceState("reflection background repaired")
        activity.binding.im1.visibility = View.INVISIBLE
        callback.bindActivity(activity)

    }
}
