/*
 * Suspends for 300 ms, then switches to the main dispatcher to run an empty block.
 */
package app.photo.adjust

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 初始化监听器的协程
 * @return Unit
 */
suspend fun initListenerCoroutine() {
    delay(300)
    withContext(Dispatchers.Main) {
    }


}
