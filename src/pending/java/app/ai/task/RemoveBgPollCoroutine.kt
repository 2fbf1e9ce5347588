/*
 * Runs one background-removal polling step. It waits 500 ms, stops if the remover's status call
 * was canceled, and otherwise resubmits the tasks on the main thread, passing false.
 */
package app.ai.task

import com.milaren.asp.utils.qiniu.RemoveBgManagerV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger2

class RemoveBgPollCoroutine(private val remover: RemoveBgManagerV2) {
    suspend operator fun invoke() {
        delay(500)
        remover.statusCall?.let {
            if(it.isCanceled) {
                Logger2.h("onFailure - launch", "callTasksStatusQuery")
                return
            }
        }
        withContext(Dispatchers.Main){
            remover.submitTasks(false, )
        }
    }
}
