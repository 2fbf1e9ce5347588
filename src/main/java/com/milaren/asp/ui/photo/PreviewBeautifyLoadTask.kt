/*
 * Holds two routes to the scene screen after a login check. beautifyLoad only closes the loading
 * dialog on the main thread. PreviewBeautifyLoadTask resolves the current item's picture the same
 * way the adjust and save helpers do. It then sets an auth code and starts SceneGraphActivity with
 * a "path" extra. A callback restores the auth code from bitmapHolder.
 */
package com.milaren.asp.ui.photo

import android.os.Bundle
import app.imageload.ViewHelpersKt.loadBitmapSync
import navigation.ActivityNavigator
import com.milaren.asp.App
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun beautifyLoad(activity: PreviewOneKeyBeautifyImageV2Activity, authCode: String?) {
    withContext(Dispatchers.Main) {
        activity.loadingDialog?.dismiss()
    }
}

class PreviewBeautifyLoadTask(
    private val activity: PreviewOneKeyBeautifyImageV2Activity,
    private val bitmapHolder: Ref.ObjectRef<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // currentIndex must point inside adapter.data, or this lookup throws.
        val item = activity.adapter.data[activity.currentIndex]
        var bitmap = item.effectBitmap
        if (bitmap == null && item.effectImagePath.length > 0) {
            bitmap = loadBitmapSync(activity, item.effectImagePath, null, null)
        }
        // "cacheBitmap" tells the scene screen to take the image from App.cacheBitmap
        val path = if (bitmap != null) {
            App.cacheBitmap = bitmap
            "cacheBitmap"
        } else {
            // If there is no bitmap, the effect path is passed as is and may be empty.
            item.effectImagePath
        }
        withContext(Dispatchers.Main) {
            App.setAuthCode("0702")
            val bundle = Bundle()
            bundle.putString("path", path)
            // The lambda restores the auth code to the value held in bitmapHolder.element.
            ActivityNavigator.startActivity(activity, SceneGraphActivity::class.java, bundle) {
                App.setAuthCode(bitmapHolder.element)
            }
        }
        // This runs after withContext returns, on whatever dispatcher the calling scope uses.
        activity.loadingDialog?.dismiss()
    }
}
