package app.ai.task

import kotlinx.coroutines.delay

class SearchImgPollCoroutine(private val owner: AigcTaskPoller) {

    suspend operator fun invoke() {
        // Interval: 1 s for the first 60 retries, 500 ms afterwards
        if (owner.retryCount <= 60) {
            delay(1000)
        } else {
            delay(500)
        }

        // A cancelled poll call stops the chain before another status query is sent.
        if (owner.pollCall?.isCanceled() == true) return
        AigcTaskPoller.queryStatus(owner)

    }
}
