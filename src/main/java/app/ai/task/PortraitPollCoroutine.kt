/*
 * Same pacing: a pollCount of 60 waits 1000 ms and 61 waits 500 ms; a cancelled pollCall silently
 * stops resubmission.
 */
package app.ai.task

import kotlinx.coroutines.delay

suspend fun CredentialPollingState.portraitPollCoroutine(){
    if (this.pollCount <= 60) {
        delay(1000)
    } else {
        delay(500)
    }
    if (this.pollCall?.isCanceled() == true){
        return
    }else{
        CredentialPollingState.submitTasks(this)
    }
}
