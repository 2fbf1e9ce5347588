/*
 * Waits three seconds, then asks the erase-pen uploader to upload tasks for the given id and id
 * list. It can be called directly as a suspend operator or started as a coroutine body from a
 * scope and continuation.
 */
package app.ai.task

import com.milaren.asp.utils.qiniu.ErasePenUpload
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ErasePenStatusCoroutine(
    private val uploader: ErasePenUpload,
    private val taskId: String,
    private val taskIds: MutableList<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        delay(3000)
        ErasePenUpload.uploadTasks(uploader, taskId, taskIds)
    }
}
