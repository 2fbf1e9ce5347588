/*
 * Polls BackgroundTaskRepository.getApiTaskNum every three seconds while the coroutine scope stays
 * active, and logs each Boolean result or failure. The query gets the raw continuation, so
 * getApiTaskNum either returns the value at once or returns the suspension marker and resumes the
 * continuation later. StartTaskCoroutine wraps this loop as a function object that starts it with
 * a caller-supplied completion.
 */
package app.task.request

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun CoroutineScope.startTask(viewModel: BackgroundTaskRepository) {
    while (isActive) {
        try {
            val bool = suspendCoroutineUninterceptedOrReturn<Boolean> { BackgroundTaskRepository.getApiTaskNum(viewModel, it) }
            Log.d("VM", "查询结果: $bool")
        } catch (e: Exception) {
            Log.e("VM", "查询失败: ${e.message}")
        }
        delay(3000) // 每 3 秒查一次
    }
}

/** The polling loop of [startTask] as the coroutine body that MainActivity launches in the view model scope. */
class StartTaskCoroutine(
    private val viewModel: BackgroundTaskRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Runs the loop without dispatcher interception and returns either the suspension marker or
     * the finished result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { scope.startTask(viewModel) }.startCoroutineUninterceptedOrReturn(completion)
}
