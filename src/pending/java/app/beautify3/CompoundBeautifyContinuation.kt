/*
 * Builds a BeautifyHelper from the activity's source bitmap, a Mat converted from the input
 * bitmap, the background mask, the scheme and the filter list, stores it on the activity and
 * starts it. On error, the callback marks the filter step failed and offers a retry. On success,
 * on the main thread, it shows the finish state, waits for its animation, caches a copy of the
 * first result, opens PhotoAdjustActivity, releases the helper and finishes the activity.
 */
package app.beautify3

import androidx.lifecycle.lifecycleScope
import android.graphics.Bitmap
import app.authority.ClickReportAgent
import app.beautify.EnumEditToolItemState
import app.beautify2.BeautifyHelper
import com.milaren.asp.App
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity
import imageconvert.ImageConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.AdjustParams

/**
 * 用于处理复合美化效果
 * @param inputBitmap 输入的Bitmap对象
 */
fun compoundBeautifyContinuation( activity: OneKeyBeautifyActivity, inputBitmap: Bitmap ) {
    // Throws if sourceBitmap is null; scheme below has the same requirement.
    val image = activity.sourceBitmap!!
    // 将输入的Bitmap转换为Mat对象
    val imgMat = ImageConverter.bitmapToMat(2, inputBitmap)
    val mask = activity. mRemoveBgMask

    val filterList = activity. filterList
    val scheme = activity. scheme!!
    // 定义滤镜图像回调接口
    val imageCallback = object : BeautifyHelper.FilterImageCallback {
        // 滤镜处理失败回调
        override fun onError(error: String?) {
            activity. mFragmentProcess.updateStep(
                    "filter", EnumEditToolItemState.Error, error
            )
            // Runs on whatever thread the helper calls back on, with no switch to the main thread.
            activity.showRetryDialog("一键美化执行失败")
        }

        // 滤镜处理成功回调
        override fun onSuccess(imageList: ArrayList<Bitmap>) {
            // 切换到主线程调度器进行后续操作
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // 更新滤镜处理步骤状态
                activity. mFragmentProcess.updateStep(
                        "filter", EnumEditToolItemState.Complete, null
                )
                // 显示处理结果
                activity. mFragmentProcess.showFinishState()
                // 延迟一段时间后继续操作
                delay(activity. mFragmentProcess.animationDuration)

                // 初始化调整参数
                val params = AdjustParams()
                // 记录脚本标题
                ClickReportAgent.lastCode = activity. intent.getStringExtra("scriptTile") ?: ""
                // This runs inside lifecycleScope, so if the activity is destroyed during the
                // delay, the remaining steps are cancelled. An empty imageList would make
                // imageList[0] throw.
                params.cacheKey = "cacheBitmap"

                // 缓存处理后的图片
                App.cacheBitmap = imageList[0].copy(Bitmap.Config.ARGB_8888, true)
                // 跳转到调整界面
                PhotoAdjustActivity.Launcher.launch( activity.requireActivity(), params, -1)

                // 释放美化助手
                activity. beautifyHelper?.release()
                activity. finish()
            }
        }
    }

    // 创建美化助手对象
    activity. beautifyHelper = BeautifyHelper().apply {
        // The helper gets the activity's bitmap; inputBitmap is only used to build the Mat.
        this.sourceBitmap = image
        this.mat = imgMat
        this.mask = mask
        this.scheme = scheme
        this.filterList = filterList
        this.callback = imageCallback
        this.isPreview = false
        this.isFinal = false
    }

    // 执行美化操作
    activity. beautifyHelper?.start()

}
