/*
 * Applies a same-style template. When a style image is given, it becomes the new source Mat, the
 * preview image and the background, and the origin and result Mats are reset before edits and the
 * watermark refresh. The sticker view then enters edit mode and the style is applied, directly if
 * sourceMat exists, otherwise on an IO coroutine.
 */
package app.photo.adjust

import android.graphics.Bitmap
import android.view.View
import com.milaren.asp.bean.ResourceValue
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.ui.photo.view.StickerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import imageconvert.ImageConverter

fun PhotoAdjustActivity.doSameStyleApply(
    styleImg: Bitmap?,
    bean: ResourceValue?,
) {

    styleImg?.let {
        val mat = ImageConverter.bitmapToMat(2, it)
        viewModel.src = mat

        binding.im1.setImageBitmap(it)
        binding.im1.visibility = View.INVISIBLE

        binding.imBg.setBg(
            it
        )

        // originMat and the result get separate clones, so later edits to either leave src
        // untouched.
        viewModel.originMat = viewModel.src.clone()
        viewModel.setResultMat(viewModel.src.clone())
        viewModel.applyEditsAsync()
        binding.imBg.mImageWidth = viewModel.originMat.cols()
        binding.imBg.mImageHeight = viewModel.originMat.rows()

        viewModel.updateWatermark()
    }

    binding.stickerView.setOperateType(StickerView.OperateType.EDIT)
    val loadingDialog = loadingDialog
    loadingDialog?.show()

    run {
        val styleMat = sourceMat
        if (styleMat != null) {
            applyStyle(bean, styleMat)
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                applyStyleAsync(bean)
            }
        }
    }
}
