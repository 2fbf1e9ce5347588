package com.milaren.asp.ui.solvoRia

import android.graphics.Bitmap
import com.google.gson.reflect.TypeToken
import com.milaren.asp.net.NetResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.screen.ToastUtil
import app.featureusage.AesDecryptor
import json.JsonUtil
import logging.Logger2
import app.solvoria.ActionDialogClickListener
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.CustomException
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import media.AppState

/**
 * The cover upload must succeed before submission, since its URL is sent as coverUrl; a failed
 * upload skips the network submit entirely.
 */
suspend fun CoroutineScope.moveToBackgroundCoroutine(activity: AIChatActivity, bitmap: Bitmap, gids: String) {
    runCatching { withContext(Dispatchers.IO) { CoverUploadCoroutine(activity, bitmap)(this) } }
        .onSuccess { coverUrl ->
            launch(Dispatchers.IO) {
                // Any failure while building, signing or sending the request is routed to the
                // error handler instead of escaping the launched coroutine.
                runCatching {
                    val params = com.milaren.asp.net.RequestParams()
                    params.put(gids, "taskGids")
                    params.put(AIChatActivity.buildResultJson(activity), "localPayload")
                    params.put(coverUrl, "coverUrl")
                    suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { c -> com.milaren.asp.net.ApiClient.client.submitFeatGroup(params.buildSignedParams(), c) }
                }.onSuccess { signedResponse ->
                    val data = JsonUtil.fromJson<NetResponseBody<Any>>(
                        AesDecryptor.decrypt(signedResponse.data),
                        object : TypeToken<NetResponseBody<Any>>() {}.type
                    )
                    // Response handling touches the activity, so it switches back to the main
                    // thread.
                    withContext(Dispatchers.Main) { launchRequestResponseCoroutine(data, activity) }
                }.onFailure { e ->
                    Logger2.i("NetRequestKt", LaunchRequestErrorSupplier(e))
                    withContext(Dispatchers.Main) { launchRequestErrorCoroutine(activity, e) }
                }
            }
        }
        .onFailure {
            // On upload failure the background move is undone: the flag is cleared and the bar
            // redrawn before the dialog closes.
            activity.movingToBackground = false
            activity.updateBottomBar()
            activity.loadingDialog.dismiss()
            ToastUtil.show("原图上传失败")
        }
}

/**
 * Success (status and code both "200") closes the loading dialog and tells the user the tasks went
 * to the background; a missing body or any other answer goes to the error handler.
 */
private suspend fun launchRequestResponseCoroutine(body: NetResponseBody<Any>?, activity: AIChatActivity) {
    if (body == null) {
        launchRequestErrorCoroutine(activity, Throwable("响应解析失败"))
        return
    }
    if (body.status == "200" && body.code == "200") {
        activity.loadingDialog.dismiss()
        AppState.isConnected.value = true
        val alertParams = AlertParams()
        alertParams.message.str = "已转入后台执行，可在【后台任务】中查看"
        alertParams.negativeListener = null
        // Empty negative text leaves the dialog with only the confirm button.
        alertParams.negativeText = ""
        alertParams.positiveListener = ActionDialogClickListener(activity, 0)
        alertParams.positiveText = "确定"
        val dialog = MessageDialog<DetachableView>()
        dialog.params = alertParams
        dialog.showDialog(activity.supportFragmentManager)
        return
    }
    launchRequestErrorCoroutine(activity, CustomException(body.message, body.code, null))
}

/** Restores the bottom bar and dismisses loading when the background-move request fails. */
private fun launchRequestErrorCoroutine(activity: AIChatActivity, e: Throwable) {
    // Cleared before the bar refresh so the bar reflects the non-moving state.
    activity.movingToBackground = false
    activity.updateBottomBar()
    activity.loadingDialog.dismiss()
    ToastUtil.show("后台任务状态更新失败")
}
