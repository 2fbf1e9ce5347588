/*
 * Performs one delayed step of photo-beauty polling. After two seconds it stops if the uploader's
 * pending request was canceled; otherwise it submits the uploader's task again. It can also be
 * started as a coroutine body through the scope-and-continuation invoke.
 */
package app.ai.task

import android.util.Log
import com.milaren.asp.utils.qiniu.PhotoBeautyTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class UploadBeautifyPollCoroutine(
    private val uploader: PhotoBeautyTask,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)
    suspend operator fun invoke() {
        delay(2000L)
        // A null pending request does not block the resubmit.
        uploader.pendingRequest?.let {
            if (it.isCanceled()) {
                Log.i("callTasksStatusQuery", "onFailure - launch");
                return
            }
        }
        PhotoBeautyTask.submitTask(uploader)
    }
}
