/*
 * Waits one second, then refreshes the preview on the main thread through showBackgroundMain.
 */
package app.photo.adjust

import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PhotoAdjustActivity.showBackgroundDelay() {
    delay(1000)
    withContext(Dispatchers.Main) {
        showBackgroundMain()

    }
}
