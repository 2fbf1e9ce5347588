/*
 * Removes an image's background through a remote task. Cached Mats are returned at once; otherwise
 * the image is uploaded if no resultUrl is stored, a task is submitted, and its status is polled
 * with TasksStatusQueryCallback. pollStatus and requestTaskStatus share pollCount, taskCount and
 * statusCall on the manager, and every failure path ends in onRemoveBgFailed.
 */
package com.milaren.asp.utils.qiniu

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.easy.core.AppConfig
import com.milaren.asp.R
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.Upload3DShowPhoto
import app.dialog.LoadingTipDialog
import imageconvert.ImageConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import app.photo.adjust.JewelryFilterType
import org.opencv.core.Mat
import app.screen.ResourceUtils
import retrofit2.Call
import app.ai.task.TasksStatusQueryCallback

class RemoveBgManagerV2: QiniuUploader() {

    /**
     * The check uses '>', so with pollCount starting at 0, re-queries continue until the count
     * reaches 101, and the next pollStatus call fails.
     */
    private val maxPollCount = 100//询问100次还没结果，就进回调，返回失败

    var bitmap: Bitmap? = null
    @JvmField var pollCount = 0
    /**
     * Holds the first entry of the submitted task list; requestTaskStatus sends it as the tasks
     * parameter.
     */
    var taskCount = 0
    /**
     * The most recent status call; once it is canceled, pollStatus stops polling without calling
     * errorCallback.
     */
    @JvmField var statusCall: Call<EncodeResponseBody>? = null

    /**
     * requestRemoveBg reads its ordinal to choose the modelType.
     */
    @JvmField var businessType = JewelryFilterType.jewelry//默认是首饰抠图

    //缓存抠图结果,供下一次相同抠图直接使用,避免重复上传抠图.
    @JvmField val matCache = hashMapOf<JewelryFilterType, Mat>()
    val urlCache = hashMapOf<JewelryFilterType, String>()

    /**抠图入口*/
    fun removeBackground(mat: Mat?, businessTpe: JewelryFilterType) {
        //如果上次有抠图过,直接返回结果.不用再次上传到接口
        if (matCache.isNotEmpty() && businessTpe != JewelryFilterType.manual) {
            // A cached Mat for this type is delivered through resultCallback with no dialog or
            // network call; manual always skips the cache.
            matCache[businessTpe]?.let {
                resultCallback?.invoke(it)
                return
            }
        }

        // Set before the request because requestRemoveBg reads this field, not the argument.
        businessType = businessTpe //抠图业务场景

        if (showLoading) {
            // Assumes the top activity is an AppCompatActivity; any other context throws
            // ClassCastException here.
            loadingDialog.showDialog((AppConfig.Instance.getInstance().topActivity as AppCompatActivity).supportFragmentManager)
            // The cancel button stays hidden during upload and submission; onSuccess shows it
            // again when showTip is true.
            if (loadingDialog.isAdded) loadingDialog.binding.tvCancel.visibility = View.GONE
        }

        bitmap = ImageConverter.matToBitmap(mat)
        // resultUrl is kept across calls, so a later call reuses the uploaded image instead of
        // uploading again.
        if (resultUrl.isNotEmpty()) {
            requestRemoveBg(resultUrl) //已经有图片,直接请求抠图接口,跳过上传流程
        } else {
            //没有图片,先上传原图
            uploadBitmap(bitmap!!, QiniuUploader.ProcessType.removeBg, {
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
            1 -> "color_ffffff"
            2 -> "scene"
            else -> ""
        }

        val params = RequestParams().apply {
            put("asp_app", "appId")
            put(url, "url")
            put(url, "urls")
            put(modelType, "modelType")
            put(gid, "gid")
        }
        ApiClient.client.submitTaskType12(params.buildSignedParams()).enqueue(object : NetCallback<Upload3DShowPhoto>() {
            override fun onSuccess(o: Upload3DShowPhoto?) {
                val res = o
                if (res != null) {
                    // Only the first task is kept. A null response leaves the previous taskCount
                    // in place, and polling still starts with it.
                    taskCount = (res.taskData.tasks[0] as Number).toInt()
                }
                if (showLoading && showTip) {
                    loadingDialog.binding.tvCancel.visibility = View.VISIBLE
                }

                requestTaskStatus(this@RemoveBgManagerV2)
            }

            override fun onError(s: String?, s1: String?, body: NetResponseBody<*>?) {
                Log.i("doRemoveBg", "RemoveBg Fail")
                onRemoveBgFailed()
            }
        })
    }

    /**
     * The shared failure path for upload errors, submit errors and exceeding the poll limit; the
     * dialog is dismissed only when showLoading is true.
     */
    fun onRemoveBgFailed() {
        Logger2.debug("removeBgFail ")
        errorCallback?.invoke(ResourceUtils.getAppString(R.string.polling_image_failed))

        if (showLoading) loadingDialog.dismiss()
    }

    /**
     * Created on first use, with its cancel action bound to this manager.
     */
    val loadingDialog: LoadingTipDialog by lazy {

        LoadingTipDialog(
            tipText,
            true
        ).apply {
            this.onCancel = RemoveBgCloseAction(this@RemoveBgManagerV2)
        }
    }

    private val tipText: String = "AI抠图受网速、照片大小影响、请耐心等待"

    @JvmField var resultCallback: ((result: Mat) -> Unit)? = null//抠图结果
    @JvmField var errorCallback: ((result: String) -> Unit)? = null

    @JvmField var showLoading = true //默认是要显示Loading的
    var showTip = true //与showLoading同为true时显示取消按钮
    var resultUrl = "" //上传后的图片url

    companion object {
        /**
         * Each round takes exactly one branch: a canceled call only logs, exceeding the limit
         * fails, and otherwise a new IO coroutine increments pollCount and sends the next query.
         */
        @JvmStatic
        fun pollStatus(removeBg: RemoveBgManagerV2) {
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

        /**
         * Sends gid and taskCount, and binds the response to a TasksStatusQueryCallback for this
         * manager.
         */
        @JvmStatic
        fun requestTaskStatus(removeBg: RemoveBgManagerV2) {
            Logger2.info { "callTasksStatusQuery" }

            val gid = removeBg.gid
            val tasks = removeBg.taskCount.toString()
            //响应处理
            val responseCallback = TasksStatusQueryCallback(removeBg)
            val params = RequestParams().apply {
                put("asp_app", "appId")
                put(gid, "gid")
                put(tasks, "tasks")
            }
            val call = ApiClient.client.fetchTasksStatus(params.buildSignedParams())
            call.enqueue(responseCallback)
            // Stored after enqueueing so that pollStatus can check whether the call was canceled.
            removeBg.statusCall = call
        }
    }
}
