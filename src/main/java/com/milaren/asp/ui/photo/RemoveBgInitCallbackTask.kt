/*
 * Calls the view model's goBack; removeBgInitTask runs it on the main dispatcher.
 */
package com.milaren.asp.ui.photo

internal fun removeBgInitCallbackTask(viewModel: PhotoAdjustViewModel) {
    viewModel.goBack()
}
