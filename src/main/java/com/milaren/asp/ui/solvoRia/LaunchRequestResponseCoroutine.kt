/*
 * Handles the parsed reply to the launch request. A missing body or any non-success reply goes to
 * onError. On success, it dismisses the loading dialog, sets AppState.isConnected to true and
 * shows a message dialog saying the task now runs in the background.
 */
package com.milaren.asp.ui.solvoRia

import app.solvoria.ActionDialogClickListener
import com.google.gson.JsonElement as ApiResponse
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import dialog.DetachableView
import dialog.MessageDialog
import dialog.AlertParams
import kotlinx.coroutines.CoroutineScope
import media.AppState

class LaunchRequestResponseCoroutine(
    private val body: NetResponseBody<ApiResponse>?,
    private val onError: suspend (Throwable) -> Unit,
    private val activity: AIChatActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null body means the response could not be parsed, so it is reported as a plain
        // Throwable.
        if (body == null) {
            val e = Throwable("响应解析失败")
            onError(e)
            return
        }
        // Status and code must both equal the string "200"; a status of "200" with code "500"
        // falls through to the error path.
        if (body.getStatus() == "200" && body.getCode() == "200") {
            activity.loadingDialog.dismiss()
            AppState.isConnected.value = true
            val alertParams = AlertParams()
            alertParams.message.str = "已转入后台执行，可在【后台任务】中查看"
            alertParams.negativeListener = null
            alertParams.negativeText = ""
            alertParams.positiveListener = ActionDialogClickListener(activity, 0)
            alertParams.positiveText = "确定"
            val fragmentManager = activity.supportFragmentManager
            val dialog = MessageDialog<DetachableView>()
            dialog.params = alertParams
            dialog.showDialog(fragmentManager)
            return
        }

        // Both branches build the same CustomException from the body's message and code, so a 406
        // reaches onError the same way as any other failing code.
        if (body.getCode() == "406") {
            val e =
                CustomException(body.getMessage(), body.getCode(), null)
            onError(e)
        } else {
            val e =
                CustomException(body.getMessage(), body.getCode(), null)
            onError(e)
        }
    }

}
