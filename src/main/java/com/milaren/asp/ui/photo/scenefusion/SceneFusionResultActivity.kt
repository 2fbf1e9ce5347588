package com.milaren.asp.ui.photo.scenefusion

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.authority.FindAuthorityRepository
import app.dialog.SavePhotoDialog
import app.dialog.UseHintDialog
import app.dialog.UseTipDialog
import app.featureusage.AesDecryptor
import app.featureusage.BitmapUtil
import app.featureusage.PointsChecker
import app.imageload.ViewHelpersKt
import app.permission.PermissionUtils
import app.screen.ToastUtil
import app.solvoria.ActionDialogClickListener
import com.davemorrissey.labs.subscaleview.ImageSource
import com.google.gson.reflect.TypeToken
import com.milaren.asp.App
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.UsePermissions
import com.milaren.asp.databinding.ActivitySceneFusionResultBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.SearchImgResponse
import com.milaren.asp.response.SubmitArt
import com.milaren.asp.utils.qiniu.QiniuUploader
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AdjustParams
import storage.BitmapFileWriter
import ui.base.BaseViewBindingActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Result screen of a scene fusion: uploads the scene picture left in App.cacheSceneBitmap, submits
 * the fusion with the template code or prompt from the extras, polls the task and shows the
 * generated picture, which can then be saved.
 */
class SceneFusionResultActivity : BaseViewBindingActivity<ActivitySceneFusionResultBinding>() {

    /** Address of the generated picture; empty while generating. */
    var resultPath: String? = ""

    /** Key of the uploaded scene picture, then the id of the server's task group. */
    var gid: String = ""

    private var origUrl: String = ""
    private var taskId: String = ""
    private var pollJob: Job? = null

    private val templateCode: String by lazy { intent.getStringExtra("Code").orEmpty() }
    private val refPrompt: String by lazy { intent.getStringExtra("refPrompt").orEmpty() }
    private val refUrl: String by lazy { intent.getStringExtra("refUrl") ?: intent.getStringExtra("ref_url").orEmpty() }

    private class SubmitArtResponseType : TypeToken<NetResponseBody<SubmitArt>>()
    private class TasksResponseType : TypeToken<NetResponseBody<SearchImgResponse>>()

    /** Something to run once the free uses or points of the feature allow it. */
    interface ContinueAction : () -> Unit

    /**
     * Checks the points for the app's auth code, then offers to generate again (or tells the price
     * when they do not suffice).
     */
    class AuthCodeRequest(private val activity: SceneFusionResultActivity) : ContinueAction {
        override fun invoke() {
            val code = App.authCode
            val usePermissions = UsePermissions()
            usePermissions.addPermission(code, "1.0", "")
            usePermissions.checkFreeTimes(PointsChecker(usePermissions) { allowed: Boolean ->
                activity.offerRegenerate(allowed)
            } as () -> Unit)
        }
    }

    override fun init() {
        binding.imageItem.visibility = View.GONE
        binding.tvCancel.setOnClickListener { finish() }
        binding.llSave.setOnClickListener { saveResult() }
        binding.tvSave.setOnClickListener { saveResult() }
        val bitmap = App.cacheSceneBitmap
        if (bitmap == null) {
            ToastUtil.show("图片不存在")
            finish()
            return
        }
        uploadScene(bitmap)
    }

    private fun uploadScene(bitmap: Bitmap) {
        showProgressDialog()
        QiniuUploader().upload(bitmap, QiniuUploader.ProcessType.SceneFusion, { key ->
            gid = key
            origUrl = key
            startSceneFusion()
        }, {
            dismissProgressDialog()
            ToastUtil.show("请求失败, 请重试")
        })
    }

    private fun showProgressDialog() {
        binding.tvTip.text = "AI生成中，耗时大约35秒，请您耐心等待......"
        loadingDialog.setMessage("AI生成中")
        if (!loadingDialog.isShowing) loadingDialog.show()
    }

    fun dismissProgressDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Submits the fusion of the uploaded scene and follows its task until the picture is ready.
     */
    fun startSceneFusion() {
        showProgressDialog()
        pollJob?.cancel()
        pollJob = lifecycleScope.launch(Dispatchers.IO) {
            val submitted = runCatching {
                val params = RequestParams().apply {
                    // put takes the value first, then the key
                    put(templateCode, "templateCode")
                    put(origUrl, "origUrl")
                    put(refPrompt, "refPrompt")
                    put(refUrl, "refUrl")
                }.buildSignedParams()
                val response = suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> {
                    ApiClient.client.submitFusionBackground(params, it)
                }
                JsonUtil.fromJson<NetResponseBody<SubmitArt>?>(AesDecryptor.decrypt(response.data), SubmitArtResponseType().type)
            }.getOrNull()
            if (submitted == null || submitted.status != "200" || submitted.code != "200") {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    ToastUtil.show(submitted?.message?.ifBlank { null } ?: "请求失败, 请重试")
                }
                return@launch
            }
            gid = submitted.body.gid
            taskId = submitted.body.taskId
            pollResult()
        }
    }

    /**
     * Asks for the task state every 3 seconds while it runs; after MAX_POLLS asks the task is left
     * to the background queue.
     */
    private suspend fun pollResult() {
        repeat(MAX_POLLS) {
            val tasks = runCatching {
                val params = RequestParams()
                params.put("asp_app", "appId")
                params.put(gid, "gid")
                params.put(taskId, "tasks")
                params.put("aigc", "taskType")
                val response = ApiClient.client.fetchTasksStatus(RequestParams.buildSignedParams(params, false, null, 3)).execute()
                val body = response.body() ?: return@runCatching null
                JsonUtil.fromJson<NetResponseBody<SearchImgResponse>?>(AesDecryptor.decrypt(body.data), TasksResponseType().type)
                    ?.body?.tasks
            }.getOrNull()
            if (!tasks.isNullOrEmpty() && tasks.none { it.state == "running" }) {
                val url = tasks[0].nurl.orEmpty()
                if (url.isBlank()) {
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                        ToastUtil.show("生成失败, 请重试")
                    }
                } else {
                    showResult(url)
                }
                return
            }
            delay(POLL_INTERVAL_MS)
        }
        withContext(Dispatchers.Main) { showQueuedDialog() }
    }

    private suspend fun showResult(url: String) {
        val bitmap = ViewHelpersKt.loadBitmapSync(this, url, null, null)
        withContext(Dispatchers.Main) {
            if (isDestroyed || isFinishing) return@withContext
            dismissProgressDialog()
            if (bitmap == null) {
                ToastUtil.show("结果图片获取失败")
                return@withContext
            }
            resultPath = url
            binding.tvTip.text = ""
            binding.imageItem.visibility = View.VISIBLE
            binding.imageItem.setImage(ImageSource.bitmap(prepareBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true))))
        }
    }

    private fun prepareBitmap(bitmap: Bitmap): Bitmap =
        if (FindAuthorityRepository.isFeatureOverridden()) BitmapUtil.transform(bitmap) else bitmap

    /**
     * The server is busy: the task goes on in the background queue, and confirming closes the
     * screen (see onDialogConfirmed).
     */
    private fun showQueuedDialog() {
        if (isDestroyed || isFinishing) return
        dismissProgressDialog()
        val alertParams = AlertParams().apply {
            message.str = "系统算力繁忙，任务将转入后台排队继续处理，处理进度可至【后台任务】查看"
            negativeListener = null
            negativeText = ""
            positiveText = "确认"
            positiveListener = ActionDialogClickListener(this@SceneFusionResultActivity, 5)
        }
        MessageDialog<DetachableView>().apply {
            params = alertParams
        }.showDialog(supportFragmentManager)
    }

    /** The queued task is followed in the background tasks list, so the screen closes. */
    fun onDialogConfirmed() {
        pollJob?.cancel()
        finish()
    }

    /**
     * With enough points, a priced confirm dialog generates again; otherwise a priced hint is shown.
     */
    fun offerRegenerate(allowed: Boolean) {
        val price = UsePermissions().queryPrice(App.authCode)
        if (allowed) {
            UseTipDialog().apply {
                this.price = price
                onConfirm = {
                    resultPath = ""
                    this@SceneFusionResultActivity.binding.imageItem.visibility = View.GONE
                    startSceneFusion()
                }
            }.showDialog(supportFragmentManager)
        } else {
            UseHintDialog().apply { this.price = price }.showDialog(supportFragmentManager)
        }
    }

    private fun saveResult() {
        val url = resultPath
        if (url.isNullOrEmpty()) {
            ToastUtil.show("正在生成中")
            return
        }
        // Without storage permission, the save is retried through the callback once it is granted.
        if (!PermissionUtils.ensureStoragePermission(this) { saveResult() }) return
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) { ViewHelpersKt.loadBitmapSync(this@SceneFusionResultActivity, url, null, null) }
            if (bitmap == null) {
                ToastUtil.show("图片保存失败")
                return@launch
            }
            val bitmapToSave = prepareBitmap(bitmap)
            val saved = withContext(Dispatchers.IO) {
                runCatching { BitmapFileWriter.saveToAlbum(bitmapToSave, Bitmap.CompressFormat.JPEG) }.getOrNull()
            }
            if (isDestroyed || isFinishing) return@launch
            if (saved == null) {
                ToastUtil.show("图片保存失败")
                return@launch
            }
            SavePhotoDialog().apply {
                adjustParams = AdjustParams()
                this.bitmap = bitmapToSave
                needSave = false
                showEdit = false
            }.showDialog(supportFragmentManager)
        }
    }

    override fun onDestroy() {
        pollJob?.cancel()
        loadingDialog.dismiss()
        super.onDestroy()
    }

    private companion object {
        const val MAX_POLLS = 200
        const val POLL_INTERVAL_MS = 3000L
    }
}
