package com.milaren.asp.ui.user

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

/**
 * Starts [loginMultiClick] on a Default coroutine scope without waiting,
 * for Java callers (the privacy dialog listener).
 */
fun LoginActivity.launchLoginMultiClick(view: View) {
    CoroutineScope(Dispatchers.Default).launch { loginMultiClick(view) }
}
