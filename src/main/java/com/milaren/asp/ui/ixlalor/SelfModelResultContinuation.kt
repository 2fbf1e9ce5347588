/*
 * Applies a parsed self-model upload response on the activity. Success dismisses the loading
 * dialog, reselects the given my-model category and shows a toast. A null result or any other code
 * goes to onFailure.
 */
package com.milaren.asp.ui.ixlalor

import com.milaren.asp.bean.IxlaLorFavoriteActionResult
import com.milaren.asp.bean.RaceSection
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import app.screen.ToastUtil

private suspend fun IxlaLorModelActivity.handleSelfModelResult(result: NetResponseBody<IxlaLorFavoriteActionResult>?, onFailure: suspend (Throwable) -> Unit, selectedCategory: RaceSection) {
    if (result == null) {
        onFailure(Throwable("响应解析失败"))
    } else {
        val status = result.status
        val statusCode = result.code
        when {
            "200" == status && "200" == statusCode -> {
                // The loading dialog is dismissed only on success; failure handling is left to
                // onFailure.
                loadingDialog.dismiss()
                selectMyModelCategory(selectedCategory, checkEquality = false)
                ToastUtil.show("上传成功")
            }
            "406" == statusCode -> {
                onFailure(CustomException(result.message, result.code, null))
            }
            else -> {
                onFailure(CustomException(result.message, result.code, null))
            }
        }
    }
}
