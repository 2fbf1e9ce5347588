package com.milaren.asp.utils.qiniu

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.easy.core.AppConfig
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.Upload3DShowPhoto
import app.dialog.LoadingTipDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import app.photo.adjust.JewelryFilterType
import org.opencv.core.Mat
import res.ResUtils
import retrofit2.Call
import app.ai.task.RetryStatusQueryCallback

class RemoveBgUtilsNewV2 : QiniuUploader() {

    private val maxPollCount = 100//询问100次还没结果，就进回调，返回失败

    var bitmap: Bitmap? = null
    var pollCount = 0
    var taskCount = 0
    private var statusCall: Call<EncodeResponseBody>? = null

    private var businessType = JewelryFilterType.jewelry//默认是首饰抠图

    //缓存抠图结果,供下一次相同抠图直接使用,避免重复上传抠图.
    private val matCache = hashMapOf<JewelryFilterType, Mat>()
    private val urlCache = hashMapOf<JewelryFilterType, String>()
    var keepLoading = false

    /**抠图入口*/
    fun removeBackground(bitmap: Bitmap?, businessTpe: JewelryFilterType) {
        //如果上次有抠图过,直接返回结果.不用再次上传到接口
        if (matCache.isNotEmpty() && businessTpe != JewelryFilterType.manual) {
            matCache[businessTpe]?.let {
                // The URL is an empty string when no URL was cached for this type.
                resultCallback?.invoke(it, urlCache[businessTpe].orEmpty())
                return
            }
        }

        // Cleared at the start of every real request, so a value set by a previous run does not
        // carry over.
        keepLoading = false
        businessType = businessTpe //抠图业务场景

        if (showLoading) {
            // Assumes the app context is an AppCompatActivity; otherwise this throws
            // ClassCastException.
            mLoadingView.show((AppConfig.Instance.instance.context as AppCompatActivity).supportFragmentManager)
            if (mLoadingView.isAdded) mLoadingView.binding.tvCancel.visibility = View.GONE
        }

        this.bitmap = bitmap
        // A null bitmap fails at once, before any upload; onRemoveBgFailed also dismisses, so
        // dismiss may run twice.
        if (bitmap == null) {
            if (showLoading) mLoadingView.dismiss()
            onRemoveBgFailed()
            return
        }

        // A non-empty resultUrl skips the upload and reuses that image for every later call.
        if (resultUrl.isNotEmpty()) {
            requestRemoveBg(resultUrl) //已经有图片,直接请求抠图接口,跳过上传流程
        } else {
            //没有图片,先上传原图
            uploadImage(this.bitmap!!, QiniuUploader.UploadType.removeBg, {
                resultUrl = it
                requestRemoveBg(it)
            }, {
                onRemoveBgFailed()
            }, 0)
        }
    }

    //图像抠图,扣取想要的区域
    private fun requestRemoveBg(url: String) {
        //按业务场景的序号选择抠图模型
        val modelType = when (businessType.ordinal) {
            // Chosen by enum ordinal, so reordering JewelryFilterType changes the requested model.
            1 -> "color_ffffff"
            2 -> "scene"
            else -> ""
        }

        val params = RequestParams().apply {
            add("asp_app", "appId")
            add(url, "url")
            add(url, "urls")
            add(modelType, "modelType")
            add(gid, "gid")
        }
        ApiClient.api.submitTaskType12(params.build()).enqueue(object : NetCallback() {
            override fun onSuccess(o: Any?) {
                val res = o as Upload3DShowPhoto?
                if (res != null) {
                    // Only the first task id is used for polling.
                    taskCount = (res.taskData.taskIds[0] as Number).toInt()
                }
                if (showLoading && showTip) {
                    mLoadingView.binding.tvCancel.visibility = View.VISIBLE
                }

                // Polling continues with whatever pollCount is left; RemoveBgFinishAction resets
                // it to 0.
                requestTaskStatus(this@RemoveBgUtilsNewV2)
            }

            override fun onError(s: String?, s1: String?, body: NetResponseBody?) {
                Log.i("doRemoveBg", "RemoveBg Fail")
                onRemoveBgFailed()
            }
        })
    }

    fun onRemoveBgFailed() {
        Logger2.debug("removeBgFail ")
        errorCallback?.invoke(ResUtils.getString(2131689663))

        if (showLoading) mLoadingView.dismiss()
    }

    private val mLoadingView: LoadingTipDialog by lazy {

        LoadingTipDialog(
            tipText,
            true
        ).apply {
            // Closing the dialog cancels the in-flight status query, which makes pollStatus stop
            // at its next check.
            this.onDismissed = {
                try {
                    statusCall?.cancel()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            this.onConfirm = RemoveBgFinishAction(this@RemoveBgUtilsNewV2)
        }
    }

    var resultCallback: ((result: Mat, cut3DShowUrl: String) -> Unit)? = null//抠图结果
    var errorCallback: ((result: String) -> Unit)? = null

    var tipText = "AI抠图受网速、照片大小影响、请耐心等待"

    var showLoading = true //默认是要显示Loading的
    var showTip = true //与showLoading同为true时显示取消按钮
    var resultUrl = "" //上传后的图片url

    var finishCallback: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun pollStatus(removeBg: RemoveBgUtilsNewV2) {
            // Stops silently once the dialog cancelled the call; no error callback fires.
            if (removeBg.statusCall != null && removeBg.statusCall!!.isCanceled) {
                Logger2.error("onFailure - pollStatus", "callTasksStatusQuery")
            } else if (removeBg.pollCount > removeBg.maxPollCount) {
                Logger2.error("RemoveBg Fail", "doRemoveBg")
                removeBg.onRemoveBgFailed()
            } else {
                //下一轮查询任务状态
                CoroutineScope(Dispatchers.IO).launch {
                    removeBg.pollCount++
                    requestTaskStatus(removeBg)
                }
            }
        }

        @JvmStatic
        fun requestTaskStatus(removeBg: RemoveBgUtilsNewV2) {
            Logger2.info { "callTasksStatusQuery" }

            val gid = removeBg.gid
            val tasks = removeBg.taskCount.toString()
            //响应处理
            val responseCallback = RetryStatusQueryCallback(removeBg)
            val params = RequestParams().apply {
                add("asp_app", "appId")
                add(gid, "gid")
                add(tasks, "tasks")
            }
            val call = ApiClient.api.fetchTasksStatus(params.build())
            call.enqueue(responseCallback)
            // Stored so dismissing the dialog can cancel the newest query.
            removeBg.statusCall = call
        }
    }
}
