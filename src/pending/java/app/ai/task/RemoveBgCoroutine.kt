package app.ai.task

import app.imageload.loadBitmapSync
import app.photo.adjust.JewelryFilterType
import com.easy.core.AppConfig
import com.milaren.asp.utils.qiniu.RemoveBgUtilsNewV2

/**
 * Loads the bitmap synchronously and hands it to the owner; both the app config instance and its
 * top activity must be non-null or this throws.
 */
suspend fun runRemoveBg(filePath: String, owner: RemoveBgUtilsNewV2, callback: JewelryFilterType) {
    var activity = AppConfig.getInstance()!!.topActivity!!
    val bitmap = loadBitmapSync(activity, filePath, null, null)
    owner.removeBackground(bitmap, callback)
}
