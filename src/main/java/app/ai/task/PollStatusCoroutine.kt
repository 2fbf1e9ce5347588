/*
 * Waits 1000 ms while pollCount is at most 60, then 500 ms, and resubmits tasks unless pollCall
 * was cancelled.
 */
package app.ai.task

import android.util.Log
import kotlinx.coroutines.delay

suspend fun AiDrawTaskPoller.pollStatusCoroutine(){
    if (this.pollCount <= 60) {
        delay(1000)
    } else {
        delay(500)
    }
    if (this.pollCall?.isCanceled() == true){
        Log.i("callTasksStatusQuery","onFailure - launch")
    }else{
        AiDrawTaskPoller.submitTasks(this)
    }
}
