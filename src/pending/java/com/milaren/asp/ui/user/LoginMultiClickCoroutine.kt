package com.milaren.asp.ui.user

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Retries the login after 200 ms, giving the UI time to settle first, then calls the view model on
 * the main thread.
 */
suspend fun LoginActivity.loginMultiClick(view: View) {
    delay(200)
    // this should use Main Dispatcher
    withContext(Dispatchers.Main) {
        viewModel.onLoginClick(view)
    }
}
