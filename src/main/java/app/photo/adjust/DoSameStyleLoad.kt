/*
 * Loads the style's background from bean.backUrl on the calling coroutine, then applies it on the
 * main thread.
 */
package app.photo.adjust

import android.graphics.Bitmap
import com.milaren.asp.bean.ResourceValue
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.imageload.loadBitmapSync

suspend fun PhotoAdjustActivity.doSameStyleLoad(
    bean: ResourceValue?,
) {
    var styleImg: Bitmap? = null
    // A null bean throws here.
    styleImg = loadBitmapSync(hostActivity(), bean!!.backUrl, null, null)
    withContext(Dispatchers.Main) {
        doSameStyleApply(styleImg, bean)
    }
}
