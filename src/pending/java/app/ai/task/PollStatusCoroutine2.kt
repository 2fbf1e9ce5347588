/*
 * After a 500 ms delay, stops if the owner's existing statusCall reports S() true; otherwise it
 * resubmits the owner's tasks on the main dispatcher.
 */
package app.ai.task

import logging.Logger2
import com.milaren.asp.utils.qiniu.RemoveBgUtilsNewV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun pollStatusSuspend(owner: RemoveBgUtilsNewV2) {
    delay(500)
    val existing = owner.statusCall
    if (existing != null && existing.S()) {
        Logger2.log("onFailure - launch", "callTasksStatusQuery")
        return
    }
    withContext(Dispatchers.Main) {
        owner.submitTasks()
    }
}
