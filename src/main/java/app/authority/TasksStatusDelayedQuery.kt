/*
 * Waits two seconds in the calling coroutine, then calls FeatureTaskRequest.requestTasks with the
 * stored repository, key and value on the main dispatcher.
 */
package app.authority

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TasksStatusDelayedQuery(
    private val repository: FeatureTaskRequest,
    private val taskKey: String,
    private val taskValue: String
) {
    suspend fun run() {
        delay(2000)
        withContext(Dispatchers.Main) {
            FeatureTaskRequest.requestTasks(
                repository,
                taskKey,
                taskValue
            )
        }
    }
}
