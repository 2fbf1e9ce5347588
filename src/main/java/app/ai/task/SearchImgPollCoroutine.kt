/*
 * Runs one polling step for an AIGC task poller. It waits a time set by the poller's retry count
 * and then, unless the poller's pending call was canceled, asks the poller to query the task
 * status.
 */
package app.ai.task

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SearchImgPollCoroutine(
    private val owner: AigcTaskPoller,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        // Interval: 1 s for the first 60 retries, 500 ms afterwards
        if (owner.retryCount <= 60) {
            delay(1000)
        } else {
            delay(500)
        }

        // A canceled call ends polling here with no further status query.
        if (owner.pollCall?.isCanceled() == true) return
        AigcTaskPoller.queryStatus(owner)

    }
}
