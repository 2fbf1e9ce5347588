/*
 * Waits 300 milliseconds, then runs the activity's selection-change handling for this activity on
 * the main thread.
 */
package app.photo.adjust

import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SelectBlurBackgroundCoroutine(private val activity: PhotoAdjustActivity) {
    suspend fun selectBlurBackground() {
        delay(300L)
        withContext(Dispatchers.Main) {
            PhotoAdjustActivity.handleSelectionChanged(activity)
        }
    }
}
