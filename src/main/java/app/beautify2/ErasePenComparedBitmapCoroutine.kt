/*
 * Builds a mask from the brush strokes at the size of the working Mat, then hands the JPEG-encoded
 * working image and the mask to the uploader.
 */
package app.beautify2

import com.milaren.asp.ui.photo.view.BrushView
import com.milaren.asp.utils.qiniu.ErasePenUpload
import imageconvert.ImageConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getComparedBitmap(view: BrushView, manager: FilterContext, uploader: ErasePenUpload){
    val localBitmap = view.createMaskBitmap(manager.host.getWorkingMat().cols(), manager.host.getWorkingMat().rows())
    // 切到主线程上传源图与蒙版
    withContext(Dispatchers.Main) {
        // The working Mat is encoded to bytes at quality 80.
        val result = ImageConverter.matToBytes(manager.host.getWorkingMat(), 80)

        // FilterApplyCallback receives the upload result for this manager.
        uploader.doBackgroundImage(0, result, localBitmap, FilterApplyCallback(manager))
    }
}
