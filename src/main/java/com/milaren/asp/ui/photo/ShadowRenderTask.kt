/*
 * Starts shadow editing on the main thread. If the image Mat already has transparency, it is
 * cropped to the subject and shown in the body view in edit mode. The original image is hidden,
 * and shadow parameters are applied to a clone. Otherwise the loading dialog is shown and the
 * bitmap is sent for background removal, whose result goes to CutoutResultCallback.
 */
package com.milaren.asp.ui.photo

import android.view.View
import com.fenvirex.rjopencvlibrary.RJOpenCV
import com.milaren.asp.App
import com.milaren.asp.ui.photo.view.BodyView
import com.milaren.asp.utils.qiniu.RemoveBgUtilsNewV2
import app.dialog.ResponseUtils
import app.featureusage.BitmapUtil
import app.photo.adjust.JewelryFilterType
import app.ui.menu.ShadowMenuFragment
import imageconvert.ImageConverter
import kotlin.jvm.internal.Ref
import org.opencv.core.Mat

internal fun renderShadowTask(
    activity: PhotoAdjustActivity,
    add: Boolean,
    matS: Ref.ObjectRef<Mat>,
    menu: Ref.ObjectRef<ShadowMenuFragment>
) {
    activity.viewModel.resetZoomView()
    if (add && ResponseUtils.isAuthCodeValid(App, "0422")) {
    } else {
        val mat = matS.element!!
        if (BitmapUtil.isTransparent(mat)) {
            val matX = mat.clone()
            val matY = Mat()
            // Fills matX with the cropped subject and returns the height that setImageView
            // requires to be non-null.
            val shadowHeight = RJOpenCV.cropPngRemoveBg(mat, matX, matY)
            var bitmap = ImageConverter.matToBitmap(matX)

            //设置主体
            activity.binding.bodyView.apply {
                this.setImageView(bitmap, shadowHeight!!)
                operateType = BodyView.OperateType.EDIT
                visibility = View.VISIBLE
                activity.viewModel.viewModel?.cacheHeight = this.bodyBottomY
            }


            //隐藏原图片
            activity.binding.im1.visibility = View.INVISIBLE

            //释放opencv
            matX.release()
            matY.release()
            //处理阴影
            activity.applyShadowParams(menu.element.shadowParams, mat.clone())
        } else {
            activity.loadingDialog.show()
            val removeBgManager = RemoveBgUtilsNewV2()
            removeBgManager.showLoading = false
            removeBgManager.resultCallback =
                CutoutResultCallback(matS, activity, menu)
            removeBgManager.errorCallback = ShadowErrorHandler(activity)
            val bitmap = ImageConverter.matToBitmap(mat)
            removeBgManager.removeBackground(bitmap, JewelryFilterType.jewelry)
        }
    }
}
