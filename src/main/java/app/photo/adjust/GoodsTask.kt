/*
 * Resets the fragment stack and loads the goods foreground image, then either dismisses loading
 * with an error toast or stores a preview copy and hands a converted Mat to applyGoods.
 */
package app.photo.adjust

import android.graphics.Bitmap
import app.imageload.loadBitmapSync
import app.screen.ToastUtil
import com.milaren.asp.bean.ResourceValue
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import imageconvert.ImageConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 商品编辑
 */
suspend fun PhotoAdjustActivity.runGoodsTask(goods: ResourceValue) {
    fragmentStackManager.reset()//重置
    // A missing fgImage also yields null, taking the failure path.
    val bitmap = goods.fgImage?.let { loadBitmapSync(hostActivity(), it.resUrl, null) }
    if (bitmap == null) {
        withContext(Dispatchers.Main) {
            loadingDialog.dismiss()
            ToastUtil.show("请求失败,请稍后再试")
        }
        return
    }
    previewBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    val rgbMat = ImageConverter.bitmapToMat(2, bitmap)
    applyGoods(
        goods = goods,
        rgbMat = rgbMat
    )
}
