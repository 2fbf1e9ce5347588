package com.milaren.asp.ui.user

import kotlinx.coroutines.Dispatchers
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
