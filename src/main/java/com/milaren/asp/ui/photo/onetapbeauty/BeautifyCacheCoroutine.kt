/*
 * Stores the selected thumbnail's rendered step bitmap in the shared App.cacheBitmap. It then
 * opens SceneGraphActivity on the main thread with path "cacheBitmap", which points at that field,
 * and finally dismisses the loading dialog.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import android.os.Bundle
import com.milaren.asp.App
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.ActivityNavigator

internal suspend fun ShowOneKeyBeautifyImage8Activity.beautifyCache(
    path: Ref.ObjectRef<String>,
) {
    App.cacheBitmap = App.oneKeyBeautifyFilterManage2?.renderStepAt(thumbnailAdapter.selectedPosition)?.destBitmap
    // A fixed auth code is set before navigating, and the navigator's callback replaces it with
    // path.element.
    App.setAuthCode("0702")

    withContext(Dispatchers.Main) { // 主线程中
        val bundle = Bundle()
        bundle.putString("path", "cacheBitmap")
        ActivityNavigator.startActivity(
            this@beautifyCache,
            SceneGraphActivity::class.java,
            bundle
        ) {
            App.setAuthCode(path.element)
        }
    }

    loadingDialog?.dismiss()
}
