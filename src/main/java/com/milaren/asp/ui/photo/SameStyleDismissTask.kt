/*
 * Reports a failed element image download and closes the loading dialog.
 */
package com.milaren.asp.ui.photo

import app.screen.ToastUtil

internal fun sameStyleDismissTask(activity: PhotoAdjustActivity) {
    ToastUtil.show("元素图片下载失败")
    activity.loadingDialog?.dismiss()
}
