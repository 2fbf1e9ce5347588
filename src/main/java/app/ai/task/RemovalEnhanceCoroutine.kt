package app.ai.task

import app.dialog.SavePhotoDialog
import com.milaren.asp.bean.OneKeyRequest
import com.milaren.asp.response.TasksStatusQueryData
import com.milaren.asp.utils.qiniu.OneKeyBeautifyTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The body [EnhanceRequestLauncher] launches for the uploaded picture [url]: asks for its removal
 * + enhance tasks (OneKeyBeautifyTask.oneKeyRemovalEnhance) and follows the pair it answers
 * ([OneKeyRequest]) through [OneKeyEnhanceCoroutine]; a failed ask, or one answered without its
 * pair (on the main thread), ends through [onFinished]. The launcher's dialog is not shown here.
 */
class RemovalEnhanceCoroutine(
    @Suppress("UNUSED_PARAMETER") dialog: SavePhotoDialog,
    private val task: OneKeyBeautifyTask,
    private val url: String,
    private val onFinished: () -> Unit,
    private val onResult: (highLevel: TasksStatusQueryData, matting: TasksStatusQueryData) -> Unit,
) {
    suspend operator fun invoke() {
        task.oneKeyRemovalEnhance(onFinished, url) { data ->
            val request = data as OneKeyRequest?
            if (request == null) {
                withContext(Dispatchers.Main) { onFinished() }
            } else {
                coroutineScope { with(OneKeyEnhanceCoroutine(task, request, onFinished, onResult)) { invoke() } }
            }
        }
    }
}
