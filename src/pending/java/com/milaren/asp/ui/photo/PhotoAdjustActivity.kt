package com.milaren.asp.ui.photo

import android.view.View
import androidx.lifecycle.Observer
import app.imageload.launchInLifecycleScope
import app.screen.ToastUtil
import com.google.gson.reflect.TypeToken
import com.fenvirex.rjopencvlibrary.RJOpenCV
import com.milaren.asp.App
import com.milaren.asp.bean.ShadowBean
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.ui.photo.view.BodyView
import com.milaren.asp.utils.qiniu.PollingImageTask
import app.featureusage.AesDecryptor
import cutout.RemoveBgType
import imageconvert.ImageConverter
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.ObjectRef
import logging.Logger2
import media.AppState
import model.ApiResponse
import org.opencv.core.Mat
import scene.SceneLayer

class PhotoAdjustActivity : BaseActivity<PhotoAdjustViewModel, ActivityPhotoAdjustBinding>() {

    private class AuthCodeLambda : Lambda<Any?>(0), Function0<Any?> {
        override fun invoke(): Any? {
            return App.authCode
        }
    }

    private class PermissionLog(private val permission: String) : Lambda<String>(0), Function0<String> {
        override fun invoke(): String {
            return "设置当前权限 $permission"
        }
    }

    private class ShadowLog(private val shadow: ShadowBean?) : Lambda<String>(0), Function0<String> {
        override fun invoke(): String {
            return "doCanvasShadow      $shadow"
        }
    }

    private class ShadowCacheNullLog : Lambda<String>(0), Function0<String> {
        override fun invoke(): String {
            return "doCanvasShadow      cacheRing  is null"
        }
    }

    private class ShowRemoveBgMenuLog : Lambda<String>(0), Function0<String> {
        override fun invoke(): String {
            return "showRemoveBgMenu afterInitView enterManualCutoutLayer"
        }
    }

    private class RemoveBgEnterLog(
        private val removeBgType: RemoveBgType?,
        private val srcMat: Mat,
        private val photoAdjustActivity: PhotoAdjustActivity
    ) : Lambda<String>(0), Function0<String> {
        override fun invoke(): String {
            return "doRemoveBG enter removeBgType=$removeBgType srcMat=${srcMat.cols()}x${srcMat.rows()}" +
                    " mType=${(photoAdjustActivity.viewModel as PhotoAdjustViewModel).currentType}" +
                    " currPermission=${photoAdjustActivity.currentPermission}"
        }
    }

    private class AdjustParamsLog(private val photoAdjustActivity: PhotoAdjustActivity) :
        Lambda<Any?>(0), Function0<Any?> {
        override fun invoke(): Any? {
            return (photoAdjustActivity.viewModel as PhotoAdjustViewModel).adjustParams
        }
    }

    /**
     * Sends the group-task update built from task1, then switches to the main thread to handle
     * either the parsed reply or the failure. Only one of the two branches runs, since a result
     * holds either a value or an exception.
     */
    private suspend fun uploadRequestCoroutine(
        block: suspend (Throwable) -> Unit,
        task1: PollingImageTask,
        task: PollingImageTask
    ) {
        val result = runCatching {
            val params = RequestParams()
            // Argument order is value first, then key, so this sets "isShow" to 1.
            params.put(1, "isShow")
            params.put(task1.gid, "gid")
            params.put(task1.uploadedUrl, "uploadOrigUrl")
            ApiClient.client.updateGroupTask(params.buildSignedParams())
        }
        if (result.isSuccess) {
            // The reply body is decrypted before it is parsed. A body that fails to parse gives
            // null, which the handler reports as a parse failure rather than throwing.
            val apiResponse: NetResponseBody<ApiResponse>? = JsonUtil.fromJson(
                AesDecryptor.decrypt(result.getOrThrow().data),
                BodyTypeToken().type
            )
            withContext(Dispatchers.Main) {
                responseResultCoroutine(apiResponse, block, task)
            }
        }
        // Any exception from building the params or from the request is logged and passed to block
        // on the main thread. Nothing here rethrows it.
        result.exceptionOrNull()?.let { error ->
            Logger2.info("NetRequestKt", ErrorLogLambda(error))
            withContext(Dispatchers.Main) {
                block(error)
            }
        }
    }

    private class ErrorLogLambda(private val throwable: Throwable) : Lambda<String>(0),
        Function0<String> {
        override fun invoke(): String {
            return NetErrorLogger.logError("launchRequest", throwable)
        }
    }

    private class BodyTypeToken : TypeToken<NetResponseBody<ApiResponse>>()

    private suspend fun responseResultCoroutine(
        apiResponse: NetResponseBody<ApiResponse>?,
        block: suspend (Throwable) -> Unit,
        pollingTask: PollingImageTask
    ) {
        /**
         * Success needs both status and code to be "200". Any other pair, including a "406" code,
         * goes to block as a CustomException carrying the server message and code.
         */
        if (apiResponse == null) {
            block(Throwable("响应解析失败"))
        } else if (apiResponse.status == "200" && apiResponse.code == "200") {
            AppState.isConnected.setValue(true)
            // The polling task is flagged as cancelled and its pending call is cancelled before
            // the screen closes, so polling does not carry on after finish().
            pollingTask.isCancelled = true
            pollingTask.pendingCall?.cancel()
            finish()
        } else if (apiResponse.code == "406") {
            val message = apiResponse.getMessage()
            block(CustomException(message,apiResponse.getCode(),null))
        } else {
            val message = apiResponse.getMessage()
            block(CustomException(message,apiResponse.getCode(),null))
        }
    }

    /**
     * 色彩调整回调
     */
    private suspend fun afterAdjustColorCoroutine() {
        val current = colorAdjust.current
        showColorValue(this@PhotoAdjustActivity, current?.result())
    }

    private class RemoveBgForceLog : Lambda<String>(0),
        Function0<String> {
        override fun invoke(): String {
            return "clickRemoveBg force enterManualCutoutLayer"
        }
    }

    private class RemoveBgSkipLog(private val photoAdjustActivity: PhotoAdjustActivity) :
        Lambda<String>(0), Function0<String> {
        override fun invoke(): String {
            return "clickRemoveBg preview skipped currentType=${(photoAdjustActivity.viewModel as PhotoAdjustViewModel).currentType}"
        }
    }

    private class RemoveBgImmediateLog : Lambda<String>(0),
        Function0<String> {
        override fun invoke(): String {
            return "clickRemoveBg immediate enterManualCutoutLayer"
        }
    }

    private class CutoutEditInitLog(private val photoAdjustActivity: PhotoAdjustActivity) : Lambda<String>(0), Function0<String> {
        override fun invoke(): String {
            return "sceneGraphCutoutEdit init " +
                    "cutoutType=${(photoAdjustActivity.viewModel as PhotoAdjustViewModel).editInfo.cutoutType()} " +
                    "resolvedType=${(photoAdjustActivity.viewModel as PhotoAdjustViewModel).businessType} " +
                    "path=${(photoAdjustActivity.viewModel as PhotoAdjustViewModel).editInfo.path()}"
        }
    }

    /**
     * 人像分离结果回调，成功时展示分离出的身体并进入编辑
     */
    private class SeparateResultCallback(
        private val srcMatRef: ObjectRef<Mat>,
        private val photoAdjustActivity: PhotoAdjustActivity,
        private val layerRef: ObjectRef<SceneLayer>
    ) : Lambda<Unit>(2), Function2<Mat, String, Unit> {
        /**
         * The separated Mat becomes the new source through srcMatRef, so the caller sees it after
         * this returns. contourMat is a clone, so RJOpenCV.q can draw into it without touching the
         * source.
         */
        override fun invoke(it: Mat, submersionMap: String) {
            srcMatRef.element = it
            val contourMat = it.clone()
            val maskMat = Mat()
            val contour = RJOpenCV.q(it, contourMat, maskMat)
            val bitmap = ImageConverter.matToBitmap(contourMat)
            val activity = photoAdjustActivity
            // A null or empty contour means separation failed. Only the loading dialog is closed,
            // and the body view and layer stay as they were.
            if (contour.isNullOrEmpty()) {
                ToastUtil.show("图片分离失败")
                activity.loadingDialog.dismiss()
            } else {
                val bodyView = activity.binding.bodyView
                bodyView.showBody(bitmap, contour)
                activity.binding.bodyView.setOperateType(BodyView.OperateType.EDIT)
                activity.binding.bodyView.visibility = View.VISIBLE
                (activity.viewModel as PhotoAdjustViewModel).bodyLayout?.bodyBottomY =
                    activity.binding.bodyView.bodyBottomY
                // The layer gets its own clone, because the original Mat is still held in
                // srcMatRef.
                activity.updateLayerMat(layerRef.element.layerId, it.clone())
                // The temporary contour and mask Mats are released only on the success path, after
                // the bitmap has been made from contourMat.
                contourMat.release()
                maskMat.release()
                activity.launchInLifecycleScope(SubmersionMapCoroutine(activity, submersionMap, null))
            }
        }
    }

    /**
     * Adapts a Kotlin function into a LiveData Observer. Equality and hashing go through the
     * wrapped function, so two wrappers around the same function count as one observer, for
     * example when removing an observer.
     */
    private class FunctionObserver(
        private val function: kotlin.jvm.functions.Function1<Any?, Unit>
    ) : Observer<Any?>, FunctionAdapter {
        override val functionDelegate: Function<*> = function

        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int = functionDelegate.hashCode()
    }
}
