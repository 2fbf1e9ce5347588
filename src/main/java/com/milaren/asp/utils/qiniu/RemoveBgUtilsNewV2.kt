/*
 * Runs a background-removal job for a bitmap: it uploads the image unless a URL is already held,
 * submits a task, then polls the task status in rounds until stopped or over the limit. Cached
 * results leave through resultCallback and failures through errorCallback. A lazily built loading
 * dialog shows progress. statusCall is the shared stop signal: dismissing the dialog or a
 * successful fetchOrigin cancels it, and pollStatus ends the loop when it sees it cancelled.
 * fetchOrigin sends isShow, gid and resultUrl to the group-task endpoint and handles the encrypted
 * reply on the main thread.
 */
package com.milaren.asp.utils.qiniu

import app.featureusage.AesDecryptor
import com.google.gson.reflect.TypeToken
import com.milaren.asp.R
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.google.gson.JsonElement
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.AppState
import json.JsonUtil
import logging.Logger2
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.easy.core.AppConfig
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.NetCallback
import com.milaren.asp.response.Upload3DShowPhoto
import app.dialog.LoadingTipDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.photo.adjust.JewelryFilterType
import org.opencv.core.Mat
import app.screen.ResourceUtils
import retrofit2.Call
import app.ai.task.RetryStatusQueryCallback

private suspend fun RemoveBgUtilsNewV2.fetchOrigin(onError: suspend (Throwable) -> Unit){
    runCatching{
        val params = RequestParams().apply{
            put(1,"isShow")
            put(gid,"gid")
            put(resultUrl,"uploadOrigUrl")
        }
        val signed = params.buildSignedParams()
        // PhotoApi is Java: its suspend endpoint takes the continuation as a plain argument.
        suspendCoroutineUninterceptedOrReturn<Any?> { c -> ApiClient.client.updateGroupTask(signed, c) } as EncodeResponseBody
    }.onSuccess {
        // As with any runCatching, a decrypt or parse exception thrown in onSuccess escapes to the
        // caller instead of reaching onError.
        val body=JsonUtil.fromJson<NetResponseBody<JsonElement>>(
            AesDecryptor.decrypt(it.data),
            object : TypeToken<NetResponseBody<JsonElement>>() {}.type
        )
        withContext(Dispatchers.Main){
            when {
                body == null -> onError(Throwable("响应解析失败"))
                body.status == "200" && body.code == "200" -> {
                    body.body
                    AppState.isConnected.value=true
                    // Cancelling the pending status call makes the next pollStatus take its
                    // cancelled branch, so polling stops after this success.
                    keepLoading=true
                    statusCall?.cancel()
                    Logger2.logLazy(BackgroundTaskCompleteLog.INSTANCE)
                }
                body.code == "406" -> onError(CustomException(body.message, body.code, null))
                else->{
                    onError(CustomException(body.message, body.code, null))
                }
            }
        }
    }.onFailure {
        Logger2.logWithTag("NetRequestKt") { NetErrorLogger.describe("launchRequest", it) }
        withContext(Dispatchers.Main) {
            onError(it)
        }
    }
}

class RemoveBgUtilsNewV2 : QiniuUploader() {

    /**
     * pollStatus fails only once pollCount exceeds this. Starting from 0, rounds run for pollCount
     * 0 through 100, so 101 follow-up queries are sent before onRemoveBgFailed.
     */
    private val maxPollCount = 100//询问100次还没结果，就进回调，返回失败

    var bitmap: Bitmap? = null
    /**
     * Incremented once per pollStatus round, inside the launched coroutine, before the next query
     * is sent.
     */
    @JvmField var pollCount = 0
    /**
     * Set from the first element of the submit reply and sent as the tasks parameter of every
     * status query.
     */
    var taskCount = 0
    /**
     * Most recent status query, replaced by each requestTaskStatus call; cancelling it is how
     * dismissal and fetchOrigin stop polling.
     */
    @JvmField internal var statusCall: Call<EncodeResponseBody>? = null

    @JvmField var businessType = JewelryFilterType.jewelry//默认是首饰抠图

    //缓存抠图结果,供下一次相同抠图直接使用,避免重复上传抠图.
    @JvmField val matCache = hashMapOf<JewelryFilterType, Mat>()
    /**
     * Paired with matCache by type; a cached Mat without a URL entry is returned with an empty
     * string.
     */
    @JvmField val urlCache = hashMapOf<JewelryFilterType, String>()
    /**
     * Reset to false at the start of each uncached run and set true by a successful fetchOrigin.
     */
    @JvmField var keepLoading = false

    /**抠图入口*/
    fun removeBackground(bitmap: Bitmap?, businessTpe: JewelryFilterType) {
        //如果上次有抠图过,直接返回结果.不用再次上传到接口
        if (matCache.isNotEmpty() && businessTpe != JewelryFilterType.manual) {
            // The manual type always bypasses the cache. A hit returns before the dialog is shown
            // and before keepLoading or businessType change.
            matCache[businessTpe]?.let {
                resultCallback?.invoke(it, urlCache[businessTpe].orEmpty())
                return
            }
        }

        keepLoading = false
        businessType = businessTpe //抠图业务场景

        if (showLoading) {
            mLoadingView.showDialog((AppConfig.Instance.getInstance().topActivity as AppCompatActivity).supportFragmentManager)
            // The cancel button stays hidden until a task is submitted; the isAdded check skips
            // this when the dialog isn't attached yet.
            if (mLoadingView.isAdded) mLoadingView.binding.tvCancel.visibility = View.GONE
        }

        this.bitmap = bitmap
        if (bitmap == null) {
            if (showLoading) mLoadingView.dismiss()
            onRemoveBgFailed()
            return
        }

        // resultUrl keeps the uploaded URL, so a later call on the same instance skips the upload
        // and resubmits that URL.
        if (resultUrl.isNotEmpty()) {
            requestRemoveBg(resultUrl) //已经有图片,直接请求抠图接口,跳过上传流程
        } else {
            //没有图片,先上传原图
            uploadBitmap(this.bitmap!!, QiniuUploader.ProcessType.removeBg, {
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
            // For example, an ordinal of 1 sends color_ffffff and 2 sends scene; any other
            // ordinal, 0 included, sends an empty modelType.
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
                    // The first task entry is cast through Number, so an integer or floating JSON
                    // value both become an Int.
                    taskCount = (res.taskData.tasks[0] as Number).toInt()
                }
                if (showLoading && showTip) {
                    mLoadingView.binding.tvCancel.visibility = View.VISIBLE
                }

                // The first status query runs straight away; later rounds go through pollStatus.
                requestTaskStatus(this@RemoveBgUtilsNewV2)
            }

            override fun onError(s: String?, s1: String?, body: NetResponseBody<*>?) {
                Log.i("doRemoveBg", "RemoveBg Fail")
                onRemoveBgFailed()
            }
        })
    }

    /**
     * Reports the fixed failure string, not the server message, and closes the dialog only when it
     * was shown.
     */
    fun onRemoveBgFailed() {
        Logger2.debug("removeBgFail ")
        errorCallback?.invoke(ResourceUtils.getAppString(R.string.polling_image_failed))

        if (showLoading) mLoadingView.dismiss()
    }

    /**
     * Built on first access, so it captures tipText as it is then; later changes to tipText don't
     * reach an existing dialog.
     */
    val mLoadingView: LoadingTipDialog by lazy {

        LoadingTipDialog(
            tipText,
            true
        ).apply {
            this.onDismissed = {
                try {
                    // Cancelling here turns the next pollStatus round into a stop instead of
                    // another query.
                    statusCall?.cancel()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            this.onCancel = RemoveBgFinishAction(this@RemoveBgUtilsNewV2)
        }
    }

    /**
     * Receives the cutout Mat and its URL.
     */
    @JvmField var resultCallback: ((result: Mat, cut3DShowUrl: String) -> Unit)? = null//抠图结果
    @JvmField var errorCallback: ((result: String) -> Unit)? = null

    var tipText = "AI抠图受网速、照片大小影响、请耐心等待"

    @JvmField var showLoading = true //默认是要显示Loading的
    var showTip = true //与showLoading同为true时显示取消按钮
    var resultUrl = "" //上传后的图片url

    var finishCallback: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun pollStatus(removeBg: RemoveBgUtilsNewV2) {
            // A cancelled call ends polling silently: it logs but calls no callback.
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
                put("asp_app", "appId")
                put(gid, "gid")
                put(tasks, "tasks")
            }
            val call = ApiClient.client.fetchTasksStatus(params.buildSignedParams())
            call.enqueue(responseCallback)
            // Stored after enqueue so that dismissing the dialog or a successful fetchOrigin can
            // cancel this exact call.
            removeBg.statusCall = call
        }
    }
}
