package com.milaren.asp.ui.user

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 200 ms, then clicks the WeChat button as if the user had tapped it.
 */
suspend fun LoginActivity.wechatLoginDelayed() {
    delay(200)
    // this should use Main Dispatcher
    withContext(Dispatchers.Main) {
        // performClick touches the view, so it has to run on the main thread.
        binding.ivWechat.performClick()
    }
}

/**
 * Starts [wechatLoginDelayed] on an IO coroutine scope without waiting,
 * for Java callers (the consent dialog listeners).
 */
fun LoginActivity.launchWechatLoginDelayed() {
    CoroutineScope(Dispatchers.IO).launch { wechatLoginDelayed() }
}
