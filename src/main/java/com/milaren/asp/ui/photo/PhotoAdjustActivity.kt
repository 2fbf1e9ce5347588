package com.milaren.asp.ui.photo

import app.imageload.ViewHelpersKt
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import app.screen.FragmentStackManager
import model.AdjustParams
import ui.base.BaseActivity
import ui.base.ViewModelActivity
import app.screen.ToastUtil
import com.google.gson.reflect.TypeToken
import com.fenvirex.rjopencvlibrary.RJOpenCV
import com.milaren.asp.App
import com.milaren.asp.R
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
import app.photo.adjust.JewelryFilterType
import imageconvert.ImageConverter
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.ObjectRef
import logging.Logger2
import media.AppState
import com.google.gson.JsonElement
import org.opencv.core.Mat
import scene.SceneLayer
import app.photo.adjust.SaveImageCheckAction
import app.toolbar.DefaultToolbar
import com.milaren.asp.view.ZoomImageView
import app.blur.HslAdjustFragment
import app.photo.adjust.AdjustListener
import app.photo.adjust.PhotoClickListener
import app.ui.menu.BlurBackgroundMenuFragment
import app.ui.menu.ChangeBgFragment
import app.ui.menu.ShadowMenuFragment
import app.ui.menu.WatermarkMenuFragment
import model.HSLConfigList
import org.opencv.core.CvType
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import storage.BitmapFileWriter
import storage.DataColumnHelper

/**
 * Photo edit screen: shows the picture in layered views (image, background, body, watermark,
 * sticker, reflection, shadow) and hosts the menu fragments of each edit tool in fl_menu.
 * Its lambdas and coroutines stand split out under app.photo.adjust.
 */
class PhotoAdjustActivity : ViewModelActivity<PhotoAdjustViewModel, ActivityPhotoAdjustBinding>() {

    companion object Launcher {
        /** Intent extra holding the AdjustParams the screen edits. */
        const val KEY_PARAMS = "params"

        private fun intentOf(context: Context, params: AdjustParams): Intent =
            Intent(context, PhotoAdjustActivity::class.java).putExtra(KEY_PARAMS, params)

        /** Opens the screen; a request code of -1 starts it without waiting for a result. */
        @JvmStatic
        fun start(context: Context, params: AdjustParams, requestCode: Int) {
            val intent = intentOf(context, params)
            if (requestCode != -1 && context is android.app.Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun launch(context: Context, params: AdjustParams, requestCode: Int) = start(context, params, requestCode)

        /**
         * The blur panel's bar moved (AdjustListener): the picture's background, all but the lasso
         * selection when one was drawn, is blurred by the bar's value.
         */
        @JvmStatic
        fun handleSelectionChanged(activity: PhotoAdjustActivity) {
            val menu = activity.fragmentStackManager.currentFragment as? BlurBackgroundMenuFragment ?: return
            val vm = activity.viewModel
            val mask = if (vm.lassoMat.empty()) Mat.zeros(vm.originMat.size(), CvType.CV_8UC1) else vm.lassoMat
            val blurred = Mat()
            RJOpenCV.blurBackground(vm.originMat, mask, blurred, menu.binding.sbOver.getCurrentValue())
            vm.updateResultMat(blurred, false)
            activity.updateResultView(blurred, false)
        }

        /** Opens the screen from a host that hands the result back to callback. */
        @JvmStatic
        fun launch(host: BaseActivity, params: AdjustParams, callback: (ActivityResult) -> Unit) {
            host.dispatcher.launch(intentOf(host, params)) { callback(it) }
        }
    }

    /** Menu fragments of the edit tools, shown in fl_menu. */
    @JvmField
    val fragmentStackManager = FragmentStackManager(this)

    /** Use check of the paid tools (requestUse), shared by the screen's handlers. */
    @JvmField
    val featureUseManager = app.featureusage.FeatureUseManager()

    /** Edge/eraser handler handed to the cut-out panel (PhotoFragment.callback); nothing sets it yet. */
    @JvmField
    var photoCallback: PhotoAdjustFragment.Callback? = null

    /** The permission (feature code) of the tool being used. */
    @JvmField
    var currentPermission: String = ""

    /** Picture loaded from the intent, kept to restore the start state. */
    @JvmField
    var sourceBitmap: Bitmap? = null

    /** Original goods picture kept while the background is replaced. */
    @JvmField
    var goodsOriginal: Bitmap? = null
    @JvmField
    var originalBitmap: Bitmap? = null

    /** Filters chosen per filter scene (0 outdoor, 1 light box). */
    @JvmField
    val selectedFilters = android.util.SparseArray<List<String>>()

    val colorAdjust = ColorAdjustHistory()

    /** Layers of the picture by id (see SceneLayer). */
    val sceneLayers = android.util.SparseArray<SceneLayer>()

    /** Gives layer layerId the new Mat; the Mat it held before is released. */
    fun updateLayerMat(layerId: Int, mat: Mat) {
        val layer = sceneLayers.get(layerId) ?: SceneLayer(layerId).also { sceneLayers.put(layerId, it) }
        if (layer.mat !== mat) layer.mat?.release()
        layer.mat = mat
    }

    /** Undo history of the colour adjust panel; current is the state shown. */
    class ColorAdjustHistory {
        private val states = ArrayList<ColorAdjustState>()
        var current: ColorAdjustState? = null
            private set

        fun push(state: ColorAdjustState) {
            states.add(state)
            current = state
        }

        fun pop(): ColorAdjustState? {
            if (states.isNotEmpty()) states.removeAt(states.size - 1)
            current = states.lastOrNull()
            return current
        }

        fun clear() {
            states.clear()
            current = null
        }
    }

    /** One colour-adjust state: the four channel values as the panel shows them. */
    class ColorAdjustState(private val values: List<String>) {
        fun result(): List<String> = values
    }


    /** What the view model reports while it processes the picture. */
    private val vmListener = object : PhotoAdjustViewModel.PhotoAdjustListener {
        override fun onStart() {
            loadingDialog.show()
        }

        override fun onEnd() {
            loadingDialog.dismiss()
        }

        override fun showTip(msg: String) {
            ToastUtil.show(msg)
        }

        override fun onReset() {
            colorAdjust.clear()
            refreshEditState()
        }

        override fun onDone() {
            updateMenu()
        }

        override fun onCancel() {
            exitEditMode()
        }

        override fun onError(message: String) {
            loadingDialog.dismiss()
            ToastUtil.show(message)
        }

        override fun onMatUpdated(mat: Mat): Boolean {
            if (mat.empty()) return false
            binding.im1.setImageBitmap(ImageConverter.matToBitmap(mat))
            return true
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_photo_adjust

    override fun initViews2() {
        val vm = viewModel as PhotoAdjustViewModel
        val params = intent.getParcelableExtra<AdjustParams>(KEY_PARAMS)
        if (params != null) vm.editInfo = params
        vm.activity = this
        vm.vmListener = vmListener
        vm.zoomImageView = binding.im1
        vm.zoomImageBgView = binding.imBg
        vm.bodyView = binding.bodyView
        vm.watermarkView = binding.imMask
        vm.originMat = vm.loadSourceMat()
        vm.resultMat = vm.originMat.clone()
        binding.im1.setBitmap(ImageConverter.matToBitmap(vm.originMat), false)
        binding.im1.setPaintListener(StepListener(this))
        binding.ivStepBack.setOnClickListener { binding.im1.undo() }
        binding.ivStepForward.setOnClickListener { binding.im1.redo() }
        binding.ivLasso.setOnClickListener(PhotoClickListener(this, 1))
        (overlay as DefaultToolbar).addRightText("保存", R.color.color_333) {
            SaveImageCheckAction(this, -1, -1, null).invoke()
        }
        refreshEditState()
    }

    /** The undo/redo arrows follow the strokes drawn on the picture; the overlays follow its matrix. */
    private class StepListener(private val activity: PhotoAdjustActivity) : ZoomImageView.PaintListener {
        override fun onStepChanged(canStepBack: Boolean, canStepForward: Boolean) {
            activity.updateUndoRedo(canStepBack, canStepForward)
        }

        override fun onPositionChanged(dx: Float, dy: Float) {}

        /** The watermark overlay follows the picture as it is fitted and moved. */
        override fun onMatrixChanged(matrix: android.graphics.Matrix) {
            val picture = activity.viewModel.resultMat
            activity.binding.imMask.updateMatrix(matrix, picture.cols(), picture.rows())
        }
    }

    /** The picture as edited; withLayers also draws the strokes not yet committed. */
    fun captureFullBitmap(withLayers: Boolean): Bitmap =
        (if (withLayers) binding.im1.realImage else binding.im1.sourceBitmap) ?: captureBitmap()

    /** The edited picture, scaled to width x height when both are positive. */
    fun captureSizedBitmap(width: Int, height: Int): Bitmap {
        val full = captureFullBitmap(true)
        return if (width > 0 && height > 0) Bitmap.createScaledBitmap(full, width, height, true) else full
    }

    /** After saving: hands the saved picture (as a file path) and the result type back and closes. */
    fun openResultPage(bitmap: Bitmap?, keepAlpha: Boolean) {
        if (bitmap != null) {
            val path = BitmapFileWriter.saveToCache(bitmap, DataColumnHelper.createFileName(if (keepAlpha) ".png" else ".jpg"))
            setResult(RESULT_OK, Intent().putExtra("path", path).putExtra("type", getResultType()))
        }
        finish()
    }

    /** Shows [mat] as the result picture; [resetZoom] also puts the zoom view back to no drawing tool. */
    fun updateResultView(mat: Mat, resetZoom: Boolean) {
        if (vmListener.onMatUpdated(mat) && resetZoom) (viewModel as PhotoAdjustViewModel).resetZoomView()
    }

    /** Opens the tool the screen was launched for ([showType] names an AdjustType), if any. */
    fun applyEditInfo(showType: String) {
        adjust.AdjustType.values().firstOrNull { it.name == showType }?.let { (viewModel as PhotoAdjustViewModel).setAdjustType(it) }
    }

    /** True when the screen was opened to edit a scene graph cutout. */
    fun isSceneGraphCutoutEdit(): Boolean =
        (viewModel as PhotoAdjustViewModel).editInfo.scene == "scene_graph_cutout_edit"

    fun getCurrentTypeName(): String = (viewModel as PhotoAdjustViewModel).currentType.name

    fun getResultType(): String = (viewModel as PhotoAdjustViewModel).businessType.name

    /** Undo/redo arrows follow whether there is a step to go back or forward to. */
    fun updateUndoRedo(canUndo: Boolean, canRedo: Boolean) {
        binding.ivStepBack.isEnabled = canUndo
        binding.ivStepForward.isEnabled = canRedo
        binding.ivStepBack.alpha = if (canUndo) 1f else 0.4f
        binding.ivStepForward.alpha = if (canRedo) 1f else 0.4f
    }

    /** Shows the edit controls only while a tool panel is open. */
    fun refreshEditState() {
        val editing = fragmentStackManager.currentFragment != null
        showEditState(editing)
    }

    fun showEditState(editing: Boolean) {
        binding.ivResultSwitch.visibility = if (editing) View.VISIBLE else View.GONE
        binding.tvMoreMenu.visibility = if (editing) View.GONE else View.VISIBLE
    }

    fun setToolbarVisible(visible: Boolean, animate: Boolean = false) {
        val v = if (visible) View.VISIBLE else View.GONE
        binding.ivStepBack.visibility = v
        binding.ivStepForward.visibility = v
        if (animate) binding.flMenu.animate().alpha(if (visible) 1f else 0f).start()
    }

    fun isEditing(): Boolean = fragmentStackManager.currentFragment != null

    /** Shows the edit controls while the result of a panel is edited further. */
    fun beginEdit() {
        showEditState(true)
    }

    /** Before the cut-out's crop panel opens: the tool menu gives it its place. */
    fun prepareCutoutLayer() {
        binding.rcListMenu.visibility = View.GONE
    }

    /** The lasso being drawn on the picture; reset() after a lasso is kept or dropped starts the next one free-hand. */
    inner class LassoHelper {
        fun reset() {
            binding.im1.setLassoType(app.ui.menu.LassoPanel.Shape.normal)
        }
    }

    @JvmField
    val lassoHelper = LassoHelper()

    /** Auto mode: the picture is processed again by itself after a reset. */
    private var autoMode = false

    fun isAutoMode(): Boolean = autoMode

    fun resetAutoMode() {
        autoMode = false
    }

    fun setAutoModeEnabled(enabled: Boolean) {
        autoMode = enabled
    }

    /** Closes the open tool panel and shows the main menu again. */
    fun exitEditMode() {
        fragmentStackManager.popFragment()
        (viewModel as PhotoAdjustViewModel).currentType = adjust.AdjustType.none
        refreshEditState()
    }

    /** Menu key ids (feature codes) of the tools that open a panel of this screen. */
    private val menuAdjustTypes = mapOf(
        "0204" to adjust.AdjustType.remove_bg, "0420" to adjust.AdjustType.replace_bg,
        "0427" to adjust.AdjustType.ai_refinement, "0209" to adjust.AdjustType.filter,
        "0309" to adjust.AdjustType.color_matching, "0412" to adjust.AdjustType.color_matching,
        "0405" to adjust.AdjustType.crop, "0403" to adjust.AdjustType.reflection,
        "0421" to adjust.AdjustType.shadow, "0426" to adjust.AdjustType.annotation,
        "0304" to adjust.AdjustType.water_mark, "0407" to adjust.AdjustType.erasePen,
        "0414" to adjust.AdjustType.mirror, "0703" to adjust.AdjustType.sticker,
        "0411" to adjust.AdjustType.local, "0409" to adjust.AdjustType.blurBackground,
        "0406" to adjust.AdjustType.clone, "0404" to adjust.AdjustType.paint
    )

    /** Opens the tool of menu item keyId; report sends the pick as feature use. */
    fun selectItem(keyId: String, report: Boolean) {
        val type = menuAdjustTypes[keyId] ?: return
        if (report) reportFeature(keyId)
        (viewModel as PhotoAdjustViewModel).setAdjustType(type)
        if (type == adjust.AdjustType.filter) showFilterPanel()
        when (keyId) {
            "0405" -> showCropDialog()
            "0412" -> showHslPanel()
            "0409" -> showBlurPanel()
            "0421" -> showShadowPanel()
            "0304" -> fragmentStackManager.showFragment(WatermarkMenuFragment(viewModel))
            "0420" -> showChangeBgPanel()
            "0407" -> lifecycleScope.launch { app.photo.adjust.showErasePenCoroutine(this@PhotoAdjustActivity) }
        }
        refreshEditState()
    }

    /** The filter panel on the picture as edited: each filter (and intensity) rendered becomes the picture shown and saved. */
    fun showFilterPanel() {
        val panel = app.ui.menu.MenuFilterFragment2(captureFullBitmap(true), scene.FilterScene.OutDoor) { bitmap, _, _ ->
            if (bitmap != null) binding.im1.setImageBitmap(bitmap)
        }
        fragmentStackManager.showFragment(panel)
    }

    /**
     * Opens the HSL panel; the picture as it stands is kept in maskMat (and the sub mode in
     * tmpOperate) so that each change starts from it and a reset can bring it back.
     */
    private fun showHslPanel() {
        val vm = viewModel
        vm.maskMat = vm.resultMat.clone()
        vm.tmpOperate = vm.subMode
        val panel = HslAdjustFragment()
        panel.hostActivity = this
        panel.colorSelectListener = HslAdjustFragment.HslColorSelectListener { _, items, _ -> applyHsl(items) }
        fragmentStackManager.showFragment(panel)
    }

    /** Shifts hue, saturation and lightness of each colour channel of the HSL panel that was moved. */
    private fun applyHsl(items: List<HSLConfigList>) {
        val vm = viewModel
        var image = (vm.maskMat ?: vm.resultMat).clone()
        for (item in items) {
            if (item.hue == 0 && item.saturation == 0 && item.luminance == 0) continue
            val adjusted = Mat()
            RJOpenCV.createHlsMask(image, item.type)
            RJOpenCV.adjustHls(image, item.type, adjusted, item.hue.toFloat(), item.saturation.toFloat(), item.luminance.toFloat())
            image.release()
            image = adjusted
        }
        vm.resultMat = image
        updateResultView(image, false)
    }

    /** Opens the background panel; its colours, gradients and pictures go under the picture's cut-out subject. */
    private fun showChangeBgPanel() {
        ChangeBgFragment.listener = BackgroundListener(viewModel.resultMat.clone())
        fragmentStackManager.showFragment(ChangeBgFragment())
    }

    /**
     * The background panel's choices for the cut-out [subject] (its transparent part is the
     * background). A solid colour goes to the native merge as blue, green and red.
     */
    private inner class BackgroundListener(private val subject: Mat) : ChangeBgFragment.BgChangeListener {
        /** While the capture is on, the picture stays still for the colour to be picked from it. */
        override fun onCaptureToggled(z: Boolean) {
            binding.im1.setDisabledScale(z)
        }

        override fun onImagePicked(str: String) {
            merge(0.0, 0.0, 0.0, app.imageload.ViewHelpersKt.loadOrientedMat(str))
        }

        override fun onDismissRequested() {
            exitEditMode()
        }

        override fun onGradientSelected(str: String, str2: String, str3: String) {
            if (str.isNotEmpty()) {
                onColorPicked(str)
                return
            }
            if (str2.isEmpty() || str3.isEmpty()) return
            val gradient = Bitmap.createBitmap(subject.cols(), subject.rows(), Bitmap.Config.ARGB_8888)
            val paint = android.graphics.Paint()
            paint.shader = android.graphics.LinearGradient(0f, 0f, 0f, subject.rows().toFloat(),
                android.graphics.Color.parseColor(str2), android.graphics.Color.parseColor(str3), android.graphics.Shader.TileMode.CLAMP)
            android.graphics.Canvas(gradient).drawPaint(paint)
            merge(0.0, 0.0, 0.0, ImageConverter.bitmapToMat(2, gradient))
        }

        override fun onColorPicked(str: String) {
            if (str.isEmpty()) return
            val color = android.graphics.Color.parseColor(str)
            merge(android.graphics.Color.blue(color).toDouble(), android.graphics.Color.green(color).toDouble(),
                android.graphics.Color.red(color).toDouble(), Mat())
        }

        private fun merge(first: Double, second: Double, third: Double, background: Mat) {
            val merged = Mat()
            RJOpenCV.mergeBackground(subject, merged, first, second, third, background)
            viewModel.updateResultMat(merged, false)
            updateResultView(merged, false)
        }
    }

    /** Opens the background blur panel; its bar's changes reach handleSelectionChanged. */
    private fun showBlurPanel() {
        val panel = BlurBackgroundMenuFragment()
        panel.blurBackgroundListener = AdjustListener(this)
        fragmentStackManager.showFragment(panel)
    }

    /**
     * Opens the shadow panel; after a short wait the subject of the picture is shown in the body
     * view with its shadow (showShadowNew), and each change of the panel draws the shadow again.
     */
    private fun showShadowPanel() {
        val vm = viewModel
        val panel = ShadowMenuFragment()
        val subject = ObjectRef<Mat>().apply { element = vm.resultMat.clone() }
        val menu = ObjectRef<ShadowMenuFragment>().apply { element = panel }
        panel.onChangeListener = {
            if (binding.bodyView.hasBody()) applyShadowParams(panel.shadowParams, subject.element.clone())
        }
        fragmentStackManager.showFragment(panel)
        lifecycleScope.launch { showShadowNew(this@PhotoAdjustActivity, false, subject, menu) }
    }

    /**
     * Draws the shadow of the cut-out [mat] as [shadow] describes it (type 0 parallel, 1 white
     * border, 2 3D, 3 many sides, 4 none) and shows it in the shadow view under the subject.
     */
    fun applyShadowParams(shadow: ShadowBean, mat: Mat) {
        viewModel.bodyConfig = shadow
        val color = android.graphics.Color.parseColor(shadow.shadowColor.ifEmpty { shadow.defShadowColor })
        val r = android.graphics.Color.red(color)
        val g = android.graphics.Color.green(color)
        val b = android.graphics.Color.blue(color)
        val alpha = shadow.opacity * 255 / 100
        val result = Mat()
        when (shadow.shadowType) {
            0 -> RJOpenCV.applyDropShadow(mat, result, shadow.offsetX, shadow.offsetY + shadow.size, shadow.blur, r, g, b, alpha)
            1 -> RJOpenCV.addWhiteMarginShadow(mat, result, shadow.size, shadow.blur, r, g, b)
            2 -> RJOpenCV.applyInclinationShadow(mat, result, shadow.inclina, shadow.shadowLength, shadow.blur, shadow.opacity, r, g, b, 255, shadow.offsetX, shadow.offsetY)
            3 -> RJOpenCV.applyFluorescenceShadow(mat, result, shadow.blur, shadow.distance, r, g, b, alpha)
            else -> mat.copyTo(result)
        }
        binding.shadowView.setShadowBitmap(ImageConverter.matToBitmap(result))
        binding.shadowView.setShowShadow(shadow.shadowType != 4)
        binding.shadowView.visibility = View.VISIBLE
        mat.release()
        result.release()
    }

    /**
     * Back to the main menu after a tool: with shouldFinish the screen closes instead.
     */
    @JvmOverloads
    fun updateMenu(shouldFinish: Boolean = false) {
        if (shouldFinish) {
            finish()
            return
        }
        binding.rcListMenu.visibility = View.VISIBLE
        refreshEditState()
    }

    /** Bitmap of the picture as shown, cropped to width x height when both are positive. */
    @JvmOverloads
    fun captureBitmap(width: Int = -1, height: Int = -1): Bitmap {
        val full = ImageConverter.matToBitmap((viewModel as PhotoAdjustViewModel).resultMat)
        return if (width > 0 && height > 0) Bitmap.createScaledBitmap(full, width, height, true) else full
    }

    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    fun reportFeature(code: String) {
        app.authority.ClickReportAgent.reportEvent(code)
    }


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
        private val removeBgType: JewelryFilterType?,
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
            // PhotoApi declares the suspending form in Java (explicit Continuation parameter).
            suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { cont ->
                ApiClient.client.updateGroupTask(params.buildSignedParams(), cont)
            }
        }
        if (result.isSuccess) {
            // The reply body is decrypted before it is parsed. A body that fails to parse gives
            // null, which the handler reports as a parse failure rather than throwing.
            val apiResponse: NetResponseBody<JsonElement>? = JsonUtil.fromJson(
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
            return NetErrorLogger.describe("launchRequest", throwable)
        }
    }

    private class BodyTypeToken : TypeToken<NetResponseBody<JsonElement>>()

    private suspend fun responseResultCoroutine(
        apiResponse: NetResponseBody<JsonElement>?,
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
            pollingTask.cancelled = true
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

    private var captureColorShown = false

    /** The HSL panel's capture-colour button: switches the photo between its adjusted colours and the original. */
    fun showCaptureColor() {
        captureColorShown = !captureColorShown
        binding.im1.setCompared(captureColorShown)
    }

    /** Shows the red, green and blue values of a colour-adjust state in the RGB panel; none shows 0. */
    private fun showColorValue(activity: PhotoAdjustActivity, values: List<String>?) {
        val panel = activity.binding.viewAdjustRgb
        panel.redValue.text = values?.getOrNull(0) ?: "0"
        panel.greenValue.text = values?.getOrNull(1) ?: "0"
        panel.blueValue.text = values?.getOrNull(2) ?: "0"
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
                    "cutoutType=${(photoAdjustActivity.viewModel as PhotoAdjustViewModel).editInfo.cutoutType} " +
                    "resolvedType=${(photoAdjustActivity.viewModel as PhotoAdjustViewModel).businessType} " +
                    "path=${(photoAdjustActivity.viewModel as PhotoAdjustViewModel).editInfo.path}"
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
         * this returns. contourMat is a clone, so RJOpenCV.cropPngRemoveBg can draw into it without touching the
         * source.
         */
        override fun invoke(it: Mat, submersionMap: String) {
            srcMatRef.element = it
            val contourMat = it.clone()
            val maskMat = Mat()
            val contour = RJOpenCV.cropPngRemoveBg(it, contourMat, maskMat)
            val bitmap = ImageConverter.matToBitmap(contourMat)
            val activity = photoAdjustActivity
            // A null or empty contour means separation failed. Only the loading dialog is closed,
            // and the body view and layer stay as they were.
            if (contour.isNullOrEmpty()) {
                ToastUtil.show("图片分离失败")
                activity.loadingDialog.dismiss()
            } else {
                val bodyView = activity.binding.bodyView
                bodyView.setImageView(bitmap, contour)
                activity.binding.bodyView.setOperateType(BodyView.OperateType.EDIT)
                activity.binding.bodyView.visibility = View.VISIBLE
                activity.binding.viewReflection.updateReflectionOrigin(activity.binding.bodyView.bodyBottomY)
                // The layer gets its own clone, because the original Mat is still held in
                // srcMatRef.
                activity.updateLayerMat(layerRef.element.layerId, it.clone())
                // The temporary contour and mask Mats are released only on the success path, after
                // the bitmap has been made from contourMat.
                contourMat.release()
                maskMat.release()
                ViewHelpersKt.launchInLifecycleScope(activity, SubmersionMapCoroutine(activity, submersionMap, null))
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
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int = functionDelegate.hashCode()
    }

    /**
     * The crop tool (menu 0405): the crop dialog on the picture as it stands; the picture it saves
     * (cropped, turned, scaled to a chosen size) becomes the editor's picture.
     */
    fun showCropDialog() {
        val dialog = app.crop.CropDialog()
        dialog._paintBitmap = captureBitmap()
        val apply: (Bitmap) -> Unit = { cropped ->
            val mat = ImageConverter.bitmapToMat(2, cropped)
            (viewModel as PhotoAdjustViewModel).updateResultMat(mat, true)
            updateResultView(mat, true)
            dialog.dismiss()
        }
        dialog.onCropResult = apply
        dialog.onSaveResult = apply
        dialog.showDialog(supportFragmentManager)
    }
}
