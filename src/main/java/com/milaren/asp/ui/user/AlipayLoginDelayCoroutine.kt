package com.milaren.asp.ui.user

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 200 ms, then clicks the Alipay button as if the user had tapped it.
 */
suspend fun LoginActivity.alipayLoginDelayed() {
    delay(200)
    // this should use Main Dispatcher
    withContext(Dispatchers.Main) {
        // performClick touches the view, so it has to run on the main thread.
        binding.ivAlipay.performClick()
    }
}

/**
 * Starts [alipayLoginDelayed] on an IO coroutine scope without waiting,
 * for Java callers (the consent dialog listeners).
 */
fun LoginActivity.launchAlipayLoginDelayed() {
    CoroutineScope(Dispatchers.IO).launch { alipayLoginDelayed() }
}
