package com.milaren.asp.ui.photo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits briefly, then hides the progress indicator on the main thread.
internal suspend fun blurBackgroundTask(activity: PhotoAdjustActivity) {
    // The 300 ms pause runs on the caller's dispatcher; only the hide call switches to Main.
    delay(300)
    withContext(Dispatchers.Main) {
        blurBackgroundUiTask(activity)
    }
}
