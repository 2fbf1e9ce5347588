package app.ai.task

import com.milaren.asp.utils.qiniu.ErasePenUpload
import kotlinx.coroutines.delay

class ErasePenStatusCoroutine(
    private val uploader: ErasePenUpload,
    private val taskId: String,
    private val taskIds: MutableList<Int>
) {

    suspend operator fun invoke() {
        // Waits 3 s before querying the status for this task id and its sub-task ids.
        delay(3000)
        ErasePenUpload.uploadTasks(uploader, taskId, taskIds)
    }
}
