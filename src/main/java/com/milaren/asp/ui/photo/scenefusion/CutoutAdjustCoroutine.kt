/*
 * Decodes the cutout result off the main thread and stops with a toast if that yields null.
 * Otherwise it may switch the activity's product type by enum name, then logs the outcome and
 * shows the bitmap.
 */
package com.milaren.asp.ui.photo.scenefusion

import app.photo.adjust.JewelryFilterType
import app.imageload.ViewHelpersKt.loadBitmapSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import app.screen.ToastUtil

internal suspend fun receiveCutoutAdjust(
    pathType: String?,
    activity: SceneGraphActivity,
    resultPath: String,
) {
    val bitmap = withContext(Dispatchers.IO) {
        loadBitmapSync(activity, resultPath, null, null)
    }

    if (bitmap == null) {
        ToastUtil.show("图片读取失败")
        return
    }

    // A null pathType skips the lookup and keeps the current type.
    if (pathType != null) {
        try {
            activity.productType = JewelryFilterType.valueOf(pathType)
        } catch (e: Throwable) {
            // an unknown type name keeps the current type
        }
    }

    Logger2.log("cutout-adjust") {
        "sceneGraph receive cutout adjust result path=$resultPath type=$pathType currentType=${activity.productType}"
    }
    activity.showCutoutResult(bitmap)
}
