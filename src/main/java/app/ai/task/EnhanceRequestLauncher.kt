/*
 * Turns a task id into a running enhancement job. It stores the id on the shared beautify task and
 * builds a save-photo dialog bound to the finish callback. It then hands the dialog and both
 * callbacks to a removal-enhance coroutine.
 */
package app.ai.task

import androidx.lifecycle.lifecycleScope
import app.dialog.SavePhotoDialog
import com.easy.core.AppConfig
import ui.base.BaseActivity
import com.milaren.asp.response.TasksStatusQueryData
import com.milaren.asp.utils.qiniu.OneKeyBeautifyTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnhanceRequestLauncher(
    private val oneKeyBeautifyTask: OneKeyBeautifyTask,
    private val onResult:(
        highLevel: TasksStatusQueryData,
        matting: TasksStatusQueryData,
    )-> Unit,
    private val onFinished:()-> Unit,
) : (String) -> Unit {

    override operator fun invoke(taskId: String) {
        oneKeyBeautifyTask.taskId =  taskId
        // The cast throws if the top activity is not a BaseActivity. That activity's
        // lifecycleScope cancels the IO job when the activity is destroyed.
        val activity = AppConfig.instance.getTopActivity() as BaseActivity
        val dialog =   SavePhotoDialog(onFinished, onConfirm = null)

        activity.lifecycleScope.launch(Dispatchers.IO) {
            RemovalEnhanceCoroutine(dialog, oneKeyBeautifyTask, taskId, onFinished, onResult).invoke(
            )
        }
    }

}
