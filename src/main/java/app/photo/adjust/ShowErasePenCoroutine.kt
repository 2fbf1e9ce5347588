/*
 * After a 200 ms delay, brush display is turned on and the mask image is shown only when the
 * feature check passes.
 */
package app.photo.adjust

import android.view.View
import app.authority.FindAuthorityRepository
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 橡皮及画笔显示的协程
 * @param activity PhotoAdjustActivity
 * @return Unit
 */
suspend fun showErasePenCoroutine(activity: PhotoAdjustActivity) {
    delay(200)
    withContext(Dispatchers.Main) {
        // Hiding first means the mask ends up gone whenever the check fails, whatever its earlier
        // state.
        activity.binding.imMask.visibility = View.GONE

        activity.binding.viewBrush.setShowBrush(true)
        if (FindAuthorityRepository.canUseFeature("0407")) {
            activity.binding.imMask.visibility = View.VISIBLE
        }
    }
}
