/*
 * On failure, resets the activity's movingToBackground flag, refreshes the bottom bar, dismisses
 * the loading dialog and shows an error toast.
 */
package com.milaren.asp.ui.solvoRia

import app.screen.ToastUtil

class MoveToBackgroundErrorCoroutine(private val activity: AIChatActivity) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        activity.movingToBackground = false
        activity.updateBottomBar()
        activity.loadingDialog.dismiss()
        ToastUtil.show("后台任务状态更新失败")
    }
}
