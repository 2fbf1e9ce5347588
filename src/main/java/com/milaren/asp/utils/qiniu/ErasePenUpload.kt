/*
 * Uploads an image to Qiniu in two stages and then queries the status of server tasks.
 * doBackgroundImage puts the given bytes under a random .webp key in the repair folder, and its
 * BitmapUploadListener carries the black-and-white bitmap, retry count and callback.
 * UploadBackgroundCoroutine takes a first upload's response: on success it builds a size-tagged
 * URL and uploads the bitmap as a second file, and on an expired token it clears the cached token
 * and starts over through doBackgroundImage. The shared loadingDialog's cancelled flag can stop
 * each stage, and uploadTasks sends a signed, asynchronous status request for a gid.
 */
package com.milaren.asp.utils.qiniu

import android.graphics.Bitmap
import app.token.TokenStore
import app.dialog.EraserPenLoadingDialog
import app.screen.ToastUtil
import com.milaren.asp.App
import com.milaren.asp.net.ApiClient
import com.qiniu.android.http.ResponseInfo
import app.geo.Enums
import com.milaren.asp.net.RequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import imaging.BitmapUtils
import app.ai.task.BackgroundUploadListener
import app.ai.task.BitmapUploadListener
import app.ai.task.CancelBlackAndWhiteLog
import app.ai.task.CancelTasksStatusQueryLog
import app.ai.task.TasksStatusPollCallback
import app.ai.task.TasksStatusQueryMessageLog
import app.ai.task.TokenValidator
import logging.Logger2
import java.util.UUID

class ErasePenUpload : QiniuUploader() {

    /**
     * Shared by every stage: its cancelled flag decides whether work continues or a toast appears,
     * and failure paths dismiss it.
     */
    val loadingDialog = EraserPenLoadingDialog()
    /**
     * Overwritten on every call, including restarts after a token refresh.
     */
    var onSuccessCallback: ResultCallback? = null

    /**
     * 上传背景和图像
     */
    fun doBackgroundImage(
        retryUpload: Int,
        byteArray: ByteArray,
        blackAndWhite: Bitmap,
        onSuccessCall: ResultCallback
    ) {
        onSuccessCallback = onSuccessCall
        // With no cached token, nothing is uploaded yet: the validator either re-enters this
        // method or dismisses the dialog and toasts, unless the user cancelled.
        if (null == TokenStore.cachedToken) {
            TokenValidator.check(
                { doBackgroundImage(0, byteArray, blackAndWhite, onSuccessCall) },
                {
                    loadingDialog.dismiss()
                    if (!loadingDialog.cancelled) {
                        ToastUtil.show("请检查网络连接")
                    }
                }
            )
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                val qiniuHost = TokenStore.cachedToken?.qiniuUrl ?: ""
                // A UUID without its dashes is 32 hex characters, so the key looks like 32
                // characters plus ".webp".
                val key =
                    UUID.randomUUID().toString().replace("-", "") + ".webp"
                val path = getFolder(ProcessType.repair) + "/" + key
                App.uploadManager?.put(
                    byteArray,
                    path,
                    TokenStore.cachedToken?.uploadToken,
                    BitmapUploadListener(qiniuHost, this@ErasePenUpload, blackAndWhite, retryUpload, byteArray, onSuccessCall),
                    null
                )
            }
        }
    }

    /**
     * Handles the result of the first upload: either uploads the bitmap as a second file, restarts
     * after an expired token, or reports a network failure.
     */
    class UploadBackgroundCoroutine(
        private val retryPolicy: ResponseInfo,
        private val response: JSONObject,
        private val qiniuUrl: String,
        private val uploader: ErasePenUpload,
        private val bitmap: Bitmap,
        private val retryCount: Int,
        private val byteArray: ByteArray,
        private val callback: ResultCallback
    ) {

        /** Runs [run] on the IO dispatcher (BitmapUploadListener answers on the upload thread). */
        fun start() {
            CoroutineScope(Dispatchers.IO).launch { run() }
        }

        suspend fun run() {
            if (retryPolicy.isOK) {
                val originKey = response.getString("key")//原图
                // Converts fsize to whole kilobytes by integer division, for example 250000 bytes
                // gives 244 and the URL ends in "?imageMogr2/244k!".
                val originQuality = response.getInt("fsize") / 1024
                val originUrl = qiniuUrl + originKey + "?imageMogr2/" + originQuality + "k!"
                // 取消抠图，不需要上传背图
                if (uploader.loadingDialog.cancelled) {
                    Logger2.logLazy(CancelBlackAndWhiteLog.INSTANCE)
                    return
                }
                // If the token was cleared meanwhile, returns without uploading or dismissing the
                // dialog.
                val qiniuConfig = TokenStore.cachedToken ?: return
                val qiniuHost = qiniuConfig.qiniuUrl ?: ""
                val key =
                    UUID.randomUUID().toString().replace(
                        "-",
                        ""
                    ) + ".webp"
                val path = getFolder(ProcessType.repair) + "/" + key
                // This local shadows the constructor's byteArray, which is kept only for the
                // restart path below.
                val byteArray = BitmapUtils.toBytes(bitmap)
                // 上传背图
                App.uploadManager?.put(
                    byteArray,
                    path,
                    TokenStore.cachedToken?.uploadToken,
                    BackgroundUploadListener(qiniuHost, uploader, originUrl),
                    null
                )
            } else {
                if (retryPolicy.error == "expired token" && retryCount < 3) {
                    //when token expired, recursion retry to upload and reset token.
                    TokenStore.cachedToken = null
                    // Because the token was just cleared, this call goes through the
                    // TokenValidator branch of doBackgroundImage.
                    uploader.doBackgroundImage(retryCount + 1, byteArray, bitmap, callback)
                } else {
                    // Toast and dismiss run on the main thread, and the toast is skipped when the
                    // user cancelled.
                    withContext(Dispatchers.Main) {
                        if (!uploader.loadingDialog.cancelled) {
                            ToastUtil.show("网络连接失败,请请检查网络")
                        }
                        uploader.loadingDialog.dismiss()
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun uploadTasks(
            uploader: ErasePenUpload,
            gid: String,
            tasks: MutableList<Int>
        ) {
            // Skips the status query when the user has cancelled.
            if (uploader.loadingDialog.cancelled) {
                Logger2.logLazy(CancelTasksStatusQueryLog.INSTANCE)
                return
            }
            Logger2.logLazy(TasksStatusQueryMessageLog.INSTANCE)
            // Turns the list's string form into a bare comma list, for example [3, 5] becomes "3,
            // 5".
            val tasksString = tasks.toString().replace("[", "")
            val realTasks = tasksString.replace("]", "")
            val callbackAbs = TasksStatusPollCallback(uploader, gid, tasks)
            val param = Enums.buildParams("asp_app", "appId", gid, "gid").apply {
                put(realTasks, "tasks")
            }
            val sign = RequestParams.buildSignedParams(param, false, null, 3)
            // Enqueued asynchronously, so the result arrives in TasksStatusPollCallback, which
            // keeps the uploader, gid and task list.
            ApiClient.client.fetchTasksStatus(sign)
                .enqueue(callbackAbs)
        }
    }
}
