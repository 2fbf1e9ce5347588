/*
 * Dismisses the loading dialog, then shows a toast; called on the main dispatcher.
 */
package com.milaren.asp.ui.photo

import app.screen.ToastUtil

internal fun shadowBackgroundFailureTask(activity: PhotoAdjustActivity) {
    activity.loadingDialog.dismiss()
    ToastUtil.show("背景分离失败")
}
