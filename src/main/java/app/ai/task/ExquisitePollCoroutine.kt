/*
 * Waits two seconds, then asks PollingImageTask to query this task's status again on the main
 * dispatcher, unless its pendingCall was cancelled, in which case it only logs.
 * ExquisitePollCoroutine wraps that suspend function as a (scope, continuation) function for a
 * launch site, storing only the task.
 */
package app.ai.task

import com.milaren.asp.utils.qiniu.PollingImageTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun PollingImageTask.exquisitePollCoroutine(){
    delay(2000)
    if (this.pendingCall?.isCanceled() == true){
        Logger2.log("onFailure - launch","callTasksStatusQuery")
    }else{
        withContext(Dispatchers.Main) {
            PollingImageTask.requestTaskStatus(this@exquisitePollCoroutine)
        }
    }
}

/** [exquisitePollCoroutine] of a task as the coroutine body that PollingImageTask launches. */
class ExquisitePollCoroutine(
    private val task: PollingImageTask,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Runs the body with the caller's continuation and returns the suspension marker while the
     * body is suspended.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { task.exquisitePollCoroutine() }.startCoroutineUninterceptedOrReturn(completion)
}
