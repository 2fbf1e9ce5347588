package com.milaren.asp.ui.photo

import adjust.AdjustType
import android.graphics.Canvas
import app.beautify.LocalAdjustBean
import app.beautify2.FilterContext
import app.beautify2.PhotoFilterProcessor
import app.blur.AdjustFragment
import app.featureusage.BitmapUtil
import app.photo.adjust.AnnotationPositionHandler
import app.photo.adjust.AnnotationTextCallback
import app.photo.adjust.AnnotationTextSizeAction
import app.photo.adjust.ApplyStrengthAction
import app.photo.adjust.ApplyTextAction
import app.photo.adjust.BrushStateListener
import app.photo.adjust.CutoutClickListener
import app.photo.adjust.CutoutResultCallback
import app.photo.adjust.HandleSegmentationResult
import app.photo.adjust.ImageCompressCallback
import app.photo.adjust.IntentPathHandler
import app.photo.adjust.LocalAddButtonTouchListener
import app.photo.adjust.LocalPointSelectedCallback
import app.photo.adjust.MenuActionHandler
import app.photo.adjust.OpenBrushTask
import app.photo.adjust.PhotoAdjustActionListener
import app.photo.adjust.PhotoAdjustBridge
import app.photo.adjust.PhotoAdjustClickListener
import app.photo.adjust.PhotoAdjustConfirmListener
import app.photo.adjust.PhotoMirrorListener
import app.photo.adjust.ProgressChangeHandler
import app.photo.adjust.ReflectionSettingsApplier
import app.photo.adjust.ReflectionVisibilityUpdater
import app.photo.adjust.ResultSwitchTouchListener
import app.photo.adjust.RgbAdjustListener
import app.photo.adjust.SetStrokeWidthAction
import app.photo.adjust.ShowResultDialogHandler
import app.photo.adjust.StampSelectionListener
import app.photo.adjust.SubmitTextAction
import app.photo.adjust.SyncEditStateAction
import app.photo.adjust.TextPositionHandler
import app.photo.adjust.AdapterItemClickListener
import app.photo.adjust.ToolSelectionHandler
import app.photo.adjust.runGoodsTask
import app.photo.adjust.MenuClickListener
import app.beautify.PhotoAdjustMenuBean
import app.ui.adapter.DraggableListAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.milaren.asp.utils.PreferencesUtil
import app.photo.adjust.UpdateAnnotationRemoveVisibility
import app.photo.adjust.doSameStyleLoad
import app.photo.adjust.runBeautificationTask
import app.photo.adjust.refinementCoroutine
import app.photo.adjust.showErasePenCoroutine
import app.photo.adjust.showLocalCoroutine
import app.photo.adjust.showReflection
import app.photo.adjust.showStickerCoroutine
import app.photo.adjust.stickerDecodeCoroutine
import app.ui.menu.AdjustLocalFragment
import app.ui.menu.AdjustMirrorMenuFragment
import app.ui.menu.AnnotationFragment
import app.ui.menu.BgPaneSingleFragment
import app.ui.menu.BgRemovePanelFragment
import app.ui.menu.CloneSizeFragment
import app.ui.menu.ColorPanelFragment
import app.ui.menu.ColorSetFragment
import app.ui.menu.ErasePenPanelFragment
import app.ui.menu.ReflectionPanelFragment
import app.ui.menu.SingleBgFragment
import app.ui.menu.SmartHdFragment
import app.ui.menu.StickerMenuFragment
import bitmaputil.BitmapScaler
import com.milaren.asp.bean.ResourceValue
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.net.NetCallback
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.ui.photo.view.AnnotationView
import com.milaren.asp.ui.photo.view.ReflectionView
import com.milaren.asp.ui.photo.view.StickerView
import com.milaren.asp.utils.qiniu.DepthOfFieldProcessor
import com.milaren.asp.utils.qiniu.QiniuUploader
import menu.TextPositionMenu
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
        /** Intent extra holding the AdjustParams the screen edits (the key the given launch actions write). */
        const val KEY_PARAMS = "key_image_list"

        private fun intentOf(context: Context, params: AdjustParams): Intent =
            Intent(context, PhotoAdjustActivity::class.java).putExtra(KEY_PARAMS, params)

        /** Opens the screen; a request code of -1 starts it without waiting for a result. */
        @JvmStatic
        fun start(context: Context, params: AdjustParams, requestCode: Int) {
            if (context is android.app.Activity) {
                PhotoAdjustLaunchAction(context, params, requestCode).invoke()
                return
            }
            context.startActivity(intentOf(context, params).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        @JvmStatic
        fun launch(context: Context, params: AdjustParams, requestCode: Int) = start(context, params, requestCode)

        /**
         * The blur panel's bar moved (AdjustListener): once the picture's depth and subject are in
         * (CutoutResultHandler), the depth of field is estimated again at the bar's blur and shown.
         */
        @JvmStatic
        fun handleSelectionChanged(activity: PhotoAdjustActivity) {
            val menu = activity.fragmentStackManager.currentFragment as? BlurBackgroundMenuFragment ?: return
            val processor = activity.depthOfFieldProcessor ?: return
            if (processor.blurredMat == null || processor.originalMat == null) return
            val radius = menu.binding.sbOver.getCurrentValue()
            activity.lifecycleScope.launch(Dispatchers.IO) {
                app.photo.adjust.DoBlurBackgroundCoroutine(activity, radius, 0, 0, 0).doBlurBackground()
                withContext(Dispatchers.Main) { activity.refreshPreview() }
            }
        }

        /** Opens the screen from a host that hands the result back to callback. */
        @JvmStatic
        fun launch(host: BaseActivity, params: AdjustParams, callback: (ActivityResult) -> Unit) {
            PhotoAdjustLaunchWithExtrasAction(host, params, callback).invoke()
        }

        /** The edit controls follow editing (the given handlers' form, mask 3 keeps the defaults). */
        @JvmStatic
        fun updateViewState(activity: PhotoAdjustActivity, editing: Boolean, mask: Int) {
            activity.showEditState(editing)
        }

        @JvmStatic
        fun refreshView(activity: PhotoAdjustActivity, editing: Boolean, mask: Int) {
            activity.refreshEditState()
        }

        @JvmStatic
        fun setPanelVisible(activity: PhotoAdjustActivity, visible: Boolean, mask: Int) {
            if (!visible) activity.hidePanels()
            activity.refreshEditState()
        }

        /** The clone's confirm (ImageEditCloneAction): its strokes stay in the picture and the tool closes, as the other tools' confirm. */
        @JvmStatic
        fun reloadImage(activity: PhotoAdjustActivity, refit: Boolean, mask: Int) {
            app.photo.adjust.FinishAdjustTask(activity).invoke()
        }

        @JvmStatic
        fun refreshState(activity: PhotoAdjustActivity) {
            activity.refreshUi()
        }

        /** Reset of every edit: with the tool closed, the reset asks for confirmation (ButtonClickListener 5). */
        @JvmStatic
        fun resetAll(activity: PhotoAdjustActivity) {
            activity.exitEditMode()
            PhotoAdjustActionListener(activity, 1).onClick(null)
        }

        /** The tool's edits are dropped: the picture is back to the one the tool started from. */
        @JvmStatic
        fun clearEdits(activity: PhotoAdjustActivity) {
            val vm = activity.viewModel
            Logger2.i("cutout-adjust", app.photo.adjust.CancelAdjustLog(vm))
            vm.updateResultMat(vm.originMat, false)
        }

        @JvmStatic
        fun closeAdjust(activity: PhotoAdjustActivity) {
            activity.exitEditMode()
        }

        /** AI refinement's result opens in the editor's picture: the tool closes with it kept. */
        @JvmStatic
        fun openEditor(activity: PhotoAdjustActivity) {
            activity.applyResult()
            activity.exitEditMode()
        }

        @JvmStatic
        fun prepareReflection(activity: PhotoAdjustActivity) {
            activity.syncOverlays()
        }

        /** The annotation's label text. */
        @JvmStatic
        fun applyText(activity: PhotoAdjustActivity, text: String) {
            app.photo.adjust.AnnotationTextSetter(activity).invoke(text)
        }

        /** The colour panel of the cut-out's background colour. */
        @JvmStatic
        fun showColorPanel(activity: PhotoAdjustActivity) {
            activity.showColorMatchingPanel()
        }

        /** The native estimation's answer of the background blur, logged. */
        @JvmStatic
        fun updateResult(activity: PhotoAdjustActivity, result: String?) {
            activity.traceState("depthOfField $result")
        }

        @JvmStatic
        fun refreshCutout(activity: PhotoAdjustActivity) {
            activity.binding.bodyView.refreshResult()
            activity.refreshEditState()
        }

        /** A local point's bar value goes into its setting, then every point is applied. */
        @JvmStatic
        fun selectLocalBean(activity: PhotoAdjustActivity, bean: LocalAdjustBean, index: Int) {
            val panel = activity.fragmentStackManager.currentFragment as? AdjustLocalFragment ?: return
            val value = panel._seekBarView.currentValue
            when (bean.currSelectType) {
                0 -> bean.light = value
                1 -> bean.contrast = value
                2 -> bean.saturability = value
                3 -> bean.structure = value
            }
            activity.binding.localView.selectedIndex = index
            activity.applyLocalPoints()
        }

        /** Cut-out on or off, with its type. */
        @JvmStatic
        fun updateRemoveBgState(activity: PhotoAdjustActivity, type: JewelryFilterType, enabled: Boolean) {
            if (enabled) activity.cutOut(type) else app.photo.adjust.HideCutoutAction(activity).invoke()
        }

        /** A template of the sticker menu: its elements are loaded and laid on the sticker layer. */
        @JvmStatic
        fun applySubjectResult(activity: PhotoAdjustActivity, item: SubjectsItem) {
            val resource = ObjectRef<ResourceValue?>().apply { element = JsonUtil.fromJson(ResourceValue::class.java, item.subjectCodes) }
            if (resource.element == null) {
                activity.loadingDialog.dismiss()
                return
            }
            activity.currentResource = resource.element
            Logger2.debug(app.photo.adjust.ImagePathSupplier(resource) as () -> Any?)
            activity.lifecycleScope.launch(Dispatchers.IO) { showStickerCoroutine(activity, resource) }
        }

        /**
         * Same style: the template saved with the picture is applied over it; a goods template (its
         * foreground names a picture) is applied with that goods picture (runGoodsTask).
         */
        @JvmStatic
        fun applySubject(activity: PhotoAdjustActivity, item: SubjectsItem) {
            val resource = JsonUtil.fromJson(ResourceValue::class.java, item.subjectCodes) ?: return
            activity.currentResource = resource
            activity.lifecycleScope.launch(Dispatchers.IO) {
                if (resource.fgImage?.resUrl.isNullOrEmpty()) activity.doSameStyleLoad(resource) else activity.runGoodsTask(resource)
            }
        }

        /**
         * AI refinement of bitmap: uploaded, refined by the server at strength (mode, layer and
         * model template), polled, and the result handed to the panel's refinement coroutine.
         */
        @JvmStatic
        fun applyAdjust(activity: PhotoAdjustActivity, bitmap: Bitmap, panel: AdjustFragment, strength: Double, mode: Int, layer: Int, template: String) {
            val task = PollingImageTask(activity)
            val panelRef = ObjectRef<AdjustFragment>().apply { element = panel }
            task.listener = object : PollingImageTask.ResultListener {
                override fun onResult(mat: Mat?) {
                    if (mat == null) {
                        activity.loadingDialog.dismiss()
                        return
                    }
                    // The refinement's use is recorded at its strength and the picture's size.
                    app.photo.adjust.SizeReportTask(strength, bitmap.width, bitmap.height).invoke()
                    val path = BitmapFileWriter.saveToCache(ImageConverter.matToBitmap(mat), DataColumnHelper.createFileName(".png"))
                    activity.lifecycleScope.launch(Dispatchers.IO) { activity.refinementCoroutine(path, panelRef) }
                }

                override fun onFinished() {
                    activity.loadingDialog.dismiss()
                }
            }
            // Uploaded, submitted and polled by the task's smoothing, under its own loading tip.
            task.doExquisite(bitmap, strength.toString(), bitmap.width, bitmap.height, template)
        }

        /** Beautify under the refinement panel's action: the same refinement request. */
        @JvmStatic
        fun applyBeautify(activity: PhotoAdjustActivity, bitmap: Bitmap, panel: AdjustFragment, strength: Double, mode: Int, layer: Int, template: String) =
            applyAdjust(activity, bitmap, panel, strength, mode, layer, template)

        /**
         * The refinement panel's processing of bitmap as type (mode menu 2 and 5): refined at the
         * panel's strength, then onDone runs.
         */
        @JvmStatic
        fun startProcess(activity: PhotoAdjustActivity, show: Boolean, bitmap: Bitmap, template: String?, type: AdjustType, onDone: Function0<*>, mask: Int) {
            activity.viewModel.currentType = type
            val panel = activity.fragmentStackManager.currentFragment as? AdjustFragment ?: return
            applyAdjust(activity, bitmap, panel, panel.strength.toDoubleOrNull() ?: 0.6, panel.mode, panel.layer, template ?: (panel.selectedCode ?: ""))
            onDone.invoke()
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
    val selectedFilters = android.util.SparseArray<List<com.milaren.asp.response.FilterList>>()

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
            if (viewModel.currentType == AdjustType.color_matching) applyColorMatching()
        }

        override fun onDone() {
            refreshEditState()
        }

        override fun onCancel() {
            exitEditMode()
        }

        override fun onError(message: String) {
            // A watermark picked from the album comes without an id: its picture is compressed
            // and uploaded as the image watermark.
            if (java.io.File(message).isFile) {
                loadingDialog.show()
                compress.ImagePicker.compress(this@PhotoAdjustActivity, message, 1024, ImageCompressCallback(this@PhotoAdjustActivity))
                return
            }
            loadingDialog.dismiss()
            ToastUtil.show(message)
        }

        override fun onMatUpdated(mat: Mat): Boolean {
            if (mat.empty()) return false
            binding.im1.setImageBitmap(ImageConverter.matToBitmap(mat))
            return true
        }

        override fun reset() {
            viewModel.resetAdjustParams()
            viewModel.updateResultMat(viewModel.originMat, false)
        }

        override fun applyTip(tip: String) {
            binding.im1.setGlassBgPaintParams(tip)
        }

        override fun hasResult(mat: Mat): Boolean = BitmapUtil.hasBody(mat)

        override fun resetBlur() {
            (fragmentStackManager.currentFragment as? BlurBackgroundMenuFragment)?.selectedIndex = -1
            binding.blurBackgroundView.reset()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_photo_adjust

    override fun initViews2() {
        val vm = viewModel as PhotoAdjustViewModel
        val params = intent.getParcelableExtra<AdjustParams>(KEY_PARAMS)
        if (params != null) vm.editInfo = params
        vm.activity = this
        vm.vmListener = vmListener
        // The photo settings fetched again; the view model takes their watermark defaults (PhotoAdjustNetCallback).
        setLoading(true)
        ApiClient.client.findSetting(RequestParams().buildSignedParams()).enqueue(app.authority.ConfigCallback(PhotoAdjustNetCallback(this)))
        vm.zoomImageView = binding.im1
        vm.zoomImageBgView = binding.imBg
        vm.bodyView = binding.bodyView
        vm.watermarkView = binding.imMask
        // The picture loaded; the start task (ActivityTask 5) makes it the origin and the result.
        vm.src = vm.loadSourceMat()
        vm.resultMat2 = vm.src.clone()
        binding.im1.setBitmap(ImageConverter.matToBitmap(vm.src), false)
        binding.imBg.setImageSize(vm.src.cols(), vm.src.rows())
        binding.im1.setPaintListener(StepListener(this))
        // A change of the view model's picture (updateResultMat) shows it.
        vm.sizeChangedEvent.observe(this) { updateResultView(vm.resultMat, false) }
        binding.ivStepBack.setOnClickListener(PhotoAdjustClickListener(this, 0))
        binding.ivStepForward.setOnClickListener(PhotoAdjustActionListener(this, 0))
        binding.ivLasso.setOnClickListener(PhotoClickListener(this, 1))
        binding.ivResultSwitch.setOnTouchListener(ResultSwitchTouchListener(this, ObjectRef()))
        binding.tvCutoutAdjust.setOnClickListener(CutoutClickListener(this, 0))
        binding.ivLassoHintClose.setOnClickListener(CutoutClickListener(this, 1))
        // The lasso hint shown on opening goes by itself 3 s later (or with its close).
        lifecycleScope.launch { app.photo.adjust.lassoHintCoroutine(this@PhotoAdjustActivity) }
        // The tool menu: the first ten tools of the user's menu, and all of them in the more-menu dialog.
        val menuList = ObjectRef<ArrayList<PhotoAdjustMenuBean>>().apply { element = PreferencesUtil.getAdjustMenuList() }
        val menuAdapter = ObjectRef<DraggableListAdapter>().apply { element = DraggableListAdapter() }
        menuAdapter.element.submitList(menuList.element.take(10))
        @Suppress("UNCHECKED_CAST")
        menuAdapter.element.setOnItemClickListener(AdapterItemClickListener(menuAdapter.element, this) as BaseQuickAdapter.OnItemClickListener<Any>)
        binding.rcListMenu.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
        binding.rcListMenu.adapter = menuAdapter.element
        binding.tvMoreMenu.setOnClickListener(MenuClickListener(menuList, this, menuAdapter))
        // Same style: a templates page of the sticker menu applies the template the editor was
        // opened with (editInfo.data) once its templates are in (ScheduleSceneTask).
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment, context: Context) {
                @Suppress("UNCHECKED_CAST")
                if (f is app.ui.menu.StickerTemplateFragment) f.onTemplatesReady = app.photo.adjust.ScheduleSceneTask(f, this@PhotoAdjustActivity) as () -> Unit
            }
        }, true)
        // The same style's subject is replaced by another picked photo (PickPhotoAction); the cut-out
        // subject by another picture, after the sign-in check (LaunchPickerFlowAction).
        @Suppress("UNCHECKED_CAST")
        binding.stickerView.clickReplace = app.photo.adjust.PickPhotoAction(this) as () -> Unit
        binding.bodyView.showReplace = true
        @Suppress("UNCHECKED_CAST")
        binding.bodyView.clickReplace = app.photo.adjust.LaunchPickerFlowAction(this) as () -> Unit
        (overlay as DefaultToolbar).addRightText("重置", R.color.color_333) {
            PhotoAdjustActionListener(this, 1).onClick(null)
        }
        (overlay as DefaultToolbar).addRightText("保存", R.color.color_333) {
            PhotoAdjustConfirmListener(this, 1).onClick(null)
        }
        binding.root.post(app.tasks.ActivityTask(5, this))
    }

    /** The undo/redo arrows follow the strokes drawn on the picture; the overlays follow its matrix. */
    private class StepListener(private val activity: PhotoAdjustActivity) : ZoomImageView.PaintListener {
        override fun onStepChanged(canStepBack: Boolean, canStepForward: Boolean) {
            activity.updateUndoRedo(canStepBack, canStepForward)
        }

        override fun onPositionChanged(dx: Float, dy: Float) {}

        /** The watermark overlay follows the picture as it is fitted and moved. */
        override fun onMatrixChanged(matrix: android.graphics.Matrix) {
            activity.imageMatrix.set(matrix)
            val picture = activity.viewModel.resultMat
            activity.binding.imMask.updateMatrix(matrix, picture.cols(), picture.rows())
            activity.binding.bodyView.applyMatrix(matrix, picture.cols(), picture.rows())
            activity.binding.localView.imageMatrix = android.graphics.Matrix(matrix)
            activity.binding.viewBrush.setBgMatrix(android.graphics.Matrix(matrix))
            activity.binding.viewReflection.mMatrix.set(matrix)
            activity.binding.imBg.setMBgTransparentMatrix(matrix)
            activity.binding.imBg.invalidate()
            // The sticker layer lays templates out over the picture as it is shown.
            val sticker = activity.binding.stickerView
            sticker.displayMatrix.set(matrix)
            activity.binding.im1.sourceBitmap?.let {
                sticker._scaleBitmap = it
                sticker.viewWidth = it.width.toFloat()
                sticker.viewHeight = it.height.toFloat()
            }
        }
    }

    /**
     * The picture as edited; withLayers also draws the strokes not yet committed and the overlays
     * as they are shown over it (shadow under it; reflection, stickers, watermark and annotations
     * over it), taken back from the view to the picture's pixels.
     */
    fun captureFullBitmap(withLayers: Boolean): Bitmap {
        val picture = (if (withLayers) binding.im1.realImage else binding.im1.sourceBitmap) ?: captureBitmap()
        val toPicture = android.graphics.Matrix()
        if (!withLayers || !imageMatrix.invert(toPicture)) return picture
        val out = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        fun overlay(view: View) {
            if (view.visibility != View.VISIBLE) return
            canvas.save()
            canvas.concat(toPicture)
            view.draw(canvas)
            canvas.restore()
        }
        overlay(binding.shadowView)
        canvas.drawBitmap(picture, 0f, 0f, null)
        listOf(binding.viewReflection, binding.stickerView, binding.imMask, binding.annotationView).forEach { overlay(it) }
        return out
    }

    /** The picture's matrix on screen (picture pixels to view pixels), which the overlays follow. */
    private val imageMatrix = android.graphics.Matrix()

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
        // The background layer follows the picture's size.
        if (!mat.empty() && (binding.imBg.mImageWidth != mat.cols() || binding.imBg.mImageHeight != mat.rows())) {
            binding.imBg.setImageSize(mat.cols(), mat.rows())
        }
        if (vmListener.onMatUpdated(mat) && resetZoom) (viewModel as PhotoAdjustViewModel).resetZoomView()
    }

    /** Opens the tool the screen was launched for ([showType] is its menu key), if any. */
    fun applyEditInfo(showType: String) {
        if (showType.isNotEmpty()) selectItem(showType, false)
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

    /** The editor edits a picture to hand back (a cut-out to adjust) instead of saving it into the album. */
    fun isEditing(): Boolean = !viewModel.editInfo.isNeedSave || isSceneGraphCutoutEdit()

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
        hidePanels()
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
        // Poster design (0206): the edited picture is uploaded and opened in the poster page.
        if (keyId == "0206") {
            if (report) reportFeature(keyId)
            loadingDialog.show()
            lifecycleScope.launch(Dispatchers.IO) { app.photo.adjust.handlePosterCoroutine(this@PhotoAdjustActivity) }
            return
        }
        val type = menuAdjustTypes[keyId]
        if (type == null && keyId != "0308") return
        if (report) reportFeature(keyId)
        currentPermission = keyId
        // A tool starts from the main menu: the panels an earlier tool left go, with their back
        // stack entries (showFragment would find a panel there again by its tag).
        supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentStackManager.reset()
        // AI HD (0308): the smart mode's panel (ToolSelectionHandler 1).
        if (type == null) {
            ToolSelectionHandler(this).invoke(1)
            return
        }
        (viewModel as PhotoAdjustViewModel).setAdjustType(type)
        if (type == adjust.AdjustType.filter) showFilterPanel()
        when (keyId) {
            "0405" -> showCropDialog()
            "0412" -> showHslPanel()
            "0409" -> showBlurPanel()
            "0421" -> showShadowPanel()
            "0304" -> fragmentStackManager.showFragment(WatermarkMenuFragment(viewModel))
            "0420" -> showChangeBgPanel()
            "0407" -> showErasePenPanel()
            "0403" -> lifecycleScope.launch { showReflection(this@PhotoAdjustActivity, reflectionPanel) }
            "0426" -> showAnnotationPanel()
            "0414" -> showMirrorPanel()
            "0703" -> showStickerPanel()
            "0411" -> showLocalPanel()
            "0406" -> showClonePanel()
            "0404" -> showPaintPanel()
            "0204" -> showRemoveBgPanel()
            "0427" -> showRefinementPanel()
            "0309" -> showColorMatchingPanel()
        }
        bindPanelButtons(fragmentStackManager.currentFragment)
        refreshEditState()
    }

    /** The filter panel on the picture as edited: each filter (and intensity) rendered becomes the picture shown and saved. */
    fun showFilterPanel() {
        val panel = app.ui.menu.MenuFilterFragment2(captureFullBitmap(true), scene.FilterScene.OutDoor) { bitmap, _, _ ->
            if (bitmap != null) updateMat(ImageConverter.bitmapToMat(2, bitmap), true)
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
        val panel = ChangeBgFragment()
        panel.onVipClick = app.photo.adjust.FinishBgReplaceAction(this) as () -> Unit
        panel.onCloseClick = app.photo.adjust.ShowShadowAndDialogAction(this, panel) as () -> Unit
        fragmentStackManager.showFragment(panel)
    }

    /**
     * The background panel's choices for the cut-out [subject] (its transparent part is the
     * background). A solid colour goes to the native merge as blue, green and red.
     */
    private inner class BackgroundListener(private val subject: Mat) : ChangeBgFragment.BgChangeListener {
        /** While the capture is on, the picture stays still for the colour to be picked from it. */
        override fun onCaptureToggled(capturing: Boolean) {
            binding.im1.setDisabledScale(capturing)
        }

        override fun onImagePicked(path: String) {
            merge(0.0, 0.0, 0.0, app.imageload.ViewHelpersKt.loadOrientedMat(path))
        }

        override fun onDismissRequested() {
            exitEditMode()
        }

        override fun onGradientSelected(solidColor: String, startColor: String, endColor: String) {
            if (solidColor.isNotEmpty()) {
                onColorPicked(solidColor)
                return
            }
            if (startColor.isEmpty() || endColor.isEmpty()) return
            val gradient = Bitmap.createBitmap(subject.cols(), subject.rows(), Bitmap.Config.ARGB_8888)
            val paint = android.graphics.Paint()
            paint.shader = android.graphics.LinearGradient(0f, 0f, 0f, subject.rows().toFloat(),
                android.graphics.Color.parseColor(startColor), android.graphics.Color.parseColor(endColor), android.graphics.Shader.TileMode.CLAMP)
            android.graphics.Canvas(gradient).drawPaint(paint)
            merge(0.0, 0.0, 0.0, ImageConverter.bitmapToMat(2, gradient))
        }

        override fun onColorPicked(colorString: String) {
            if (colorString.isEmpty()) return
            val color = android.graphics.Color.parseColor(colorString)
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

    /**
     * Opens the background blur panel: the picture's depth and subject are asked of the backend
     * (DepthOfFieldProcessor) and blurred by them at the bar's value (CutoutResultHandler); the bar's
     * changes reach handleSelectionChanged. The focus shows at the picture's centre.
     */
    private fun showBlurPanel() {
        val panel = BlurBackgroundMenuFragment()
        panel.blurBackgroundListener = AdjustListener(this)
        fragmentStackManager.showFragment(panel)
        val processor = DepthOfFieldProcessor()
        depthOfFieldProcessor = processor
        processor.processAndUpload(0, viewModel.originMat, app.photo.adjust.CutoutResultHandler(ObjectRef(), ObjectRef(), this, 80, 0, 0, 0))
        binding.blurBackgroundView.bgMatrix = imageMatrix
        val centre = floatArrayOf(viewModel.originMat.cols() / 2f, viewModel.originMat.rows() / 2f)
        lifecycleScope.launch(block = app.photo.adjust.ShowDepthFieldFocusAction(this, centre, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        // Once the panel has chosen its tab, the blur is previewed and the loading closes.
        lifecycleScope.launch(Dispatchers.IO) { app.photo.adjust.SelectBlurBackgroundCoroutine(this@PhotoAdjustActivity).selectBlurBackground() }
        lifecycleScope.launch(Dispatchers.IO) { blurBackgroundTask(this@PhotoAdjustActivity) }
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
        panel.onChangeListener = RenderResultLambda(false, this, panel, subject)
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
        app.photo.adjust.ShowShadowAction(this).invoke()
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
        hidePanels()
        binding.rcListMenu.visibility = View.VISIBLE
        refreshEditState()
    }

    /** The tool's panels are hidden (they stay added until the next tool's selectItem removes them). */
    private fun hidePanels() {
        val stack = fragmentStackManager
        val transaction = supportFragmentManager.beginTransaction()
        stack.fragmentStack.forEach { transaction.hide(it) }
        stack.currentFragment?.let { transaction.hide(it) }
        transaction.commitAllowingStateLoss()
        stack.currentFragment = null
    }

    /**
     * The panel's cancel drops the tool's edits and its confirm keeps them (ResetAndCloseAction,
     * FinishAdjustTask), where the tool set no other.
     */
    private fun bindPanelButtons(panel: androidx.fragment.app.Fragment?) {
        if (panel !is app.ui.effect.VipFragment<*>) return
        if (panel.onCloseClick == null) panel.onCloseClick = app.photo.adjust.ResetAndCloseAction(this)
        @Suppress("UNCHECKED_CAST")
        if (panel.onVipClick == null) panel.onVipClick = app.photo.adjust.FinishAdjustTask(this) as () -> Unit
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
            app.photo.adjust.FinishEditAction(this).invoke()
        }
        dialog.onCropResult = apply
        // The dialog's "保存" keeps the crop and saves the picture (the save check, then the album).
        @Suppress("UNCHECKED_CAST")
        dialog.onSaveResult = app.photo.adjust.OnBitmapReadyHandler(this, null) as (Bitmap) -> Unit
        @Suppress("UNCHECKED_CAST")
        dialog.onCancel = app.photo.adjust.HideMenuAction(this) as () -> Unit
        dialog.showDialog(supportFragmentManager)
    }

    // ---- Members the editor's handlers (app.photo.adjust, com.milaren.asp.ui.photo) call ----

    /** The screen, as the editor's coroutines name their context. */
    fun hostActivity(): PhotoAdjustActivity = this

    /** Background replacement: the picked background waiting for its cut-out. */
    @JvmField
    var pendingBitmap: Bitmap? = null
    @JvmField
    var hasPendingBitmap = false

    /** Goods templates: the goods picture shown while its template is applied. */
    @JvmField
    var previewBitmap: Bitmap? = null

    /** Background blur: the depth-of-field job, holding the blurred and the cut-out picture. */
    @JvmField
    var depthOfFieldProcessor: DepthOfFieldProcessor? = null

    /** Same style: the subject picture (its cut-out) and the template it is shown with. */
    @JvmField
    var sourceMat: Mat? = null
    @JvmField
    var currentResource: ResourceValue? = null

    /** Background replacement: the cut-out came back from the cut-out editor and is applied. */
    @JvmField
    var cutoutApplied = false

    /** The mirror and the single-background panels while they are open. */
    @JvmField
    var mirrorFragment: AdjustMirrorMenuFragment? = null
    @JvmField
    var singleBgFragment: SingleBgFragment? = null

    /** The background list reloads after a reset. */
    @JvmField
    var pendingRefresh = false

    /** The HSL panel's GL preview, dropped by its reset. */
    @JvmField
    var glRenderer: Any? = null
    @JvmField
    var glView: View? = null

    /** Set while a panel's change is being drawn. */
    @JvmField
    var processing = false

    fun setProcessing(processing: Boolean) {
        this.processing = processing
    }

    fun finishLoading() {
        loadingDialog.dismiss()
    }

    /** Logs the editor's state at a step of the cut-out flows. */
    fun traceState(label: String) {
        Logger2.info("cutout-adjust", "$label type=${viewModel.currentType} business=${viewModel.businessType}")
    }

    fun setLoading(loading: Boolean) {
        if (loading) loadingDialog.show() else loadingDialog.dismiss()
    }

    /** The business type of the result handed back (the cut-out's kind). */
    fun currentEditType(): JewelryFilterType = viewModel.businessType

    /** The mode the cut-out editor is opened in. */
    fun getCurrentMode(): JewelryFilterType = viewModel.businessType

    fun jewelryType(): JewelryFilterType =
        if (viewModel.businessType == JewelryFilterType.none) JewelryFilterType.jewelry else viewModel.businessType

    /** Shows mat as the picture; refit puts it back to fit the view. */
    fun showResult(mat: Mat, refit: Boolean) {
        if (mat.empty()) return
        binding.im1.setBitmap(ImageConverter.matToBitmap(mat), false)
        if (refit) binding.im1.initMatrix()
    }

    /** The edited picture at width x height (the whole picture when either is not positive). */
    fun createResultBitmap(width: Int, height: Int): Bitmap = captureSizedBitmap(width, height)

    fun getResultBitmap(width: Int, height: Int): Bitmap = captureSizedBitmap(width, height)

    /** Shows the picture again after a change of its Mat. */
    fun refreshPreview() {
        updateResultView(viewModel.resultMat, false)
    }

    fun refreshUi() {
        refreshEditState()
        refreshPreview()
    }

    fun refreshEditor() {
        refreshUi()
    }

    fun refreshControls() {
        refreshEditState()
    }

    fun refreshPanels() {
        refreshEditState()
        (fragmentStackManager.currentFragment as? BgPaneSingleFragment)?.setLockedMode(binding.bodyView.hasBody())
    }

    /** The picture's size changed: its view fits it again. */
    fun updateImageLayout() {
        binding.im1.initMatrix()
        refreshPreview()
    }

    fun refreshImageLayout(label: String) {
        traceState(label)
        updateImageLayout()
    }

    /** The overlays follow the picture: its size and matrix are handed to each. */
    fun syncOverlays() {
        val picture = viewModel.resultMat
        binding.imBg.setImageSize(picture.cols(), picture.rows())
        binding.shadowView.mImageRealWidth = picture.cols()
        binding.shadowView.mImageRealHeight = picture.rows()
        binding.viewReflection.notifyReflectionChanged()
    }

    /** Shows mat as the picture and the new result (reuse keeps the zoom). */
    fun updateMat(mat: Mat, reuse: Boolean) {
        viewModel.updateResultMat(mat, !reuse)
        updateResultView(mat, !reuse)
    }

    fun setSourceMat(mat: Mat) {
        viewModel.originMat = mat.clone()
        viewModel.updateResultMat(mat, true)
    }

    /** The tool's changes become the picture the next tool starts from. */
    fun applyResult() {
        viewModel.originMat = viewModel.resultMat.clone()
    }

    fun applyPendingEdits() {
        binding.im1.commit()
        applyResult()
    }

    /** The image watermark was uploaded: saving may go on. */
    fun setSubmitEnabled(enabled: Boolean) {
        viewModel.isSubmitVisible.value = enabled
    }

    fun setBottomVisible(visible: Boolean) {
        binding.rcListMenu.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** True when the cut-out keeps its subject (the background panel locks its choice). */
    fun shouldKeepBody(hasBody: Boolean): Boolean = hasBody && !viewModel.isEnabled

    fun checkBodyHit(hasBody: Boolean): Boolean = hasBody

    /** The body view edits the subject when there is one, else shows none. */
    fun updateBodyMode(hasBody: Boolean, editing: Boolean) {
        viewModel.setBodyOperateType(if (hasBody && editing) BodyView.OperateType.EDIT else BodyView.OperateType.NONE)
    }

    /** The background follows the picture's size after a cut-out. */
    fun updateBackground() {
        binding.imBg.setImageSize(viewModel.resultMat.cols(), viewModel.resultMat.rows())
        binding.imBg.invalidate()
    }

    /** The background replacement confirmed: its picture is the one the next tool starts from. */
    fun onBgReplaceFinished() {
        applyResult()
        exitEditMode()
    }

    /** Drops the HSL panel's renderer. */
    fun recycleRenderer() {
        glRenderer = null
        glView = null
    }

    /** A lens of the colour panel applied to the picture; the default lens shows it unchanged. */
    fun applyLensDto(lens: PhotoLensDto) {
        Logger2.info("cutout-adjust", "applyLensDto ${lens.id}")
        processing = false
        refreshPreview()
    }

    /** The background panel's list reloads (after a reset). */
    fun loadBgList() {
        pendingRefresh = false
        singleBgFragment?.resetSelection()
    }

    // ---- Tools of the menu (selectItem) ----

    /** The reflection panel the reflection coroutine binds once it is shown. */
    private val reflectionPanel = ObjectRef<ReflectionPanelFragment>()

    /**
     * Reflection (0403): the panel's switch and bars reach the reflection view through the given
     * handlers; the view's changes rebuild the mirrored picture under the subject.
     */
    fun showReflectionPanel() {
        val panel = ReflectionPanelFragment()
        panel.photoAdjustHost = viewModel
        panel.onReflectionToggled = ReflectionVisibilityUpdater(this) as (Boolean) -> Unit
        panel.onBgClear = ReflectionSettingsApplier(this) as () -> Unit
        panel.panelListener = BackgroundListener(viewModel.resultMat.clone())
        panel.onVipClick = app.photo.adjust.ShowSaveDialogAction(this, panel) as () -> Unit
        panel.onCloseClick = app.photo.adjust.HideReflectionAction(this) as () -> Unit
        binding.viewReflection.invalidateReflection = ReflectionView.InvalidateListener { height, size -> renderReflection(height, size) }
        reflectionPanel.element = panel
        fragmentStackManager.showFragment(panel)
    }

    /**
     * The reflection under the subject: its source picture upside down below the subject's
     * bottom, fading out over size percent of its height at the panel's strength.
     */
    private fun renderReflection(bottom: Float, size: Int) {
        val source = binding.viewReflection.reflectionOriginalBitmap ?: return
        val flipped = BitmapScaler.flip(source, false, true)
        val reflection = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(reflection)
        val top = if (bottom > 0f) source.height - bottom else 0f
        canvas.drawBitmap(flipped, 0f, -top, null)
        val fade = android.graphics.Paint()
        fade.shader = android.graphics.LinearGradient(0f, 0f, 0f, source.height * size.coerceAtLeast(1) / 100f,
            android.graphics.Color.BLACK, android.graphics.Color.TRANSPARENT, android.graphics.Shader.TileMode.CLAMP)
        fade.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN)
        canvas.drawRect(0f, 0f, source.width.toFloat(), source.height.toFloat(), fade)
        binding.viewReflection.setNewBitmap(reflection)
    }

    /** Annotation (0426): boxes with a label drawn over the picture, set from the two pages of the panel. */
    private fun showAnnotationPanel() {
        val panel = AnnotationFragment()
        panel.onTextInput = { text: String -> AnnotationTextCallback(panel).invoke(text); SubmitTextAction(this).invoke(text) }
        panel.onTextColorChanged = ApplyTextAction(this)
        panel.onShapeStyleChanged = AnnotationTextSizeAction(this) as (Int) -> Unit
        panel.onStyleChanged = SetStrokeWidthAction(this)
        panel.onTextFontSelected = { TextPositionHandler(this).invoke(TextPositionMenu.Position.valueOf(it.placement.name)) }
        val annotationView = binding.annotationView
        annotationView.onSelectionChanged = UpdateAnnotationRemoveVisibility(this) as (Boolean) -> Unit
        annotationView.onItemSelected = AnnotationPositionHandler(panel, this) as (String, Int, AnnotationView.Position) -> Unit
        annotationView.markSelectedState()
        annotationView.visibility = View.VISIBLE
        binding.tvAnnotationRemove.setOnClickListener(PhotoAdjustConfirmListener(this, 0))
        fragmentStackManager.showFragment(panel)
    }

    /** Mirror (0414): the panel's modes and bars mirror the picture as it was when the panel opened. */
    private fun showMirrorPanel() {
        val panel = AdjustMirrorMenuFragment()
        val source = ImageConverter.matToBitmap(viewModel.resultMat)
        val holder = ObjectRef<Bitmap>().apply { element = source }
        panel.adjustListener = PhotoMirrorListener(this, holder, source)
        // The mirror hides the reflection and shadow (PhotoMirrorListener); its cancel shows them again.
        panel.onCloseClick = {
            app.photo.adjust.ResetAndCloseAction(this).invoke()
            app.photo.adjust.ShowViewsAction(this).invoke()
        }
        mirrorFragment = panel
        fragmentStackManager.showFragment(panel)
    }

    /** Stickers (0703): stickers and templates of the sticker menu go onto the sticker layer. */
    private fun showStickerPanel() {
        val panel = StickerMenuFragment()
        panel.onStickerSelected = { item: SubjectsItem -> onStickerPicked(item) }
        panel.onVipClick = app.photo.adjust.StickerClearAction(this)
        binding.stickerView.visibility = View.VISIBLE
        binding.stickerView.setOperateType(StickerView.OperateType.EDIT)
        fragmentStackManager.showFragment(panel)
    }

    /** A sticker goes onto the layer; a template is applied; the album entry picks an own picture. */
    private fun onStickerPicked(item: SubjectsItem) {
        if (item.coverUrl.isNullOrEmpty() && item.id.isNullOrEmpty()) {
            navigation.ActivityNavigator.startActivity(this, com.milaren.asp.ui.album.SelectPhotoNewActivity::class.java,
                android.os.Bundle().apply { putString("selectType", "1"); putString("JumpType", "1") }, IntentPathHandler(this) as (Any?) -> Unit)
        } else if (item.subjectCodes.isNullOrEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) { stickerDecodeCoroutine(item) }
        } else {
            ShowResultDialogHandler(this).invoke(item)
        }
    }

    /** Local adjust (0411): points set on the picture, each brightening, contrasting or saturating around it. */
    private fun showLocalPanel() {
        val panel = AdjustLocalFragment()
        val holder = ObjectRef<AdjustLocalFragment>().apply { element = panel }
        panel.actionCallback = LocalPointSelectedCallback(this, holder)
        binding.localView.visibility = View.VISIBLE
        binding.ivAdd.visibility = View.VISIBLE
        binding.ivAdd.setOnTouchListener(LocalAddButtonTouchListener(this))
        binding.ivEye.visibility = View.VISIBLE
        binding.ivEye.setOnTouchListener(app.photo.adjust.SwitchingTouchListener(this, 0))
        binding.localView.onPointSelected = { bean -> panel.setAdjustItem(bean) }
        fragmentStackManager.showFragment(panel)
        lifecycleScope.launch(Dispatchers.IO) { showLocalCoroutine(this@PhotoAdjustActivity) }
    }

    /** The local adjust's guide: adds a point. */
    fun openLocalAdjust() {
        addLocalPoint()
    }

    /** The next tap on the picture adds a local point. */
    fun addLocalPoint() {
        binding.localView.setAddLocal(true)
        binding.im1.setDisabledScale(true)
        binding.ivAdd.setImageResource(R.mipmap.icon_local_add)
    }

    /** Every local point's settings applied to the picture as it was when the tool opened. */
    private fun applyLocalPoints() {
        Logger2.log(app.photo.adjust.LocalEffectLog.INSTANCE)
        var image = viewModel.originMat.clone()
        for (bean in binding.localView.localListBean) {
            val adjusted = Mat()
            RJOpenCV.adjustBrightness(image, adjusted, 50.0 + bean.light / 2.0)
            val contrasted = Mat()
            RJOpenCV.adjustContrast(adjusted, contrasted, 50.0 + bean.contrast / 2.0)
            val saturated = Mat()
            RJOpenCV.adjustSaturation(contrasted, saturated, 50.0 + bean.saturability / 2.0)
            val mask = Mat.zeros(image.size(), CvType.CV_8UC1)
            val radius = maxOf(bean.realityRadius, minOf(image.cols(), image.rows()) / 4f)
            org.opencv.imgproc.Imgproc.circle(mask, org.opencv.core.Point(bean.realityX.toDouble(), bean.realityY.toDouble()),
                radius.toInt(), org.opencv.core.Scalar(255.0), -1)
            saturated.copyTo(image, mask)
            adjusted.release(); contrasted.release(); saturated.release(); mask.release()
        }
        viewModel.updateResultMat(image, false)
    }

    /** Clone (0406): a tap picks where to copy from, strokes then copy the picture from there. */
    private fun showClonePanel() {
        val panel = CloneSizeFragment()
        panel.selectionListener = StampSelectionListener(this)
        panel.sizeChangedCallback = ProgressChangeHandler(this) as (Int) -> Unit
        panel.onVipClick = app.photo.adjust.ImageEditCloneAction(this) as () -> Unit
        fragmentStackManager.showFragment(panel)
        // Once the panel is up, its listener is told that the source is picked first.
        lifecycleScope.launch { app.photo.adjust.cloneDismiss(ObjectRef<CloneSizeFragment?>().apply { element = panel }) }
    }

    /** Paint (0404): the crayon panel's colour and size draw the strokes on the picture. */
    private fun showPaintPanel() {
        val panel = ColorPanelFragment(viewModel.paintParams)
        panel.photoEditor = viewModel
        panel.valueChangeCallback = ProgressChangeHandler(this) as (Int) -> Unit
        fragmentStackManager.showFragment(panel)
    }

    /** Remove background (0204): the cut-out types and the cut-out's tools; the chosen type cuts the subject out. */
    private fun showRemoveBgPanel() {
        val removeBgType = if (viewModel.businessType == JewelryFilterType.none) JewelryFilterType.jewelry else viewModel.businessType
        val panel = BgRemovePanelFragment(removeBgType)
        panel.cutoutCallback = object : RemoveBgTypeFragment.RemoveBgTypeListener {
            override fun onFinished() {
                refreshEditState()
            }

            override fun onTypeSelected(type: JewelryFilterType) {
                RemoveBgFlagHandler(this@PhotoAdjustActivity, type).invoke(true)
            }
        }
        fragmentStackManager.showFragment(panel)
    }

    /** The picture's subject cut out by type; the result (and its mask path) shows in the body view. */
    fun cutOut(type: JewelryFilterType) {
        val typeRef = ObjectRef<JewelryFilterType>().apply { element = type }
        viewModel.businessType = type
        viewModel.startEncodeUpload("正在识别主体，请稍等...", false)
        val onCut = CutoutTypeUpdater(this, typeRef) as (Mat, String) -> Unit
        viewModel.runRemoveBackground(viewModel.originMat, type, true, false, { mat, path ->
            Logger2.i("cutout-adjust", RemoveBgResultLogger(type, path, mat))
            HandleSegmentationResult(this, AdjustType.remove_bg, false, null).invoke(ImageConverter.matToBitmap(mat))
            onCut(mat, path)
        }, app.photo.adjust.LogDetectionFailureHandler.INSTANCE as (String) -> Unit)
    }

    /** AI refinement (0427): the panel's modes run through MenuActionHandler, the strength through ApplyStrengthAction. */
    private fun showRefinementPanel() {
        val panel = AdjustFragment()
        panel.onPanelAction = MenuActionHandler(this, panel)
        panel.applyAction = ApplyStrengthAction(this, panel) as Function5<String, Double, Int, Int, String, Unit>
        panel.onVipClick = app.photo.adjust.TrimEditAction(false, this, panel)
        fragmentStackManager.showFragment(panel)
        binding.flMenu.post { SyncEditStateAction(this, panel).invoke() }
    }

    /** Colour matching (0309): the colour panel's pages; the RGB bars apply through RgbAdjustListener. */
    private fun showColorMatchingPanel() {
        val vm = viewModel
        vm.maskMat = vm.resultMat.clone()
        vm.tmpOperate = vm.subMode
        val panel = ColorSetFragment()
        panel.colorProvider = { vm.adjustParams }
        panel.seekChangeCallback = { value: Int, type: Int? ->
            if (type != null && type > 0) vm.subMode = type
            vm.applyAdjustValue(value)
        }
        binding.viewAdjustRgb.listener = RgbAdjustListener(this)
        fragmentStackManager.showFragment(panel)
    }

    /**
     * The colour panel's settings applied to the picture it opened on: colour temperature,
     * contrast, saturation and light (-10..10, 0 unchanged) and the red, green and blue added.
     */
    private fun applyColorMatching() {
        val p = viewModel.adjustParams
        var image = (viewModel.maskMat ?: viewModel.originMat).clone()
        fun step(apply: (Mat, Mat) -> Unit) {
            val out = Mat()
            apply(image, out)
            image.release()
            image = out
        }
        step { src, out -> RJOpenCV.adjustColorTemperature(src, out, 50f + p.currentColorTemperature * 5f) }
        step { src, out -> RJOpenCV.adjustContrast(src, out, 50.0 + p.currentContrast * 5.0) }
        step { src, out -> RJOpenCV.adjustSaturation(src, out, 50.0 + p.currentSaturation * 5.0) }
        step { src, out -> RJOpenCV.adjustBrightness(src, out, 50.0 + p.currentLight * 5.0) }
        step { src, out -> RJOpenCV.adjustBgr(src, out, p.currentBlue, p.currentGreen, p.currentRed) }
        viewModel.updateResultMat(image, false)
    }

    /** Erase pen (0407): strokes mark what to remove; the panel's confirm uploads them with the picture. */
    private fun showErasePenPanel() {
        val panel = ErasePenPanelFragment()
        val context = ObjectRef<FilterContext>().apply { element = FilterContext(PhotoAdjustBridge(this@PhotoAdjustActivity)) }
        panel.onTapCallback = OpenBrushTask(panel, this, context) as () -> Unit
        binding.viewBrush.visibility = View.VISIBLE
        binding.viewBrush.setCacheImage(viewModel.resultMat)
        binding.viewBrush.changeListener = BrushStateListener(this)
        panel.brushState = app.photo.adjust.BrushModelListener(this)
        fragmentStackManager.showFragment(panel)
        lifecycleScope.launch { showErasePenCoroutine(this@PhotoAdjustActivity) }
    }

    /** Moves a task that the busy server queued to the background tasks, then closes the screen. */
    fun moveToBackground(task: PollingImageTask) {
        lifecycleScope.launch(Dispatchers.IO) {
            uploadRequestCoroutine({ ToastUtil.show(it.message ?: "") }, task, task)
        }
    }

    // ---- Modes of the editor (ToolSelectionHandler) and the same style ----

    /** Smart beautify: the AI HD panel works on the picture; its result comes back through CutoutResultCallback. */
    fun enterSmartMode(showMenu: Boolean, remote: Boolean, type: AdjustType) {
        viewModel.setAdjustType(type)
        val panel = SmartHdFragment(if (showMenu) 1 else 0, remote, viewModel.resultMat.clone(), CutoutResultCallback(this, false), app.photo.adjust.AdjustResultHandler(this))
        // Its more-menu (mode 1) hands the picked mode on: 1 smart, 2 beautify, 4 reset, 5 save.
        @Suppress("UNCHECKED_CAST")
        panel.onDegreeChanged = ToolSelectionHandler(this) as (Int) -> Unit
        bindPanelButtons(panel)
        fragmentStackManager.showFragment(panel)
        refreshEditState()
    }

    /** The refinement panel's edit of its result: the same AI HD panel, as type. */
    fun applyEdit(showMenu: Boolean, remote: Boolean, type: AdjustType) {
        enterSmartMode(showMenu, remote, type)
    }

    /**
     * Beautify: the panel's local path shows the picture the editor was opened on (its label is
     * that file's path), without the AI menu; the panel covers the menu through runBeautificationTask.
     */
    fun enterBeautifyMode(showMenu: Boolean, report: Boolean) {
        if (report) reportFeature("0308")
        viewModel.setAdjustType(AdjustType.smart_beautification)
        val panel = SmartHdFragment(2, false, viewModel.resultMat.clone(), CutoutResultCallback(this, false), app.photo.adjust.AdjustResultHandler(this))
        panel.label = viewModel.editInfo.path
        bindPanelButtons(panel)
        val holder = ObjectRef<SmartHdFragment?>().apply { element = panel }
        lifecycleScope.launch { runBeautificationTask(holder) }
        refreshEditState()
    }

    /** Cut-out: the remove-background tool. */
    fun enterCutoutMode(showMenu: Boolean, report: Boolean) {
        selectItem("0204", report)
    }

    /** Saves the picture (the save check, then the album). */
    fun saveEdit(text: String, finish: Boolean) {
        SaveImageCheckAction(this, -1, -1, null).invoke()
    }

    /** The cut-out subject shown for editing in the body view. */
    fun showCutoutResult() {
        viewModel.setBodyOperateType(BodyView.OperateType.EDIT)
        binding.bodyView.setShowCutout(true)
    }

    /** The shadow drawn at once from shadow, under the picture's subject. */
    fun applyShadowDirect(shadow: ShadowBean) {
        applyShadowParams(shadow, viewModel.resultMat.clone())
    }

    /** A template's shadow becomes the picture's. */
    fun setShadowBean(shadow: ShadowBean) {
        viewModel.bodyConfig = shadow
        applyShadowDirect(shadow)
    }

    /** Same style: the template laid out with mat (a cut-out subject) as its foreground. */
    fun applyResource(resource: ResourceValue, mat: Mat) {
        currentResource = resource
        Logger2.log(app.photo.adjust.TemplateLabelSupplier.INSTANCE)
        lifecycleScope.launch(Dispatchers.IO) { sameStyleFilterTask(resource, this@PhotoAdjustActivity, PhotoFilterProcessor(), mat) }
    }

    fun applyStyle(bean: ResourceValue?, mat: Mat) {
        if (bean != null) applyResource(bean, mat)
    }

    /** Same style without a picked subject: the picture the editor was opened on is the foreground. */
    suspend fun applyStyleAsync(bean: ResourceValue?) {
        if (bean == null) return
        currentResource = bean
        sameStyleFilterTask(bean, this, PhotoFilterProcessor(), viewModel.loadSourceMat())
    }

    /** A goods template: its background laid under the goods picture as its foreground (doSameStyleLoad). */
    fun applyGoods(goods: ResourceValue, rgbMat: Mat) {
        sourceMat = rgbMat
        lifecycleScope.launch(Dispatchers.IO) { doSameStyleLoad(goods) }
    }
}
