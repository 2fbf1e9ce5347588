package com.milaren.asp.ui.photo.scenefusion

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.authority.FeatureTaskRequest
import app.authority.FindAuthorityRepository
import app.dialog.SavePhotoDialog
import app.featureusage.AesDecryptor
import app.featureusage.BitmapUtil
import app.featureusage.PointsChecker
import app.imageload.ViewHelpersKt
import app.listeners.CancelDialogListener
import app.permission.PermissionUtils
import app.screen.ToastUtil
import app.solvoria.ActionDialogClickListener
import app.toolbar.DefaultToolbar
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.DispatchClickListener
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.UsePermissions
import com.milaren.asp.databinding.ActivitySceneFusionResultBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AdjustParams
import scenegraph.BackgroundTaskDialog
import scenegraph.FusionCreateDialogAction
import scenegraph.UpdateAiTaskContinuation
import scenegraph.initResult
import scenegraph.loadResultBitmapWithRetry
import storage.BitmapFileWriter
import ui.base.BaseViewBindingActivity
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Result screen of a scene fusion: the scene picture left in App.cacheSceneBitmap is saved under
 * the "path" name, uploaded (initResult) and its fusion submitted with the template code or prompt
 * from the extras through the fusion's task (FeatureTaskRequest), whose status is followed until
 * the generated picture shows (loadResultBitmapWithRetry); it can then be saved, or made again.
 */
class SceneFusionResultActivity : BaseViewBindingActivity<ActivitySceneFusionResultBinding>() {

    /** Address of the generated picture; empty while generating. */
    @JvmField
    var resultPath: String? = ""

    /** Address of the uploaded scene picture, which the fusion is made from. */
    var gid: String = ""

    /** The fusion's task: submitted for the uploaded scene, then followed until its picture is made. */
    val repository = FeatureTaskRequest()

    /** The progress shown while the fusion is made; its button moves the task to the background. */
    private var progressDialog: BackgroundTaskDialog? = null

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
            @Suppress("UNCHECKED_CAST")
            usePermissions.checkFreeTimes(PointsChecker(usePermissions, FusionCreateDialogAction(activity) as (Boolean) -> Unit) as () -> Unit)
        }
    }

    override fun init() {
        binding.imageItem.visibility = View.GONE
        (overlay as? DefaultToolbar)?.let { toolbar ->
            val history = LayoutInflater.from(this).inflate(R.layout.sww_item_photo_fusion, toolbar.getRightContainer(), false)
            history.setOnClickListener(DispatchClickListener(25, this))
            toolbar.addRightView(history)
        }
        binding.tvCancel.setOnClickListener { leave() }
        binding.llSave.setOnClickListener { saveResult() }
        // Generating again checks the points first (ClickDispatcher2 23).
        binding.tvSave.setOnClickListener(ClickDispatcher2(23, this))
        repository.templateCode = intent.getStringExtra("Code").orEmpty()
        repository.refPrompt = intent.getStringExtra("refPrompt").orEmpty()
        repository.refUrl = intent.getStringExtra("refUrl") ?: intent.getStringExtra("ref_url").orEmpty()
        // A submitted fusion takes the feature's use (SceneStateResetAction).
        repository.onSuccess = {
            UsePermissions.addPermissionDefaultRate(App.mUsePermissions, App.authCode)
            @Suppress("UNCHECKED_CAST")
            App.mUsePermissions.checkFreeTimes(SceneStateResetAction(App.mUsePermissions) as () -> Unit)
        }
        repository.onResult = { url, _, _ ->
            if (url.isBlank()) {
                dismissProgressDialog()
                ToastUtil.show(repository.lastError.ifBlank { "请求失败, 请重试" })
            } else {
                resultPath = url
                lifecycleScope.launch(Dispatchers.IO) { loadResultBitmapWithRetry(url) }
            }
        }
        repository.onFailure = { showQueuedDialog() }
        val bitmap = App.cacheSceneBitmap
        if (bitmap == null) {
            ToastUtil.show("图片不存在")
            finish()
            return
        }
        showProgressDialog()
        val scene = File(cacheDir, intent.getStringExtra("path") ?: "temp.png")
        lifecycleScope.launch(Dispatchers.IO) {
            scene.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            initResult(scene.path)
        }
    }

    private fun showProgressDialog() {
        binding.tvTip.text = "AI生成中，耗时大约35秒，请您耐心等待......"
        if (progressDialog?.isAdded == true) return
        progressDialog = BackgroundTaskDialog().apply {
            // Confirmed in the dialog's own prompt (ButtonClickListener 8).
            confirmAction = { launchUpdateGroupTask() }
        }.also { it.show(supportFragmentManager, BackgroundTaskDialog::class.java.simpleName) }
    }

    fun dismissProgressDialog() {
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
    }

    /** Submits the fusion of the uploaded scene and follows its task until the picture is ready. */
    fun startSceneFusion() {
        showProgressDialog()
        repository.startHandleImg(gid, lifecycleScope)
    }

    /**
     * The server is busy: the task may go on in the background queue (ResultBackClickListener).
     */
    private fun showQueuedDialog() {
        if (isDestroyed || isFinishing) return
        dismissProgressDialog()
        val alertParams = AlertParams().apply {
            message.str = "系统算力繁忙，任务将转入后台排队继续处理，处理进度可至【后台任务】查看"
            negativeListener = null
            negativeText = ""
            positiveText = "确认"
            positiveListener = ResultBackClickListener(this@SceneFusionResultActivity)
        }
        MessageDialog<DetachableView>().apply {
            params = alertParams
        }.showDialog(supportFragmentManager)
    }

    /** Moves the fusion's task group to the background tasks; a failure leaves the screen as it is. */
    fun launchUpdateGroupTask() {
        loadingDialog.show()
        @Suppress("UNCHECKED_CAST")
        val onError = UpdateAiTaskContinuation(null) as suspend (Throwable) -> Unit
        lifecycleScope.launch(Dispatchers.IO) { updateAiTask(onError) }
    }

    private suspend fun updateAiTask(onError: suspend (Throwable) -> Unit) {
        runCatching {
            val params = RequestParams().apply {
                // put takes the value first, then the key
                put(1, "isShow")
                put(repository.gid, "gid")
                put(gid, "uploadOrigUrl")
            }.buildSignedParams()
            val response = suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.updateGroupTask(params, it) }
            JsonUtil.fromJson<NetResponseBody<JsonElement>?>(AesDecryptor.decrypt(response.data), GroupTaskResponseType().type)
        }.onSuccess { body ->
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                when {
                    body == null -> onError(Throwable("响应解析失败"))
                    body.status == "200" && body.code == "200" -> showMovedDialog()
                    else -> onError(CustomException(body.message, body.code, null))
                }
            }
        }.onFailure {
            NetErrorLogger.log(it)
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                onError(it)
            }
        }
    }

    private class GroupTaskResponseType : TypeToken<NetResponseBody<JsonElement>>()

    /** The task goes on in the background; confirming closes the screen (onDialogConfirmed). */
    private fun showMovedDialog() {
        repository.cancelled = true
        dismissProgressDialog()
        val alertParams = AlertParams().apply {
            message.str = "已转入后台执行，可在【后台任务】中查看"
            negativeListener = null
            negativeText = ""
            positiveText = "确定"
            positiveListener = ActionDialogClickListener(this@SceneFusionResultActivity, 5)
        }
        MessageDialog<DetachableView>().apply {
            params = alertParams
        }.showDialog(supportFragmentManager)
    }

    /** The task is followed in the background tasks list, so the screen closes. */
    fun onDialogConfirmed() {
        repository.cancelled = true
        finish()
    }

    /** Without a result yet, leaving is confirmed first (CancelDialogListener). */
    private fun leave() {
        if (!resultPath.isNullOrEmpty()) return finish()
        val alertParams = AlertParams().apply {
            message.str = "图片还未生成，确认退出？"
            negativeText = "取消"
            positiveText = "退出"
            positiveListener = CancelDialogListener(this@SceneFusionResultActivity, 2)
        }
        MessageDialog<DetachableView>().apply {
            params = alertParams
        }.showDialog(supportFragmentManager)
    }

    private fun prepareBitmap(bitmap: Bitmap): Bitmap =
        if (FindAuthorityRepository.isFeatureOverridden()) BitmapUtil.transform(bitmap) else bitmap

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
        repository.cancelled = true
        loadingDialog.dismiss()
        super.onDestroy()
    }
}
