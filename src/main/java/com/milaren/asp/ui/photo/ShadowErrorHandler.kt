/*
 * Background-removal error callback that toasts a cutout failure and closes the loading dialog.
 */
package com.milaren.asp.ui.photo

import app.screen.ToastUtil

class ShadowErrorHandler(private val activity: PhotoAdjustActivity) : (String?) -> Unit {
    override fun invoke(msg: String?) {
        ToastUtil.show("抠图失败")
        activity.loadingDialog.dismiss()
    }
}
