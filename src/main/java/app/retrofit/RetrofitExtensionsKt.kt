/*
 * Always suspends the caller and rethrows the exception from a task on Dispatchers.Default,
 * resumed through the continuation's own interceptor, so the throw never happens synchronously.
 */
package app.retrofit

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

suspend fun suspendAndThrow(exception: Exception): Unit = suspendCoroutineUninterceptedOrReturn {
    //挂起后在 Default 调度器中以异常恢复协程
    Dispatchers.Default.dispatch(it.context, Runnable {
        it.intercepted().resumeWithException(exception)
    })
    COROUTINE_SUSPENDED
}
