/*
 * Prepares the current preview item for the adjust screen and opens it without saving. It takes
 * the item's effect bitmap, or loads one from the effect path when that path is non-empty. A
 * bitmap is handed over through App.cacheBitmap, otherwise the source path is used. The dialog is
 * then dismissed on the main thread.
 */
package com.milaren.asp.ui.photo

import com.milaren.asp.App

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import model.AdjustParams
import app.imageload.ViewHelpersKt.loadBitmapSync

/** 取当前图片（无位图时按地址加载），再回到主线程打开调整页。 */
internal suspend fun adjustItem(activity: PreviewOneKeyBeautifyImageV2Activity) {
    val item = activity.adapter.data[activity.currentIndex]
    val params = AdjustParams()
    val bitmap =
        item.effectBitmap ?: (if (item.effectImagePath.isNotEmpty()) loadBitmapSync(
            activity,
            item.effectImagePath,
            null, null
        ) else null)
    // Without a bitmap the source path is used, not the effect path. Passing the marker
    // "cacheBitmap" as the path means the receiver has to read App.cacheBitmap.
    if (bitmap != null) {
        App.cacheBitmap = bitmap
        params.path = "cacheBitmap"
    } else {
        params.path = item.srcImagePath
    }
    params.categoryCode = "0405"
    withContext(Dispatchers.Main) {
        adjustFinish(activity, params)
    }
}

private fun adjustFinish(activity: PreviewOneKeyBeautifyImageV2Activity, params: AdjustParams) {
    activity.loadingDialog!!.dismiss()
    // The adjust screen is never asked to save here, unlike saveFinish.
    params.isNeedSave = false
    PhotoAdjustActivity.start(
        activity,
        params,
        -1
    )
}
