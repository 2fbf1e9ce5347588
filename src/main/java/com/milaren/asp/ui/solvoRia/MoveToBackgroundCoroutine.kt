/*
 * Uploads the bitmap as a cover, then submits the task gids, the activity's result JSON and the
 * cover URL, decrypts and parses the reply, and passes it to the response or error handler on the
 * main thread. The submit is launched in the caller's scope, so this function returns once the
 * upload ends, before any reply arrives.
 */
package com.milaren.asp.ui.solvoRia

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.milaren.asp.net.NetResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.screen.ToastUtil
import app.featureusage.AesDecryptor
import json.JsonUtil
import logging.Logger2
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun CoroutineScope.moveToBackgroundCoroutine(activity: AIChatActivity, bitmap: Bitmap, gids: String) {
    // An upload failure skips the submit and only restores the activity's bottom bar, loading
    // dialog and moving flag, then shows a toast.
    runCatching { withContext(Dispatchers.IO) { CoverUploadCoroutine(activity, bitmap)(this) } }
        .onSuccess { coverUrl ->
            launch(Dispatchers.IO) {
                // Any exception from building params, the call, decryption or parsing goes to
                // onFailure.
                runCatching {
                    val params = com.milaren.asp.net.RequestParams()
                    params.put(gids, "taskGids")
                    params.put(AIChatActivity.buildResultJson(activity), "localPayload")
                    params.put(coverUrl, "coverUrl")
                    // The lambda returns submitFeatGroup's result; if that is the suspension
                    // marker, the client must resume c with the body.
                    val signedResponse = suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { c -> com.milaren.asp.net.ApiClient.client.submitFeatGroup(params.buildSignedParams(), c) }
                    JsonUtil.fromJson<NetResponseBody<JsonElement>>(
                        AesDecryptor.decrypt(signedResponse.data),
                        ResponseBodyTypeToken().type
                    )
                }.onSuccess { data ->
                    withContext(Dispatchers.Main) { launchRequestResponseCoroutine(data, activity) }
                }.onFailure { e ->
                    Logger2.i("NetRequestKt", LaunchRequestErrorSupplier(e))
                    withContext(Dispatchers.Main) { launchRequestErrorCoroutine(activity, e) }
                }
            }
        }
        .onFailure {
            activity.movingToBackground = false
            activity.updateBottomBar()
            activity.loadingDialog.dismiss()
            ToastUtil.show("原图上传失败")
        }
}

/** The answer of the move: [LaunchRequestResponseCoroutine], failures to [MoveToBackgroundErrorCoroutine]. */
private suspend fun CoroutineScope.launchRequestResponseCoroutine(body: NetResponseBody<JsonElement>?, activity: AIChatActivity) =
    LaunchRequestResponseCoroutine(body, MoveToBackgroundErrorCoroutine(activity), activity).invoke(this)

/**
 * Failure counterpart of the response path, built on the same kind of error handler for this
 * activity.
 */
private suspend fun CoroutineScope.launchRequestErrorCoroutine(activity: AIChatActivity, e: Throwable) =
    LaunchRequestErrorCoroutine(MoveToBackgroundErrorCoroutine(activity), e).invoke(this)
