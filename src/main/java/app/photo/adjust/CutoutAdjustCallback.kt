/*
 * Turns a cutout Mat into the body view's cutout layer. It caches a mutable copy of the raw
 * cutout, clears the selection in the background menus, and runs RJOpenCV.cropPngRemoveBg. It then
 * scales the result to fit the body view's bitmap size, centered on a transparent canvas. Loading
 * ends once the layer is set.
 */
package app.photo.adjust

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.fenvirex.rjopencvlibrary.RJOpenCV
import com.milaren.asp.App
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import org.opencv.core.Mat
import imageconvert.ImageConverter
import logging.Logger2
import app.ui.menu.ChangeBgFragment
import app.ui.menu.SingleBgFragment

fun PhotoAdjustActivity.cutoutAdjustCallback(
    mat: Mat
) {
    binding.bodyView.setShowCutoutType(1)

    val cutoutBitmap = ImageConverter.matToBitmap(mat)
    // The cached copy is mutable ARGB_8888 and separate from cutoutBitmap, which is still read for
    // logging below.
    cutoutBitmap.copy(Bitmap.Config.ARGB_8888, true).also { bmp ->
        App.cacheSceneGraphResultBitmap = bmp
    }

    (fragmentStackManager.currentFragment as? ChangeBgFragment)?.resetSelection()
    (fragmentStackManager.currentFragment as? SingleBgFragment)?.resetSelection()

    // Two clones keep mat unchanged while RJOpenCV.cropPngRemoveBg works on originMat and backMat.
    val backMat = mat.clone()
    val originMat = mat.clone()
    val matTmp = Mat()
    RJOpenCV.cropPngRemoveBg(
        originMat, backMat,
        matTmp
    )
    // Only backMat is read back after cropping; originMat and matTmp are not used further here.
    var temp = ImageConverter.matToBitmap(backMat)
    // 1. 获取输出画布尺寸
    val outputWidth = binding.bodyView.mBitmap?.width ?: temp.width
    val outputHeight = binding.bodyView.mBitmap?.height ?: temp.height
    var output = run {
        val inputWidth = temp.width
        val inputHeight = temp.height

        // 计算缩放比例以适应输出画布
        val scale = minOf(
            outputWidth.toFloat() / inputWidth,
            outputHeight.toFloat() / inputHeight
        )

        // toInt truncates, so the scaled size can fall a pixel short of the canvas and leave a
        // transparent edge.
        val scaledWidth = (inputWidth * scale).toInt()
        val scaledHeight = (inputHeight * scale).toInt()

        // 创建缩放后的位图
        val scaledInput = Bitmap.createScaledBitmap(
            temp, scaledWidth, scaledHeight, true
        )

        // 创建空白目标位图（透明背景）
        val resultBmp =
            Bitmap.createBitmap(
                outputWidth,
                outputHeight,
                Bitmap.Config.ARGB_8888
            )

        // 计算居中位置
        val left = (outputWidth - scaledWidth) / 2f
        val top = (outputHeight - scaledHeight) / 2f

        // 居中绘制
        Canvas(resultBmp).run {
            drawColor(Color.TRANSPARENT) // 设置透明背景
            drawBitmap(scaledInput, left, top, null)
        }

        resultBmp
    }

    Logger2.i("cutout-adjust") {
        "pendingBitmap.width${pendingBitmap?.width}pendingBitmap.height${pendingBitmap?.height}" +
            "iw${cutoutBitmap.width}ih${cutoutBitmap.height}" +
            "tw${temp.width}th${temp.height}ow${output.width}oh${output.height}"
    }

    Logger2.i("cutout-adjust", ReplaceBgLogMessage2(this, kotlin.jvm.internal.Ref.ObjectRef<Bitmap>().apply { element = output }, cutoutBitmap, kotlin.jvm.internal.Ref.ObjectRef<Bitmap>().apply { element = temp }))
    binding.bodyView.setCutoutBitmap(
        output
    )
    finishLoading()
}
