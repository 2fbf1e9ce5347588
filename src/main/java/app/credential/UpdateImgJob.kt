/*
 * Prepares the chosen photo, uploads it, then starts a background-removal task for the uploaded
 * file. On the IO dispatcher, execute loads the image upright, scales it down and writes it to
 * cache, then passes the cached path to uploadFiles. UploadCallback takes the server's url and id
 * and starts a CredentialPollingState with an ImgProcessCallback. The activity's cancelled flag is
 * checked before the upload and again before the task is started.
 */
package app.credential

import app.ai.task.CredentialPollingState
import app.screen.ToastUtil
import com.milaren.asp.net.ApiRequests
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.response.FileUploadResult
import com.milaren.asp.ui.CredentialPhoto.CredentialsHandleIngActivity
import bitmaputil.BitmapScaler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import media.BitmapLoader
import storage.BitmapFileWriter
import storage.DataColumnHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * 上传图片并提交去背景任务
 */
internal class UpdateImgJob(
    private val activity: CredentialsHandleIngActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        this::execute.startCoroutineUninterceptedOrReturn(completion)

    suspend fun execute() {
        // 对图片处理
        val filePath = withContext(Dispatchers.IO) {
            // imageFile must be set before execute runs; the non-null assertion throws otherwise.
            val bitmap = BitmapLoader.loadBitmapUpright(activity.imageFile!!)
            // 缩放图片
            val scaled = BitmapScaler.scaleDown(bitmap, 1024)

            // 保存图片到文件
            BitmapFileWriter.saveToCache(scaled, null)
        }
        // Checked after the IO work, so a cancel during image processing stops the upload.
        if (activity.cancelled) {
            return
        }
        ApiRequests.uploadFiles(listOf(File(filePath)), UploadCallback(activity))
    }

    private class UploadCallback(
        private val activity: CredentialsHandleIngActivity
    ) : NetCallback<FileUploadResult>() {
        override fun onSuccess(data: FileUploadResult?) {
            var path : String? = null
            var id : String? = null
            val response = data
            // Only the last entry's url and id are kept; a null or empty list leaves both null and
            // no task is started.
            response?.dates?.forEach {
                path = it.url
                id = it.id
            }

            /**
             * 上传成功后提交去背景任务
             */
            activity?.apply {
                if (id != null && path != null && !cancelled) {
                    // A fresh polling state replaces activity.uploader each time a task is
                    // submitted.
                    uploader = CredentialPollingState()
                    val polling = ImgProcessCallback(this@apply, path!!, id!!)
                    uploader.start(
                        this@apply,
                        id!!,
                        "10",
                        path!!,
                        "task.image.human.removal.v1",
                        polling
                    )
                }
            }

            // 删除本地图片文件
            if (!activity.imgFromAlbum){
                // The local file is deleted whether or not the task started, except when the image
                // came from the album.
                DataColumnHelper.deleteFile(File(activity.imageFile))
            }
        }

        override fun onError(errorCode: String?, message: String?, body: NetResponseBody<*>?) {
            Logger2.log { "图片上传失败" }
            message?.let {
                ToastUtil.show(it)
            }
            // On success this callback leaves the progress dialog open; only this error path
            // dismisses it here.
            activity.progressDialog?.dismiss()
        }
    }

}
