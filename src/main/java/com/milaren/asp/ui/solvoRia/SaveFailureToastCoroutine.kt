/*
 * Shows the image-save failure toast; SaveSingleResultCoroutine runs it on the main dispatcher.
 */
package com.milaren.asp.ui.solvoRia

import app.screen.ToastUtil

class SaveFailureToastCoroutine : Function0<Unit> {
    override fun invoke() {
        ToastUtil.show("图片保存失败")
    }
}
