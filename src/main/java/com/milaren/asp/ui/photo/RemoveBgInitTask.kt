package com.milaren.asp.ui.photo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Makes goBack run on the main thread whatever dispatcher calls this.
 */
internal suspend fun removeBgInitTask(viewModel: PhotoAdjustViewModel) {
    withContext(Dispatchers.Main) {
        removeBgInitCallbackTask(viewModel)
    }
}

/**
 * Starts removeBgInitTask in a new IO scope of its own (not tied to a lifecycle), for Java callers.
 */
fun launchRemoveBgInitTask(viewModel: PhotoAdjustViewModel) {
    CoroutineScope(Dispatchers.IO).launch { removeBgInitTask(viewModel) }
}
