/*
 * Suspends for one second, then switches to the main dispatcher so the activity's preview update
 * runs on the UI thread.
 */
package app.camera.filter

import com.milaren.asp.ui.pat.MultiplePatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun lightBoxInitCoroutine(activity: MultiplePatActivity) {
    delay(1000)
    withContext(Dispatchers.Main) {
        activity.updatePreview()
    }
}
