/*
 * Runs after saving and first closes the loading dialog. With nothing saved it shows a toast; in
 * mode 4 it shows a confirm dialog that back cannot dismiss and that finishes the activity;
 * otherwise it shows a success dialog.
 */
package com.milaren.asp.ui.cutout

import app.crop.BeanDeductDialog
import app.crop.SaveSuccessDialog
import app.screen.ToastUtil
import kotlin.jvm.internal.Ref.IntRef

class SaveResultCoroutine(
    private val activity: BatchCutoutActivity,
    private val count: IntRef,
    private val mode: Int
) {

    fun run() {
        activity.loadingDialog.dismiss()
        if (count.element == 0) {
            ToastUtil.show("没有可保存的图片")
            return
        }

        if (mode == 4) {
            val dialog = BeanDeductDialog()
            dialog.dismissOnBack = false
            dialog.onConfirm = FinishAction(activity)
            dialog.showDialog(activity.supportFragmentManager)
            return
        }

        SaveSuccessDialog().showDialog(activity.supportFragmentManager)
    }
}
