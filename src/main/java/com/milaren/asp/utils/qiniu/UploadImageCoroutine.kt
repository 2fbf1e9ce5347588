/*
 * Uploads a bitmap to Qiniu and wraps callbacks as named function classes. UploadImageCoroutine
 * encodes the bitmap to bytes, then on the main thread builds a key through
 * QiniuUploader.createKey and puts the bytes with a BitmapUploadResultListener. That listener gets
 * the token, retry count, both callbacks, the bitmap and the type. RetryUploadCallback starts
 * uploadBitmap again with the same bitmap, type and callbacks. PathForwarder and UnitForwarder
 * only pass their calls on to the wrapped lambdas.
 */
package com.milaren.asp.utils.qiniu

import android.graphics.Bitmap
import com.milaren.asp.App
import imaging.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.QiniuConfig
import app.ai.task.BitmapUploadResultListener

class UploadImageCoroutine(
    private val bitmap: Bitmap,
    private val uploader: QiniuUploader,
    private val uploadType: QiniuUploader.ProcessType,
    private val token: QiniuConfig,
    private val retryCount: Int,
    private val onPathReady: (String) -> Unit,
    private val onFailure: () -> Unit,
) {
    suspend fun run() {
        // Encoding happens in the caller's context, before the switch to the main thread.
        val bytes = BitmapUtils.toBytes(bitmap)

        withContext(Dispatchers.Main) {
            // With no upload manager the block returns early, so neither onPathReady nor onFailure
            // is called.
            val manager = App.uploadManager ?: return@withContext

            val key = QiniuUploader.createKey(uploader, uploadType)
            val uploadToken = token.uploadToken

            val listener = BitmapUploadResultListener(
                uploader, token, retryCount, onPathReady, onFailure, bitmap, uploadType
            )

            manager.put(bytes, key, uploadToken, listener, null)
        }
    }
}

class RetryUploadCallback(
    private val uploader: QiniuUploader,
    private val bitmap: Bitmap,
    private val uploadType: QiniuUploader.ProcessType,
    private val onPathReady: (String) -> Unit,
    private val onFailure: () -> Unit,
) : (Int) -> Unit {

    /**
     * The received Int is passed to uploadBitmap as its last argument.
     */
    override fun invoke(invoked: Int) {
        uploader.uploadBitmap(bitmap, uploadType, onPathReady, onFailure, invoked)
    }
}

class PathForwarder(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(path: String) {
        callback(path)
    }
}

class UnitForwarder(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
