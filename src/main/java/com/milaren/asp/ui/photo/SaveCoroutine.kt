package com.milaren.asp.ui.photo

import com.milaren.asp.App

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import model.AdjustParams
import state.AppState
import app.imageload.loadBitmapSync

/** 取当前图片（无位图时按地址加载），再回到主线程打开调整页。 */
internal suspend fun saveItem(activity: PreviewOneKeyBeautifyImageV2Activity) {
    // Assumes currentIndex is inside the adapter data, or this throws.
    val item = activity.adapter.data[activity.currentIndex]
    // An existing bitmap comes first. A non-empty url is loaded synchronously, which can block
    // this coroutine. With neither, the value is null.
    val sourceBitmap =
        item.bitmap ?: (if (item.url.isNotEmpty()) loadBitmapSync(
            activity.hostActivity, item.url, null
        ) else null)
    val params = AdjustParams().apply {
        if (sourceBitmap != null) {
            // Large bitmaps go through the App.cacheBitmap field and the "cacheBitmap" marker, not
            // through params.
            App.cacheBitmap = sourceBitmap
            imageSource = "cacheBitmap"
        } else {
            // With no bitmap, the url is used, or the path when the url is empty.
            imageSource = item.url.ifEmpty { item.path }
        }
        sceneCode = "0205"
    }

    withContext(Dispatchers.Main) {
        saveFinish(activity, params)
    }
}

private fun saveFinish(activity: PreviewOneKeyBeautifyImageV2Activity, params: AdjustParams) {
    // The !! assumes the dialog still exists on the main thread after the load.
    activity.loadingDialog!!.dismiss()
    // The restriction flag follows AppState.enabled, inverted.
    params.restricted = !AppState.enabled
    PhotoAdjustActivity.start(
        activity.hostActivity,
        params,
        -1
    )
}
