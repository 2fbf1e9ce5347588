package app.task.request

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls until the scope is cancelled; a failed query is logged and the loop keeps going.
 */
suspend fun CoroutineScope.startTask(viewModel: BackgroundTasksViewModel) {
    while (isActive) {
        try {
            val bool = viewModel.getApiTaskNum()
            Log.d("VM", "查询结果: $bool")
        } catch (e: Exception) {
            Log.e("VM", "查询失败: ${e.message}")
        }
        // Waits 3000 ms between queries, so each round takes at least 3 seconds.
        delay(3000) // 每 3 秒查一次
    }
}
