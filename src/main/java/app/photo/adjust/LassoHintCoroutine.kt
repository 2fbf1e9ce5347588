/*
 * Waits three seconds, then hides the lasso hint popup on the activity's binding.
 */
package app.photo.adjust

import androidx.core.view.isVisible
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlinx.coroutines.delay

suspend fun lassoHintCoroutine(activity: PhotoAdjustActivity) {
    delay(3000)
    activity.binding.clPopupLassoHint.isVisible = false
}
