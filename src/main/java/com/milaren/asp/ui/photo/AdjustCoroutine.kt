package com.milaren.asp.ui.photo

import com.milaren.asp.App

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import model.AdjustParams
import app.imageload.loadBitmapSync

/** 取当前图片（无位图时按地址加载），再回到主线程打开调整页。 */
internal suspend fun adjustItem(activity: PreviewOneKeyBeautifyImageV2Activity) {
    // Assumes currentIndex is inside the adapter data, or this throws.
    val item = activity.adapter.data[activity.currentIndex]
    val params = AdjustParams()
    val bitmap =
        item.bitmap ?: (if (item.url.isNotEmpty()) loadBitmapSync(
            activity.hostActivity,
            item.url,
            null
        ) else null)
    // A loaded bitmap is handed over through App.cacheBitmap.
    if (bitmap != null) {
        App.cacheBitmap = bitmap
        params.imageSource = "cacheBitmap"
    } else {
        // Unlike saveItem, the fallback is always path, even when the url failed to load.
        params.imageSource = item.path
    }
    params.sceneCode = "0405"
    withContext(Dispatchers.Main) {
        adjustFinish(activity, params)
    }
}

private fun adjustFinish(activity: PreviewOneKeyBeautifyImageV2Activity, params: AdjustParams) {
    activity.loadingDialog!!.dismiss()
    // This entry never marks the params as restricted.
    params.restricted = false
    PhotoAdjustActivity.start(
        activity.hostActivity,
        params,
        -1
    )
}
