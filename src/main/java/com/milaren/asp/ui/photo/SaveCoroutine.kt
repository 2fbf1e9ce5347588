/*
 * Prepares the current preview item for the adjust screen, with saving set by configuration. The
 * picture comes from the item's bitmap, or is loaded from the effect path. Without one, a path is
 * passed instead. The adjust screen then opens on the main thread.
 */
package com.milaren.asp.ui.photo

import com.milaren.asp.App

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import model.AdjustParams
import config.AppConfig
import app.imageload.ViewHelpersKt.loadBitmapSync

/** 取当前图片（无位图时按地址加载），再回到主线程打开调整页。 */
internal suspend fun saveItem(activity: PreviewOneKeyBeautifyImageV2Activity) {
    val item = activity.adapter.data[activity.currentIndex]
    val sourceBitmap =
        item.effectBitmap ?: (if (item.effectImagePath.isNotEmpty()) loadBitmapSync(
            activity, item.effectImagePath, null, null
        ) else null)
    val params = AdjustParams().apply {
        if (sourceBitmap != null) {
            App.cacheBitmap = sourceBitmap
            path = "cacheBitmap"
        } else {
            // Without a bitmap the effect path is preferred. For example, an effect path of ""
            // with a source of "/a.jpg" gives "/a.jpg".
            path = item.effectImagePath.ifEmpty { item.srcImagePath }
        }
        categoryCode = "0205"
    }

    withContext(Dispatchers.Main) {
        saveFinish(activity, params)
    }
}

private fun saveFinish(activity: PreviewOneKeyBeautifyImageV2Activity, params: AdjustParams) {
    activity.loadingDialog!!.dismiss()
    // Saving is requested unless AppConfig.isSaveSkipped is true.
    params.isNeedSave = !AppConfig.isSaveSkipped
    PhotoAdjustActivity.start(
        activity,
        params,
        -1
    )
}
