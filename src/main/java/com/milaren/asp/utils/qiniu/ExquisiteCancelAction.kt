/*
 * Closes the exquisite-smoothing loading dialog in one of two ways chosen by its showCancel flag.
 */
package com.milaren.asp.utils.qiniu

import com.easy.core.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.dialog.LoadingTipDialog
import app.ai.task.ExquisiteFailureCoroutine
import ui.base.BaseActivity

/**
 * 精致抹平加载框的关闭操作
 * */
@Suppress("UNCHECKED_CAST")
class ExquisiteCancelAction(
    private val dialog: LoadingTipDialog,
    private val task: PollingImageTask,
) : () -> Unit {
    override fun invoke() {
        // When the dialog shows a cancel option, only the task and its pending call are cancelled
        // and the page stays open.
        if (dialog.showCancel) {
            task.cancelled = true
            task.pendingCall?.cancel()
        } else {
            task.onDismiss?.invoke()

            // Otherwise the failure request is launched on GlobalScope only when the top activity
            // is a BaseActivity, then the task is cancelled and the top activity finished.
            if (AppConfig.Instance.getInstance().topActivity is BaseActivity) {
                GlobalScope.launch(Dispatchers.IO,
                    block = ExquisiteLaunchRequest(
                        newTask = ExquisiteFailureCoroutine(null) as suspend (Throwable) -> Unit,
                        switcher = task)
                )
            }

            task.cancelled = true
            task.pendingCall?.cancel()
            AppConfig.Instance.getInstance().topActivity?.finish()
        }
    }
}
