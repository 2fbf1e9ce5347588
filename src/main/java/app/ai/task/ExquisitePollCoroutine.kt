package app.ai.task

import com.milaren.asp.utils.qiniu.PollingImageTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger2

suspend fun PollingImageTask.exquisitePollCoroutine(){
    // Fixed 2000 ms between status polls.
    delay(2000)
    if (this.pendingCall?.isCanceled() == true){
        Logger2.log("onFailure - launch","callTasksStatusQuery")
    }else{
        // The status request runs on the main thread.
        withContext(Dispatchers.Main) {
            PollingImageTask.requestTaskStatus(this@exquisitePollCoroutine)
        }
    }
}
