package com.milaren.asp.ui.photo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes goBack run on the main thread whatever dispatcher calls this.
 */
internal suspend fun removeBgInitTask(viewModel: PhotoAdjustViewModel) {
    withContext(Dispatchers.Main) {
        removeBgInitCallbackTask(viewModel)
    }
}
