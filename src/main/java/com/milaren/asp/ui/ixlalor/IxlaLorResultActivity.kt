/*
 * Shows a single try-on generation result and manages its task. If the intent carries a result
 * URL, it loads that image. Otherwise it uploads the product image and submits a generation task
 * through IxlaLorGenerateUtils. The utils object reports back through four callbacks wired in
 * init, each built around this activity, while a progress fragment polls utils.isReady() and the
 * completed flag. The toolbar button or the fragment can hand the task to the background, which
 * detaches every callback from utils. Saving reloads the current URL as a bitmap and writes it to
 * the album, and updateButtons keeps both controls in step with isGenerating and isSaving.
 */
package com.milaren.asp.ui.ixlalor

import app.ai.task.UploadFailureAction
import app.ai.task.UploadUrlHandler
import com.milaren.asp.utils.qiniu.QiniuUploader
import model.AdjustParams
import dialog.MessageDialog
import dialog.DetachableView
import android.content.DialogInterface
import dialog.AlertParams
import android.graphics.Bitmap
import com.davemorrissey.labs.subscaleview.ImageSource
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import ui.base.BaseViewBindingActivity
import app.imageload.ViewHelpersKt
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.UsePermissions
import com.milaren.asp.databinding.ActivityIxlaLorResultBinding
import com.milaren.asp.utils.qiniu.IxlaLorGenerateUtils
import storage.BitmapFileWriter
import app.image.ImageLoader
import app.featureusage.BitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.permission.PermissionUtils
import app.dialog.SavePhotoDialog
import app.authority.ClickReportAgent
import app.authority.FindAuthorityRepository
import app.screen.ToastUtil
import app.toolbar.DefaultToolbar
import ixlalor.TryOnConfirmFragment
import ixlalor.DialogActionListener
import dialog.ClickHandler
import app.ui.click.ClickDispatcher
import app.ui.click.ClickDispatcher2
import ixlalor.GenerationFailedHandler
import ixlalor.ResultStatusLambda
import ixlalor.ResultUrlHandler
import ixlalor.ShowBusyDialogAction

class IxlaLorResultActivity : BaseViewBindingActivity<ActivityIxlaLorResultBinding>() {

    /**
     * Progress fragment for the current run, or null when none is shown; startGeneration reuses it
     * only while it is still added.
     */
    private var dialogFragment: TryOnConfirmFragment? = null
    /**
     * Makes startGeneration a no-op while true and disables both buttons; change it through
     * setGenerating so the buttons follow.
     */
    @JvmField var isGenerating = false
    private var isSaving = false
    /**
     * Stops a second background move from starting while one is in flight, since both the toolbar
     * button and the fragment can request it; cleared on both success and failure.
     */
    private var isMovingToBackground = false
    /**
     * Holds the argument of the last startGeneration call.
     */
    @JvmField var finishOnFail = false
    /**
     * Set first thing in onDestroy, so isActive already reports false before the framework's own
     * destroyed flag changes.
     */
    private var destroyed = false

    var currentUrl: String = ""
    /**
     * Set in init just before the first image load starts.
     */
    @JvmField var lastLoadedUrl: String = ""

    /**
     * Starts true and turns false only once the task has moved to the background, which tells
     * onDestroy not to cancel it.
     */
    private var isTaskActive = true

    // Read by the progress fragment on every tick.
    private var completed = false

    /**
     * Each extra is read on first use; a missing extra becomes an empty string, which the blank
     * checks below treat as absent.
     */
    private val resultUrl: String by lazy {
        intent.getStringExtra(EXTRA_RESULT_URL).orEmpty()
    }

    private val modelName: String by lazy {
        intent.getStringExtra(EXTRA_MODEL_NAME).orEmpty()
    }

    private val modelSubmitUrl: String by lazy {
        intent.getStringExtra(EXTRA_MODEL_SUBMIT_URL).orEmpty()
    }

    private val modelTemplateCode: String by lazy {
        intent.getStringExtra(EXTRA_MODEL_TEMPLATE_CODE).orEmpty()
    }

    private val productImagePath: String by lazy {
        intent.getStringExtra(EXTRA_PRODUCT_IMAGE_PATH).orEmpty()
    }

    private val productCategory: String by lazy {
        intent.getStringExtra(EXTRA_PRODUCT_CATEGORY).orEmpty()
    }

    /**
     * One instance per activity; its callbacks are replaced in init and nulled or cleared when the
     * task moves to the background or the activity is destroyed.
     */
    val utils: IxlaLorGenerateUtils by lazy { IxlaLorGenerateUtils() }

    override fun init() {
        // When the overlay is not a DefaultToolbar, neither toolbar button is added.
        val toolbar = overlay as? DefaultToolbar
        if (toolbar != null) {
            val btnCaptureRes = LayoutInflater.from(this)
                .inflate(R.layout.toolbar_view_text, toolbar.getRightContainer(), false)
            btnCaptureRes.setOnClickListener { moveTaskToBackground(null) }
            toolbar.addRightView(btnCaptureRes)
            toolbar.addRightText("历史记录", R.color.color_333, ClickHandler(18, this))
        }
        // A blank URL here means nothing has been generated yet, which triggers generation at the
        // end of init.
        currentUrl = resultUrl

        // The generating state is set again once the task is submitted; the result is loaded,
        // cached and shown by ResultUrlHandler, a failure by GenerationFailedHandler.
        @Suppress("UNCHECKED_CAST")
        utils.onSubmitSuccess = ResultStatusLambda(this) as (String, String) -> Unit
        @Suppress("UNCHECKED_CAST")
        utils.onResult = ResultUrlHandler(this) as (String, String, String) -> Unit
        // Polling ran out of attempts: the system is busy, and the task may go to the background.
        utils.onComplete = onComplete@{
            completed = true
            ShowBusyDialogAction(this).invoke()
        }
        @Suppress("UNCHECKED_CAST")
        utils.onError = GenerationFailedHandler(this) as (String) -> Unit

        // Regenerating checks the points first; saving asks for storage (ClickDispatcher 19, 20).
        binding.tvRegenerate.setOnClickListener(ClickDispatcher(19, this))
        binding.llSave.setOnClickListener(ClickDispatcher2(20, this))

        if (!currentUrl.isBlank() && !currentUrl.isBlank()) {
            lastLoadedUrl = currentUrl
            // A failed load, or a null bitmap, leaves the image view empty without any message.
            ImageLoader.loadBitmap(this, currentUrl, -1, -1, object : ImageLoader.LoadCallback {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                if (bitmap != null) {
                    binding.ivResult.setImage(ImageSource.bitmap(bitmap))
                }
                }

                override fun onLoadFailed() {}
            })
        }
        // Runs before startGeneration, which then switches the buttons to the generating state
        // through setGenerating(true).
        updateButtons()
        if (currentUrl.isBlank()) {
            // Passing true closes the screen if parameters are missing, since there is no result
            // to show.
            startGeneration(true)
        }
    }

    fun moveTaskToBackground(onMoved: (() -> Unit)?) {
        if (isMovingToBackground) return
        isMovingToBackground = true
        loadingDialog.setMessage("正在转入后台...")
        loadingDialog.show()
        val curUtils = utils
        // Runs once utils confirms the move. The callbacks are nulled so later results no longer
        // reach this screen, and isTaskActive is cleared so onDestroy does not cancel the
        // now-background task.
        val onCompleteCallback: () -> Unit = callback@{
            isMovingToBackground = false
            loadingDialog.dismiss()
            isTaskActive = false
            curUtils.cancel()
            curUtils.onSubmitSuccess = null
            curUtils.onResult = null
            curUtils.onError = null
            curUtils.onComplete = null
            onMoved?.invoke()
            dismissDialogFragment()
            val alertParams = AlertParams().apply {
                message.str = "已转入后台执行，可在【后台任务】中查看"
                negativeListener = null
                negativeText = ""
                positiveText = "确定"
                positiveListener = DialogActionListener(0, this@IxlaLorResultActivity)
            }
            MessageDialog<DetachableView>().apply {
                params = alertParams
            }.showDialog(supportFragmentManager)
        }
        // On failure the task and its callbacks stay attached, so generation carries on in the
        // foreground.
        val onFail: (String) -> Unit = { message ->
            isMovingToBackground = false
            loadingDialog.dismiss()
            ToastUtil.show(message)
        }
        // The error is reduced to its message, which becomes empty when the error has none.
        curUtils.moveTaskToBackground(lifecycleScope, { onFail(it.message.orEmpty()) }, onCompleteCallback)
    }

    fun startGeneration(finishOnFail: Boolean) {
        if (isGenerating) return
        // Needs all three of image path, submit URL and category; the template code and model name
        // are not checked here.
        if (productImagePath.isBlank() || modelSubmitUrl.isBlank() || productCategory.isBlank()) {
            ToastUtil.show("生成参数缺失")
            if (finishOnFail) {
                finish()
            }
            return
        }
        // The deduction and the report run inside the checkFreeTimes callback, before the fragment
        // is shown or the upload starts.
        UsePermissions.addPermissionDefaultRate(App.mUsePermissions, App.authCode)
        val usePermissions = App.mUsePermissions
        usePermissions.checkFreeTimes {
            usePermissions.calculateDeduction()
            usePermissions.reportPermissions()
        }

        // Qualified because the parameter has the same name as the field.
        this@IxlaLorResultActivity.finishOnFail = finishOnFail
        isTaskActive = true
        // Reset so a reused fragment does not see the previous run as finished on its first tick.
        completed = false
        val fragment = dialogFragment
        // A new fragment is shown only when none exists or the old one is no longer added;
        // otherwise the existing one keeps running.
        if (fragment == null || !fragment.isAdded) {
            dialogFragment = TryOnConfirmFragment().apply {
                // The confirm action is posted to the UI thread before the loading dialog is
                // touched.
                // The fragment asks for these on every tick: its background button is enabled once
                // the task is submitted, and its progress completes once the task has finished.
                shouldShowConfirm = { utils.isReady() }
                shouldDismissOnCancel = { completed }
                // Confirming the fragment's background prompt moves the task to the background.
                onDismissCallback = { runOnUiThread { moveTaskToBackground(null) } }
            }.also {
                it.show(supportFragmentManager, TryOnConfirmFragment::class.java.simpleName)
            }
        }
        setGenerating(true)
        // Once the image is uploaded, UploadUrlHandler submits it with the category and submit
        // URL; an upload failure goes to UploadFailureAction.
        utils.upload(productImagePath, QiniuUploader.ProcessType.IxlaLor,
            { UploadUrlHandler(utils, productCategory, modelSubmitUrl, lifecycleScope).invoke(it) }, { UploadFailureAction(utils).invoke() })
    }

    fun dismissDialogFragment() {
        // dismissAllowingStateLoss still works after the instance state has been saved, as it may
        // be during onDestroy.
        dialogFragment?.dismissAllowingStateLoss()
        dialogFragment = null
    }

    // The activity can still show results only while it is neither finishing nor destroyed.
    private fun isActive(): Boolean = !destroyed && !isFinishing && !isDestroyed

    /**
     * Returns the same bitmap unless the feature override is on, in which case
     * BitmapUtil.transform's output is saved and shown instead.
     */
    private fun prepareBitmap(bitmap: Bitmap): Bitmap =
        if (FindAuthorityRepository.isFeatureOverridden()) BitmapUtil.transform(bitmap) else bitmap

    fun saveCurrentImage() {
        // Saving needs a finished result: a run still in progress or a blank URL refuses the save
        // with a toast.
        if (isGenerating || currentUrl.isBlank()) {
            ToastUtil.show("生成完成后才能保存")
            return
        }
        if (isSaving) return
        // Without storage permission, the save is retried through the callback once it is granted.
        if (!PermissionUtils.ensureStoragePermission(this) { saveCurrentImage() }) return
        isSaving = true
        updateButtons()
        // lifecycleScope runs this block on the main thread and cancels it when the activity is
        // destroyed; only the load and the write switch to IO.
        lifecycleScope.launch {
            val resultBitmap = withContext(Dispatchers.IO) {
                ViewHelpersKt.loadBitmapSync(this@IxlaLorResultActivity, currentUrl, null, null)
            }
            if (resultBitmap == null) {
                isSaving = false
                updateButtons()
                ToastUtil.show("图片保存失败")
                return@launch
            }
            val bitmapToSave = prepareBitmap(resultBitmap)
            val result = withContext(Dispatchers.IO) {
                // runCatching turns a thrown write error into a failed result, so both a null URI
                // and an exception end in the same toast.
                runCatching {
                    BitmapFileWriter.saveToAlbum(bitmapToSave, Bitmap.CompressFormat.JPEG)
                }
            }
            // The flag and buttons are reset before the active check, so an unfinished save never
            // leaves the save button disabled; on an inactive screen no toast or dialog follows.
            isSaving = false
            updateButtons()
            if (!isActive()) return@launch
            result.onSuccess { resultUri ->
                if (resultUri == null) {
                    ToastUtil.show("图片保存失败")
                } else {
                    // Save statistics are reported only when a non-blank template code was passed
                    // in.
                    val templateCode = modelTemplateCode.trim()
                    if (!templateCode.isBlank()) {
                        ClickReportAgent.cacheEvent("ixlalor_save_{$templateCode}")
                        ClickReportAgent.flushCachedEvents()
                        UsePermissions().reportSaveStats()
                    }
                    SavePhotoDialog().apply {
                        adjustParams = AdjustParams()
                        bitmap = bitmapToSave
                        // The file was already written above, so the dialog only displays the
                        // bitmap.
                        needSave = false
                        showEdit = false
                    }.showDialog(supportFragmentManager)
                }
            }.onFailure {
                ToastUtil.show("图片保存失败")
            }
        }
    }

    /**
     * Example: while generating, both buttons are disabled at 0.6 alpha; when idle but saving,
     * regenerate is enabled at full alpha and save is disabled at 0.6.
     */
    private fun updateButtons() {
        binding.tvRegenerate.isEnabled = !isGenerating
        binding.tvRegenerate.alpha = if (isGenerating) 0.6f else 1f
        binding.llSave.isEnabled = !isGenerating && !isSaving
        binding.llSave.alpha = if (binding.llSave.isEnabled) 1f else 0.6f
    }

    fun setGenerating(value: Boolean) {
        isGenerating = value
        updateButtons()
    }

    /**
     * Callbacks are cleared before anything else so a late result cannot touch this screen; the
     * task is cancelled only if it was not handed to the background.
     */
    override fun onDestroy() {
        destroyed = true
        utils.clearCallbacks()
        if (isTaskActive) {
            utils.cancel()
        }
        dismissDialogFragment()
        loadingDialog.dismiss()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_RESULT_URL = "extra_ai_wear_result_url"
        const val EXTRA_MODEL_NAME = "extra_ai_wear_result_model_name"
        const val EXTRA_MODEL_SUBMIT_URL = "extra_ai_wear_result_model_submit_url"
        const val EXTRA_MODEL_TEMPLATE_CODE = "extra_ai_wear_result_model_template_code"
        const val EXTRA_PRODUCT_IMAGE_PATH = "extra_ai_wear_result_product_image_path"
        const val EXTRA_PRODUCT_CATEGORY = "extra_ai_wear_result_category"
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun isActive(activity: IxlaLorResultActivity): Boolean = activity.isActive()

        @JvmStatic
        fun prepareBitmap(activity: IxlaLorResultActivity, bitmap: Bitmap): Bitmap = activity.prepareBitmap(bitmap)
    }
}
