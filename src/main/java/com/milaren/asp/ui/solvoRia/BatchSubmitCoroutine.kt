package com.milaren.asp.ui.solvoRia

import app.screen.ToastUtil
import java.util.concurrent.CancellationException

/**
 * Items are prepared and submitted one at a time, so the first failure stops the rest of the
 * batch.
 */
internal suspend fun BatchAiRefinementActivity.submitBatch() {
    try {
        for (task in taskList) {
            val prepared = prepareTask(task)
            submitRefinement(prepared.taskId, prepared.payload)
        }
        loadingDialog.dismiss()
        finishBatch()
    } catch (e: CancellationException) {
        loadingDialog.dismiss()
    } catch (e: Throwable) {
        loadingDialog.dismiss()
        ToastUtil.show("批量精修提交失败，请稍后重试")
    } finally {
        // Cleared on success, failure and cancellation alike.
        job = null
    }
}
