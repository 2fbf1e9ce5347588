/*
 * After a two-second pause, logs the attempt count and calls submitTasks on the main dispatcher;
 * nothing here checks for cancellation.
 */
package app.ai.task

import com.milaren.asp.utils.qiniu.IxlaLorGenerateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger2

suspend fun IxlaLorGenerateUtils.ixlaLorPollCoroutine(){
    delay(2000)
    withContext(Dispatchers.Main) {
        Logger2.debug { "IxlaLorGenerateUtils pollStatus ${this@ixlaLorPollCoroutine.attempts}" }
        this@ixlaLorPollCoroutine.submitTasks()
    }
}
