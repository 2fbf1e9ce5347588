/*
 * Applies a cutout result to the adjust screen. The image at imagePath is loaded before the switch
 * to the main dispatcher, and everything after runs there. An optional result name may change the
 * business type. The loaded bitmap becomes the shown result mat before the cutout overlay is
 * hidden and the cutout result is displayed.
 */
package app.photo.adjust

import app.imageload.loadBitmapSync
import logging.Logger2
import app.screen.ToastUtil
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import imageconvert.ImageConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun replaceBgCutoutCoroutine(
    activity: PhotoAdjustActivity,
    imagePath: String,
    result: String?,
) {

    val bitmap = loadBitmapSync(activity.requireActivity(), imagePath, null)
    withContext(Dispatchers.Main) {
        // A null result gives null here. An unknown name makes valueOf throw, which runCatching
        // also turns into null. In both cases the business type stays unchanged.
        val targetType = runCatching {
            result?.let { JewelryFilterType.valueOf(it) }
        }.getOrNull()
        if (targetType != null) {
            activity.viewModel.businessType = targetType
        }
        Logger2.logLazy("cutout-adjust") {
            "apply replaceBg cutout adjust result type=${activity.viewModel.businessType} bitmapNull=${bitmap == null}"
        }
        // If the load fails, any business-type change made above is kept, while the mat and the
        // views stay untouched.
        if (bitmap == null) {
            ToastUtil.show("图片读取失败")
            return@withContext
        }
        val mat = ImageConverter.bitmapToMat(2, bitmap)
        activity.viewModel.setResultMat(mat)
        activity.viewModel.updateResultMat(activity.viewModel.resultMat, true)
        activity.showResult(activity.viewModel.resultMat, true)
        activity.cutoutApplied = true
        activity.refreshPanels()
        activity.binding.bodyView.setShowCutout(
            false
        )
        Logger2.logLazy("cutout-adjust") {
            "after cutout adjust back hide bodyView cutout currentType=${activity.viewModel.businessType} isShowCutout=${activity.binding.bodyView.isShowCutout} bgColor=${activity.viewModel.lastTip} bgColorCache=${activity.viewModel.glassBgPaintParams}"
        }
        activity.showCutoutResult()
    }

}
