package com.milaren.asp.utils.qiniu

import android.app.Activity
import android.graphics.Bitmap
import app.screen.ToastUtil
import app.token.TokenStore
import com.milaren.asp.App
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import logging.Logger2
import model.QiniuConfig
import model.QiniuConfigs
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * Uploads a picture or a file to Qiniu under a fresh key with the app's upload token and answers
 * the file's URL. The base of the server task helpers (cutout, beauty, depth of field, ...), which
 * send that URL and [gid] on to their task endpoints.
 */
open class QiniuUploader @JvmOverloads constructor(
    /** The screen the helper works for, when it needs one (dialogs, lifecycle). */
    @JvmField var activity: Activity? = null
) {

    /** What an upload is for; each type has its own folder in the bucket. */
    enum class ProcessType { photo, beauty, removeBg, depthOfField, repair, show3d, SceneFusion, AIBeautifySrc, IxlaLor }

    /** Answer of the processing helpers: the result [bitmap] of [businessTpe] and the url(s) it was made from. */
    interface ResultCallback {
        fun onResult(businessTpe: ProcessType, bitmap: Bitmap, urls: String)
    }

    /** Id of the last upload (its key without folder and extension); the task endpoints take it as "gid". */
    @JvmField
    var gid: String = ""

    /** Id of the server task the subclass is following, if any. */
    @JvmField
    var taskId: String = ""

    /** Uploads [bitmap] (as WebP) for [type]; [complete] gets the file's URL, [fail] runs on any failure. */
    fun upload(bitmap: Bitmap, type: ProcessType, complete: (String) -> Unit, fail: () -> Unit) {
        uploadBitmap(bitmap, type, complete, fail, 0)
    }

    /** Uploads the file at [path] for [type]; [complete] gets the file's URL, [fail] runs on any failure. */
    fun upload(path: String, type: ProcessType, complete: (String) -> Unit, fail: () -> Unit) {
        uploadFile(path, type, complete, fail, 0)
    }

    /** [upload] of a bitmap; [retryCount] counts the token renewals already made. */
    fun uploadBitmap(bitmap: Bitmap, type: ProcessType, success: (String) -> Unit, fail: () -> Unit, retryCount: Int) {
        val bytes = ByteArrayOutputStream().use { out ->
            @Suppress("DEPRECATION")
            bitmap.compress(Bitmap.CompressFormat.WEBP, 90, out)
            out.toByteArray()
        }
        put(type, ".webp", retryCount, success, fail,
            { retry -> uploadBitmap(bitmap, type, success, fail, retry) }) { manager, key, token, handler ->
            manager.put(bytes, key, token, handler, null)
        }
    }

    /** [upload] of a file; [retryCount] counts the token renewals already made. */
    fun uploadFile(path: String, type: ProcessType, success: (String) -> Unit, fail: () -> Unit, retryCount: Int) {
        val extension = path.substringAfterLast('.', "").let { if (it.isEmpty() || it.contains('/')) "" else ".$it" }
        put(type, extension, retryCount, success, fail,
            { retry -> uploadFile(path, type, success, fail, retry) }) { manager, key, token, handler ->
            manager.put(path, key, token, handler, null)
        }
    }

    /** A fresh key in [type]'s folder; its id becomes [gid]. */
    fun createKey(type: ProcessType, extension: String): String {
        gid = UUID.randomUUID().toString().replace("-", "")
        return getFolder(type) + "/" + gid + extension
    }

    /**
     * Gets a token (the cached one, else a new one), puts the data under a fresh key and answers
     * the URL. An "expired token" answer drops the cached token and tries again, at most 3 times.
     */
    private fun put(
        type: ProcessType,
        extension: String,
        retryCount: Int,
        success: (String) -> Unit,
        fail: () -> Unit,
        retry: (Int) -> Unit,
        send: (UploadManager, String, String, UpCompletionHandler) -> Unit
    ) {
        withToken(fail) { config ->
            val manager = App.uploadManager
            if (manager == null) {
                fail()
                return@withToken
            }
            val key = createKey(type, extension)
            send(manager, key, config.uploadToken, UpCompletionHandler { _, info, _ ->
                when {
                    info.isOK -> success(config.qiniuUrl.trimEnd('/') + "/" + key)
                    info.error == "expired token" && retryCount < 3 -> {
                        // when the token expired, renew it and upload again
                        TokenStore.cachedToken = null
                        retry(retryCount + 1)
                    }
                    else -> {
                        Logger2.logLazy(TAG) { "upload failed type=$type key=$key info=$info" }
                        fail()
                    }
                }
            })
        }
    }

    /** Runs [block] with the cached upload token, fetching one first when there is none. */
    private fun withToken(fail: () -> Unit, block: (QiniuConfig) -> Unit) {
        val cached = TokenStore.cachedToken
        if (cached != null) {
            block(cached)
            return
        }
        TokenStore.fetchToken(object : NetCallback<QiniuConfigs>() {
            override fun onSuccess(data: QiniuConfigs?) {
                val config = TokenStore.cachedToken
                if (config == null) {
                    ToastUtil.show("网络请求失败")
                    fail()
                } else {
                    block(config)
                }
            }

            override fun onError(code: String?, message: String?, response: NetResponseBody<*>?) {
                ToastUtil.show("网络请求失败")
                fail()
            }
        })
    }

    companion object {
        const val TAG = "QiniuUploader"

        /** The bucket folder of [type]'s uploads. */
        @JvmStatic
        fun getFolder(type: ProcessType): String = type.name
    }
}
