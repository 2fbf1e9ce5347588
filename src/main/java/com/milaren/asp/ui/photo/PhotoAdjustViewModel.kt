/*
 * Holds the state of a photo editing screen and turns panel choices, slider values and view
 * gestures into changes to OpenCV Mats shown in ZoomImageView and BodyView. originMat holds the
 * loaded picture. applyEditsAsync restarts resultMat from it for most adjust types, applies any
 * lasso mask, and hands the result to updateResultMat, which stores a copy and fires
 * sizeChangedEvent. setAdjustType picks the open panel and flips the visibility LiveData, and
 * updateAdjustState pushes the slider range and value for a sub mode into minProgress, maxProgress
 * and defaultProgress. Watermark settings live in watermarkParams as current/cache pairs; they are
 * read from the shared TimeoutConfig at construction and written back and uploaded when saved.
 * zoomImageView and vmListener are lateinit and must be set before most methods run.
 */
package com.milaren.asp.ui.photo

import adjust.AdjustType
import app.photo.adjust.JewelryFilterType
import app.photo.adjust.MatPathCallback
import app.photo.adjust.SaveResultCallback
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import app.authority.FindAuthorityRepository
import app.authority.ReflectionInfo
import ui.base.BaseActivity
import ui.base.BaseViewModel
import app.photo.callback.ResponseCallback
import codec.TextCodec
import com.easy.core.AppConfig
import com.fenvirex.rjopencvlibrary.RJOpenCV
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.BgParams
import com.milaren.asp.bean.BrushConfig
import com.milaren.asp.bean.ColorMatching
import com.milaren.asp.bean.CutoutState
import com.milaren.asp.bean.PictureSettings
import com.milaren.asp.bean.ShadowBean
import com.milaren.asp.net.ApiRequests
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.response.WatermarkInfo
import com.milaren.asp.ui.photo.view.BodyView
import com.milaren.asp.ui.photo.view.WatermarkView
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.utils.qiniu.RemoveBgUtilsNewV2
import com.milaren.asp.view.ZoomImageBgView
import com.milaren.asp.view.ZoomImageView
import app.location5.SharedUtil
import app.watermark2.WatermarkDialog
import androidx.fragment.app.FragmentManager
import app.imageload.ViewHelpersKt.loadOrientedMat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ui.menu.LassoPanel
import livedata.SimpleVersionedLiveData
import logging.Logger2
import imageconvert.ImageConverter
import model.AdjustParams
import navigation.ActivityNavigator
import org.opencv.core.Mat
import app.featureusage.BitmapUtil
import app.featureusage.ColorUtil
import app.featureusage.FeatureUseManager
import app.featureusage.TimeoutConfig
import app.featureusage.getWatermarkType
import prefs.PreferenceStore
import app.screen.ResourceUtils
import app.screen.ToastUtil
import app.ui.effect.WatermarkFragment

class PhotoAdjustViewModel : BaseViewModel() {

    companion object {

        /** 刷新照片设置 */
        fun refreshPhotoSettings() {
            // No request is sent while the shared config is still null; a successful upload does
            // nothing further, and an error only shows its message.
            val config = TimeoutConfig.InstanceHolder.getInstance().config ?: return
            ApiRequests.submitPhotoSettings(config, object : NetCallback<Any>() {
                override fun onSuccess(data: Any?) {
                }

                override fun onError(code: String?, message: String?, response: NetResponseBody<*>?) {
                    showMessage(message)
                }
            })
        }

        /** 进入编辑模式（编辑模式下可进行操作） */
        @JvmStatic
        fun enterEditMode(vm: PhotoAdjustViewModel) {
            // Delegates to setBodyOperateType, which cuts the subject out of resultMat and loads
            // it into bodyView with the EDIT operation.
            vm.setBodyOperateType(BodyView.OperateType.EDIT)
        }

    }

    /**
     * 执行抠图（去背景）
     * @param removeMat 原始Mat（默认originMat）
     * @param businessTpe 业务类型
     * @param showTip 是否显示提示语
     * @param resultCallback 结果回调
     * @param errorCallback 错误回调
     */
    fun runRemoveBackground(
        removeMat: Mat = originMat,
        businessTpe: JewelryFilterType = JewelryFilterType.jewelry,
        isRemoveBg: Boolean = false,
        showTip: Boolean = false,
        resultCallback: ((Mat, String) -> Unit)? = null,
        errorCallback: ((String) -> Unit)? = null
    ) {
        // Callbacks go onto the uploader made by startEncodeUpload; with no uploader both this
        // block and the removal call below are skipped, so neither callback ever runs.
        uploader?.apply {
            this.showTip = showTip // 显示提示语
            // The caller's lambdas are wrapped together with isRemoveBg and this view model, so
            // results come back through MatPathCallback and errors through SaveResultCallback.
            this.resultCallback = MatPathCallback(resultCallback, isRemoveBg, this@PhotoAdjustViewModel)
            this.errorCallback = SaveResultCallback(this@PhotoAdjustViewModel, errorCallback)
        }
        // The Mat is turned into a Bitmap before it is handed over; removeMat defaults to
        // originMat, so recognizeBody passes resultMat explicitly.
        uploader?.removeBackground(ImageConverter.matToBitmap(removeMat), businessTpe) // 开始抠图
    }

    @JvmField var viewModel: ReflectionInfo? = null
    lateinit var src: Mat
    var cacheMat: Mat? = null
    @JvmField
    var maskMat: Mat? = null

    lateinit var zoomImageView: ZoomImageView

    lateinit var zoomImageBgView: ZoomImageBgView

    var bodyConfig: ShadowBean? = null

    var watermarkView: WatermarkView? = null // 水印控件

    @JvmField
    var tmpOperate = 0

    var bodyView: BodyView? = null

    var watermarkBitmap: Bitmap? = null

    var activity: Activity? = null

    /**
     * lateinit: resetTip checks isInitialized, but applyAdjustValue and the watermark dialog
     * callbacks call it directly, so it must be assigned before those run.
     */
    lateinit var vmListener: PhotoAdjustListener
    @JvmField
    var uploader: RemoveBgUtilsNewV2? = null
    /**
     * Read through isEnabled() and the isEnabled property; updateWatermark uses it when deciding
     * whether to force the bundled watermark image.
     */
    var enabled = true

    /**
     * Callbacks into the hosting screen: onReset follows each colour value change, onDone and
     * onError come from the watermark dialog, and showTip("") from resetTip.
     */
    interface PhotoAdjustListener {
        fun onStart()
        fun onEnd()
        fun showTip(msg: String)
        fun onReset()
        fun onDone()
        fun onCancel()
        fun onError(message: String)
        fun onMatUpdated(mat: Mat): Boolean
        /** Resets the open colour panel (colour matching, sub mode 11). */
        fun reset()
        /** Shows tip (the background colour of the cut-out) again. */
        fun applyTip(tip: String)
        /** True when mat holds a cut-out subject to edit. */
        fun hasResult(mat: Mat): Boolean
        /** Puts the background blur back to none. */
        fun resetBlur()
    }

    // 保存水印后刷新按钮
    fun checkLoginAndSave(
        fragmentManager: FragmentManager, watermarkFragment: WatermarkFragment
    ) {
        // Without an access token the login screen opens and no dialog is shown; the top activity
        // is cast to BaseActivity, so it must be one.
        if (App.accessToken.isEmpty()) {
            val activity = AppConfig.instance!!.getTopActivity()
            ActivityNavigator.startActivity(
                activity as BaseActivity, LoginActivity::class.java
            )
            return
        }

        // 水印弹窗回调
        val callback = object : ResponseCallback {
            override fun onResponse(watermarkInfo: WatermarkInfo) {
                // An empty id counts as failure, and the imageUrl field is passed on as the error
                // text.
                if (TextUtils.isEmpty(watermarkInfo.id)) {
                    vmListener.onError(watermarkInfo.imageUrl)
                    return
                }
                TimeoutConfig.InstanceHolder.getInstance().config?.watermarkImageId = watermarkInfo.imageId
                TimeoutConfig.InstanceHolder.getInstance().config?.watermarkImageUrl = watermarkInfo.imageUrl
                // Position 1 keeps the watermark hidden (see updateWatermark), so picking an image
                // moves it to position 2 and stores 2 in lastSubMode, which setAdjustType restores
                // for ordinal 2.
                if (watermarkParams.current_position == 1) {
                    watermarkParams.current_position = 2
                    lastSubMode = 2
                    updateAdjustState(currentType, 2, false)
                }

                // 刷新按钮
                watermarkFragment.updateActionButtons()
                vmListener.onDone()
            }

            override fun onCancel() {

                // Cancelling goes back to sub mode 1; when the current type has ordinal 2 this
                // also sets position 1 and hides the watermark through updateWatermark.
                updateAdjustState(currentType, 1, false)

                TimeoutConfig.InstanceHolder.getInstance().config?.watermarkImageUrl = ""
                TimeoutConfig.InstanceHolder.getInstance().config?.watermarkImageId = ""

                // 刷新按钮
                watermarkFragment.updateActionButtons()
                watermarkFragment.refreshWatermark() // 刷新水印
                // With the bitmap cleared, updateWatermark returns early for type 0 and makes a
                // blank 320x320 bitmap for type 1.
                watermarkBitmap = null

                refreshPhotoSettings()
            }

        }

        // 显示弹窗
        val dialog = WatermarkDialog().apply {
            // The dialog reports back only through this callback: onResponse on a pick, onCancel
            // otherwise.
            listener = callback
        }
        dialog.showDialog(fragmentManager)
    }

    fun resetTip() {
        // vmListener is lateinit, so this check keeps an early call from throwing
        // UninitializedPropertyAccessException.
        if (this::vmListener.isInitialized) {
            vmListener.showTip("") // 编辑模式清空提示语
        }
    }

    /**
     * In CLIP mode the outline is burned into resultMat first; every mode then reloads the body
     * view for editing, frees clipMat, clears the tip and reapplies the glass background settings.
     */
    fun finishEdit() {
        // INVERSE_WINDING makes the path fill everything outside the drawn outline, and SRC_IN
        // keeps the destination alpha, so pixels outside the outline take the paint colour in
        // proportion to their alpha while transparent ones stay transparent.
        if (bodyView != null && bodyView!!.mOperateType == BodyView.OperateType.CLIP) {
            val clipPaint = Paint().apply {
                color = ResourceUtils.getAppColor(R.color.colorFF32A41A)
                strokeWidth = 1f
                style = Paint.Style.FILL_AND_STROKE  // 填充并描边
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                isAntiAlias = true  // 开启抗锯齿
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            }
            val bitmap = ImageConverter.matToBitmap(resultMat)
            val canvas = Canvas(bitmap)
            // The body is drawn before the clip path, so the clip colour also covers any body
            // pixels that lie outside the outline.
            if (bodyView!!.hasBody()) bodyView!!.drawTo(canvas)
            val path = bodyView!!.realPath
            path.fillType = Path.FillType.INVERSE_WINDING
            canvas.drawPath(path, clipPaint)
            // resultMat is rebuilt from the bitmap before it is recycled below; reversing these
            // steps would read a recycled bitmap.
            resultMat = ImageConverter.bitmapToMat(2, bitmap)

            canvas.save()
            canvas.restore()
            bitmap.recycle()
        }

        // Runs in every mode, so the body view is reloaded from the updated resultMat in EDIT
        // mode; clipMat is a val, so release frees its data but keeps the object.
        enterEditMode(this)
        clipMat.release()

        resetTip()

        zoomImageView.setGlassBgPaintParams(glassBgPaintParams)
    }

    /** True while an adjust panel is open, i.e. an adjust type other than none is picked. */
    fun isPanelShown(): Boolean = currentType != AdjustType.none

    /** 切换调整类型，按 AdjustType 序号刷新各面板的显示状态 */
    fun setAdjustType(type: AdjustType) {
        // Each flag tests a different ordinal, so at most one of these seven is true: 10 edit, 7
        // or 15 cutout, 6 paint, 18 replace background, 3 filter, 12 beauty, 13 watermark.
        currentType = type
        isEditVisible.value = type.ordinal == 10
        isCutoutVisible.value = type.ordinal == 7 || type.ordinal == 15
        isPaintVisible.value = type.ordinal == 6
        isReplaceBgVisible.value = type.ordinal == 18
        isFilterVisible.value = type.ordinal == 3
        // For ordinal 2 the remembered lastSubMode (the last watermark position) comes back; any
        // other type reuses subMode. isDefault true makes the colour sliders show default values,
        // not current ones.
        updateAdjustState(currentType, if (type.ordinal == 2) lastSubMode else subMode, true)
        isBeautyVisible.value = type.ordinal == 12
        isWatermarkVisible.value = type.ordinal == 13
        // The paint panel also switches the zoom view into EDIT drawing and reapplies the brush
        // colour and size.
        if (type == AdjustType.paint) {
            zoomImageView.drawType = ZoomImageView.DrawType.EDIT
            updatePaintStyle()
        }
    }

    /** 保存当前水印设置 */
    fun saveWatermarkSettings() {
        // Copies each current watermark field into its cache counterpart and stores the type in
        // preferences under WatermarkType.
        watermarkParams.cache_position = watermarkParams.current_position
        watermarkParams.cache = watermarkParams.current
        watermarkParams.cacheType = watermarkParams.currentType
        watermarkParams.cacheFontColor = watermarkParams.currentFontColor
        watermarkParams.cacheMarkText = watermarkParams.currentMarkText
        watermarkParams.cacheFontSize = watermarkParams.currentFontSize
        watermarkParams.cacheBold = watermarkParams.currentBold
        val type = watermarkParams.currentType
        // getTopActivity()!! throws when no activity is on top.
        PreferenceStore.put(
            AppConfig.instance!!.getTopActivity()!!.applicationContext, "WatermarkType", type
        )
        // The shared config is written and uploaded only while the watermark panel is open; for
        // any other panel only the cache fields and the preference change.
        if (currentType == AdjustType.water_mark) {
            when (watermarkParams.current_position) {
                1 -> {
                    TimeoutConfig.InstanceHolder.getInstance().config?.watermarkPosition = ""
                }

                2 -> {
                    TimeoutConfig.InstanceHolder.getInstance().config?.watermarkPosition = ""
                }

                3 -> {
                    TimeoutConfig.InstanceHolder.getInstance().config?.watermarkPosition = ""
                }
            }
            TimeoutConfig.InstanceHolder.getInstance().config?.watermarkConcentration = watermarkParams.current
            // Type 1 is a text watermark: its content, size, colour, opacity (the same current
            // value used as concentration) and bold flag are stored as strings; any other type
            // blanks all five.
            if (watermarkParams.currentType == 1) {
                TimeoutConfig.InstanceHolder.getInstance().config?.wordsmarkContent = watermarkParams.currentMarkText
                TimeoutConfig.InstanceHolder.getInstance().config?.wordsmarkFontSize = watermarkParams.currentFontSize.toString()
                TimeoutConfig.InstanceHolder.getInstance().config?.wordsmarkFontColor = watermarkParams.currentFontColor
                TimeoutConfig.InstanceHolder.getInstance().config?.wordsmarkFontOpacity = watermarkParams.current.toString()
                TimeoutConfig.InstanceHolder.getInstance().config?.wordsmarkFontBold = watermarkParams.currentBold.toString()
            } else {
                TimeoutConfig.InstanceHolder.getInstance().config?.wordsmarkContent = ""
                TimeoutConfig.InstanceHolder.getInstance().config?.wordsmarkFontSize = ""
                TimeoutConfig.InstanceHolder.getInstance().config?.wordsmarkFontColor = ""
                TimeoutConfig.InstanceHolder.getInstance().config?.wordsmarkFontOpacity = ""
                TimeoutConfig.InstanceHolder.getInstance().config?.wordsmarkFontBold = ""
            }
            refreshPhotoSettings()
            watermarkParams.cache = watermarkParams.current
        }
    }

    /**
     * Panel visibility flags observed by the screen; setAdjustType sets seven of them, and the
     * lasso, clip, smart and submit flags are not touched in this class.
     */
    val isCutoutVisible = MutableLiveData(false)
    val isPaintVisible = MutableLiveData(false)
    val isFilterVisible = MutableLiveData(false)
    val isLassoVisible = MutableLiveData(false)
    val isReplaceBgVisible = MutableLiveData(false)
    val isClipVisible = MutableLiveData(false)
    val isSmartVisible = MutableLiveData(false)
    val isEditVisible = MutableLiveData(false)
    val isBeautyVisible = MutableLiveData(false)
    val isWatermarkVisible = MutableLiveData(false)
    val isSubmitVisible = MutableLiveData(false)

    /**
     * Colour-matching values: current, default, min and max for each of the ten sub modes.
     */
    @JvmField
    var adjustParams = ColorMatching(0)
    /**
     * Brush settings: size, hardness offset, colour and a cached size restored by
     * updateAdjustState.
     */
    @JvmField
    var paintParams = CutoutState(0)
    @JvmField var watermarkParams = PictureSettings()
    @JvmField
    var textParams = ReflectionInfo(0)
    var bgParams = BgParams()
    val cropParams = BrushConfig()
    /**
     * Slider range and start value, filled by updateAdjustState from adjustParams or paintParams
     * for the active sub mode.
     */
    val minProgress = MutableLiveData(0)
    val maxProgress = MutableLiveData(100)
    val defaultProgress = MutableLiveData(50)
    /**
     * lastSubMode keeps the watermark position across panel switches; subMode is the active sub
     * mode, set by updateAdjustState and read by applyAdjustValue.
     */
    @JvmField var lastSubMode = 1
    @JvmField
    var subMode = 1

    /**
     * Holds the last index passed to updateAdjustState, not a slider value.
     */
    val currentProgress = MutableLiveData(1)
    @JvmField
    var currentType: AdjustType = AdjustType.none

    @JvmField
    var editInfo: AdjustParams = AdjustParams()
    /**
     * applyEditsAsync restarts resultMat from a clone of this for every type outside its six
     * listed exceptions.
     */
    @JvmField
    var originMat = Mat() // 原始图片
    @JvmField
    var resultMat = Mat() // 新结果
    fun setResultMat(value: Mat) {
            if (value.empty() || value.rows() <= 0 || value.cols() <= 0) {
                Logger2.warn { "updatePaintMat    paintMat invalid, skip" }
            }
            resultMat = value
        }


    /**
     * Fired by updateResultMat with its updateResult flag each time resultMat is replaced.
     */
    val sizeChangedEvent = SimpleVersionedLiveData<Boolean>()

    var tempMat1 = Mat()

    @JvmField var maskTempMat = Mat()

    val tempMat2 = Mat()

    /**
     * Passed to RJOpenCV.lassoFinal together with maskTempMat when a lasso is applied.
     */
    @JvmField var lassoMat = Mat() // 轮廓掩膜

    var colorValues: List<String> = listOf("255", "255", "255", "255") // 颜色值

    /**
     * A val, so finishEdit can only release its data, not replace it.
     */
    val clipMat = Mat()
    @JvmField
    var lastTip = ""
    var lastTipTitle = ""
    @JvmField
    var glassBgPaintParams: String = ""

    @JvmField
    var businessType = JewelryFilterType.none

    var pendingBusinessType = JewelryFilterType.none

    /**
     * Runs at construction, so the watermark fields reflect whatever config is loaded at that
     * moment.
     */
    init {
        initParamsFromConfig()
    }

    /**
     * Watermark fields start at position 1 and the stored watermark type, then take the text
     * settings from the shared config when it is present; each current value is mirrored into its
     * cache field.
     */
    fun initParamsFromConfig() {
        watermarkParams.cache_position = 1
        watermarkParams.current_position = 1
        watermarkParams.currentType = getWatermarkType()
        watermarkParams.cacheType = getWatermarkType()
        TimeoutConfig.InstanceHolder.getInstance().config?.let { config ->
            // 透明度
            if (config.wordsmarkFontOpacity.isNotEmpty()) {
                // A non-empty text opacity wins over watermarkConcentration; it is parsed as a
                // Double and truncated, so "7.9" gives 7, and text that is not a number throws
                // NumberFormatException.
                watermarkParams.current =
                    config.wordsmarkFontOpacity.toDouble().toInt()
                watermarkParams.cache =
                    config.wordsmarkFontOpacity.toDouble().toInt()
            } else {
                watermarkParams.current = config.watermarkConcentration
                watermarkParams.cache = config.watermarkConcentration
            }
            // 水印文字
            val content = config.wordsmarkContent
            if (content != null) {
                // The decoded text is asserted non-null, so a decode that returns null throws
                // here.
                val markText = TextCodec.decode(content)!!
                watermarkParams.cacheMarkText = markText
                watermarkParams.currentMarkText = markText
            }
            // 文字大小
            watermarkParams.currentFontSize = if (config.wordsmarkFontSize.isNotEmpty()) {
                // Parsed the same way as the opacity, so "18.0" gives 18; an empty value falls
                // back to 15 for both fields.
                config.wordsmarkFontSize.toDouble().toInt().also {
                    watermarkParams.cacheFontSize = it
                }
            } else {
                watermarkParams.cacheFontSize = 15// 默认值
                15
            }

            // 颜色值
            watermarkParams.currentFontColor = if (
                config.wordsmarkFontColor.isNotEmpty()
            ) {
                // A stored colour is kept as its string; otherwise the black colour resource is
                // formatted as hex.
                config.wordsmarkFontColor.also {
                    watermarkParams.cacheFontColor = it // 同步缓存
                }
            } else {
                ColorUtil.formatHexColor(R.color.black000000) // 默认黑色
                    .also { watermarkParams.cacheFontColor = it }
            }

            // 加粗状态
            watermarkParams.currentBold = when {
                // toBoolean is true only for "true" in any letter case, so any other non-empty
                // text gives false.
                config.wordsmarkFontBold.isNotEmpty() ->
                    config.wordsmarkFontBold.toBoolean()
                        .also { watermarkParams.cacheBold = it }


                else -> false.also { watermarkParams.cacheBold = it }
            }
        }
        TimeoutConfig.InstanceHolder.getInstance().config?.let { config ->
            val watermarkPosition = config.watermarkPosition
            // When no branch matches, the return leaves the whole method; since this block is
            // last, nothing else is skipped and the positions stay at 1.
            if (watermarkPosition != null) {
                // 依次匹配位置 1、2、3
                val positionValue = when {
                    watermarkPosition.startsWith("", false) -> 1

                    watermarkPosition.startsWith("", false) -> 2

                    watermarkPosition.startsWith("", false) -> 3
                    // 所有条件都不满足时，直接返回（不设置position）
                    else -> return
                }
                watermarkParams.cache_position = positionValue
                watermarkParams.current_position = positionValue
            }
        }
    }

    /**
     * Two clones of resultMat and an empty mask go to RJOpenCV.cropPngRemoveBg, so resultMat
     * itself is never passed. A non-empty result loads src and that result into bodyView, sets the
     * operation, shows the frame for anything but NONE, and swaps the zoom view for the body view;
     * an empty result is only logged and the views stay as they were.
     */
    fun setBodyOperateType(type: BodyView.OperateType) {
        val srcMat = resultMat.clone()
        val src = resultMat.clone()
        val matMask = Mat()
        var element = RJOpenCV.cropPngRemoveBg(srcMat, src, matMask)
        if (element.isNotEmpty()) {
            if (bodyView != null) bodyView!!.setImageView(ImageConverter.matToBitmap(src), element as String)
            bodyView?.setOperateType(type)
            if (type === BodyView.OperateType.NONE) bodyView?.showFrame =
                false else bodyView?.showFrame = true
            if (bodyView != null) bodyView!!.reset()
            zoomImageView.visibility = View.INVISIBLE
            bodyView?.visibility = View.VISIBLE
        } else {
            Logger2.error { "" + element }
        }
    }

    /**
     * 按 AdjustType 序号应用调整值
     * @param value 调整值
     */
    fun applyAdjustValue(value: Int) {
        // For ordinal 1, value goes into the adjustParams field chosen by subMode 1-10 (e.g.
        // subMode 3, value 40 sets currentSaturation to 40) and onReset follows. Ordinal 2 takes
        // value as watermark opacity; 6, 7, 9 and 15 take it as brush size. All paths end in
        // applyEditsAsync except the early return for an unchanged sharpen value.
        when (currentType.ordinal) {
            1 -> {
                when (subMode) {
                    1 -> {
                        adjustParams.currentColorTemperature = value
                    }

                    2 -> {
                        adjustParams.currentContrast = value
                    }

                    3 -> {
                        adjustParams.currentSaturation = value
                    }

                    4 -> {
                        adjustParams.currentRed = value
                    }

                    5 -> {
                        adjustParams.currentGreen = value
                    }

                    6 -> {
                        adjustParams.currentBlue = value
                    }

                    7 -> {
                        if (adjustParams.currentSharpen == value) {
                            return
                        }
                        adjustParams.currentSharpen = value
                    }

                    8 -> {
                        adjustParams.currentLight = value
                    }

                    9 -> {
                        adjustParams.currentHightLight = value
                    }

                    10 -> {
                        adjustParams.currentShadow = value
                    }

                    else -> {}
                }
                vmListener.onReset()
            }

            2 -> {
                watermarkParams.current = value
                updateWatermark()
            }

            6, 7, 9, 15 -> {
                paintParams.currentPaintSize = value
                updatePaintStyle()
            }

            else -> {}
        }
        applyEditsAsync()
    }

    /**
     * Places or hides the watermark view from current_position: 1 hides it, 2 and 3 show the
     * scaled bitmap at that slot.
     */
    fun updateWatermark() {
        // In the cut-out edit scene the watermark is always forced to position 1 and hidden.
        if (editInfo.scene == "scene_graph_cutout_edit") {
            watermarkParams.current_position = 1
            watermarkView?.setVisibility(View.GONE)
            watermarkView?.setBitmap(1, null)
            return
        }

        // When enabled, the bundled watermark image is forced at position 3 with opacity step 1 if
        // there is no access token, or if canUseFeature passes for any authCode other than the one
        // excluded here.
        if (isEnabled() && (App.accessToken.isEmpty() ||
                    (FindAuthorityRepository.canUseFeature(App.authCode) && App.authCode != "0702"))
        ) {
            watermarkParams.current_position = 3
            watermarkParams.current = 1

            watermarkBitmap = (BitmapFactory.decodeResource(
                AppConfig.instance!!.getTopActivity()?.resources, R.drawable.img_watermark
            ))
        }

        if (watermarkParams.current_position == 1) {
            watermarkView?.setVisibility(View.GONE)
            watermarkView?.setBitmap(1, null)
            return
        }

        // An image watermark (type 0) with no bitmap has nothing to show; a text watermark (type
        // 1) gets a blank 320x320 ARGB_8888 bitmap.
        if (watermarkBitmap == null && watermarkParams.currentType == 0) {
            return
        } else if (watermarkParams.currentType == 1
            && watermarkBitmap == null
        ) {
            watermarkBitmap =
                Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)

        }

        // setIntercept is false only inside the watermark panel; elsewhere it is true and the
        // selection is cleared.
        if (currentType === AdjustType.water_mark) {
            watermarkView?.setIntercept(false)
        } else {
            watermarkView?.setIntercept(true)
            watermarkView?.setSelect(false)
        }

        // A mutable copy is scaled, so watermarkBitmap itself keeps its original size.
        var bitmap =
            watermarkBitmap?.copy(Bitmap.Config.ARGB_8888, true)
        watermarkView?.setWaterMask(watermarkParams)
        // The opacity step is multiplied by 26: step 1 (the forced default) gives 26, and step 5
        // gives 130.
        watermarkView?.setMaskAlpha((watermarkParams.current * 26))
        var size: Float = ResourceUtils.getAppDimension(R.dimen.y300)

        if (watermarkParams.current_position == 2) {
            size = ResourceUtils.getAppDimension(R.dimen.y300)
        }

        // Only a bitmap larger than size is scaled, keeping its aspect with the longer side equal
        // to size: with size 300, a 600x400 bitmap becomes 300x200.
        if (size < max(bitmap!!.width, bitmap!!.height)) {
            if (bitmap!!.width > bitmap!!.height) {
                val h =
                    (size / (1.0 * bitmap!!.width) * bitmap!!.height).toFloat()
                bitmap = app.core.BitmapScaling.scaleBitmap(
                    bitmap, size, h
                )
            } else {
                val w =
                    (size / (1.0 * bitmap!!.height) * bitmap!!.width).toFloat()
                bitmap = app.core.BitmapScaling.scaleBitmap(
                    bitmap, w, size
                )
            }
        }
        // Position 2 updates the view at once; position 3 posts to the zoom view's message queue,
        // so it runs after work already queued there.
        when (watermarkParams.current_position) {
            2 -> {
                val lpRight = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                lpRight.gravity = Gravity.RIGHT
                watermarkView?.setBitmap(2, bitmap)
                watermarkView?.setVisibility(View.VISIBLE)

            }

            3 -> {
                zoomImageView.post {
                    watermarkView?.setBitmap(3, bitmap)
                    watermarkView?.setVisibility(View.VISIBLE)
                }
            }
        }

    }

    /** 加载原始图片 */
    fun loadSourceMat(): Mat {
        // "cacheBitmap" reads App.cacheBitmap, showing a toast when it is null but still
        // converting it; any other path is loaded through loadOrientedMat.
        return when {
            editInfo.path == "cacheBitmap" -> {
                val bitmap = App.cacheBitmap
                if (bitmap == null) ToastUtil.show("没找到对应的图片")
                ImageConverter.bitmapToMat(2, bitmap).apply {
                    //                源图缩小
                    if (this.cols() > this.rows()) {
                        if (this.cols() > 4000) {
                            val height = 4000 * this.rows() / this.cols()
                            SharedUtil.resizeMat(this, 4000, height)
                        }
                    } else if (this.cols() == this.rows()) {
                        if (this.cols() > 4000) {
                            SharedUtil.resizeMat(this, 4000, 4000)
                        }
                    } else {
                        if (this.rows() > 4000) {
                            val width = 4000 * this.cols() / this.rows()
                            SharedUtil.resizeMat(this, width, 4000)
                        }
                    }
                }
            }


            else -> {

                loadOrientedMat(editInfo.path)

            }
        }
    }

    /**
     * 开始上传
     *
     */
    fun startEncodeUpload(text: String, showTip: Boolean) {
        // The uploader being replaced is told to keep loading and has its status call cancelled
        // before the new one is built.
        uploader?.apply {
            keepLoading = true
            statusCall?.cancel()
        }
        uploader = RemoveBgUtilsNewV2().apply {
            // An empty text keeps the uploader's own tip; once it finishes, a feature-use request
            // reports to CutoutRefreshHandler.
            if (text.isNotEmpty()) tipText = text
            this.showTip = showTip
            this.finishCallback = {
                FeatureUseManager().apply {
                    requestUse(App.mUsePermissions, callback = CutoutRefreshHandler(this@PhotoAdjustViewModel))
                }
            }
        }
    }

    // 确保BodyView初始状态与VM一致
    fun resetZoomView() {
        // Clears the drawing mode, the body view's operation and its image.
        zoomImageView.drawType = ZoomImageView.DrawType.NONE
        bodyView?.setOperateType(BodyView.OperateType.NONE)
        bodyView?.setImageView(null)
    }

    /**
     * 重置调色参数
     */
    fun resetAdjustParams() {
        // Sets all ten colour values back to their defaults without refreshing the sliders or
        // resultMat.
        adjustParams.currentColorTemperature = adjustParams.defaultColorTemperature
        adjustParams.currentBlue = adjustParams.defaultBlue
        adjustParams.currentRed = adjustParams.defaultRed
        adjustParams.currentGreen = adjustParams.defaultGreen
        adjustParams.currentContrast = adjustParams.defaultContrast
        adjustParams.currentSaturation = adjustParams.defaultSaturation
        adjustParams.currentSharpen = adjustParams.defaultSharpen
        adjustParams.currentLight = adjustParams.defaultLight
        adjustParams.currentHightLight = adjustParams.defaultHightLight
        adjustParams.currentShadow = adjustParams.defaultShadow
    }

    /**
     * subMode is always set first, whatever the type. For ordinal 1 the index picks one of ten
     * colour sliders; e.g. index 4 loads the red range with the default or current red value.
     */
    fun updateAdjustState(type: AdjustType, index: Int, isDefault: Boolean) {

        subMode = index
        // 按 AdjustType 序号分支
        when (type.ordinal) {
            1 -> {
                when (index) {
                    1 -> {
                        minProgress.setValue(adjustParams.minColorTemperature)
                        maxProgress.setValue(adjustParams.maxColorTemperature)
                        defaultProgress.setValue(
                            if (isDefault) adjustParams.defaultColorTemperature else adjustParams.currentColorTemperature
                        )
                    }

                    2 -> {
                        minProgress.setValue(adjustParams.minColorContrast)
                        maxProgress.setValue(adjustParams.maxColorContrast)
                        defaultProgress.setValue(
                            if (isDefault) adjustParams.defaultContrast else adjustParams.currentContrast
                        )
                    }

                    3 -> {
                        minProgress.setValue(adjustParams.minColorSaturation)
                        maxProgress.setValue(adjustParams.maxColorSaturation)
                        defaultProgress.setValue(
                            if (isDefault) adjustParams.defaultSaturation else adjustParams.currentSaturation
                        )
                    }

                    4 -> {
                        minProgress.setValue(adjustParams.minRed)
                        maxProgress.setValue(adjustParams.maxRed)
                        defaultProgress.setValue(
                            if (isDefault) adjustParams.defaultRed else adjustParams.currentRed
                        )
                    }

                    5 -> {
                        minProgress.setValue(adjustParams.minGreen)
                        maxProgress.setValue(adjustParams.maxGreen)
                        defaultProgress.setValue(
                            if (isDefault) adjustParams.defaultGreen else adjustParams.currentGreen
                        )
                    }

                    6 -> {
                        minProgress.setValue(adjustParams.minBlue)
                        maxProgress.setValue(adjustParams.maxBlue)
                        defaultProgress.setValue(
                            if (isDefault) adjustParams.defaultBlue else adjustParams.currentBlue
                        )
                    }

                    7 -> {
                        minProgress.setValue(adjustParams.minSharpen)
                        maxProgress.setValue(adjustParams.maxSharpen)
                        defaultProgress.setValue(
                            if (isDefault) adjustParams.defaultSharpen else adjustParams.currentSharpen
                        )
                    }

                    8 -> {
                        minProgress.setValue(adjustParams.minLight)
                        maxProgress.setValue(adjustParams.maxLight)
                        defaultProgress.setValue(
                            if (isDefault) adjustParams.defaultLight else adjustParams.currentLight
                        )
                    }

                    9 -> {
                        minProgress.setValue(adjustParams.minHightLight)
                        maxProgress.setValue(adjustParams.maxHightLight)
                        defaultProgress.setValue(
                            if (isDefault) adjustParams.defaultHightLight else adjustParams.currentHightLight
                        )
                    }

                    10 -> {
                        minProgress.setValue(adjustParams.minShadow)
                        maxProgress.setValue(adjustParams.maxShadow)
                        defaultProgress.setValue(
                            if (isDefault) adjustParams.defaultShadow else adjustParams.currentShadow
                        )
                    }

                    else -> {}
                }
            }

            // For the watermark, index is the position: it is remembered in lastSubMode and
            // applied at once.
            2 -> {
                lastSubMode = index
                watermarkParams.current_position = index
                updateWatermark()
            }

            3 -> {}

            // The brush types get the brush size range; 7 and 15 only restore the cached size,
            // leaving the slider untouched.
            6, 9 -> {
                minProgress.setValue(paintParams.minPaintSize)
                maxProgress.setValue(paintParams.maxPaintSize)
                val def = if (isDefault) paintParams.defaultPaintSize else paintParams.currentPaintSize
                defaultProgress.setValue(def)
            }

            7, 15 -> {
                paintParams.currentPaintSize = paintParams.cachePaintSize
            }

            else -> {}
        }
        // Every type ends by publishing the index.
        currentProgress.setValue(index)
    }



    /**
     * currentColor.val is read in reverse, blue first as in OpenCV's BGR order: val [10, 20, 30]
     * gives rgb(30, 20, 10). The size gets +1, so slider value 0 still draws 1 px.
     */
    fun updatePaintStyle() {
        // 画笔颜色 int color 控件颜色 byte[] rgb
        val color = Color.rgb(
            paintParams.currentColor.`val`[2].toInt(),
            paintParams.currentColor.`val`[1].toInt(),
            paintParams.currentColor.`val`[0].toInt()
        )
        // 画笔大小、硬度 float size, float hardness
        zoomImageView.setPaintStyle(color, paintParams.currentPaintSize + 1, paintParams.currentOffset.toFloat())

        // Only an eraser body view gets the stroke; its offset is hardness times 4, e.g. 5 becomes
        // 20.
        if (bodyView != null) {
            val size = (paintParams.currentPaintSize + 1).toFloat()
            val hardness = (paintParams.currentOffset).toFloat()
            val paint = bodyView!!.paint
            if (paint != null && bodyView!!.operateType == BodyView.OperateType.ERASER) {
                paint.setStyle(Paint.Style.STROKE)
                paint.setColor(color)
                paint.setStrokeWidth(size)
                bodyView!!.offset = hardness.toInt() * 4
                Log.i("offset", bodyView!!.offset.toString())
                bodyView!!.invalidate()
            }
        }

    }

    /**
     * 异步执行编辑操作
     */
    fun applyEditsAsync() {
        // Runs on the main dispatcher, so the Mat work here happens on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            // Outside these six types, each call starts again from originMat; inside them, edits
            // already in resultMat are kept and built on.
            if (currentType != AdjustType.paint
                && currentType != AdjustType.remove_bg
                && currentType != AdjustType.replace_bg
                && currentType != AdjustType.smart_beautification
                && currentType != AdjustType.filter &&
                currentType != AdjustType.color_matching
            ) {
                resultMat = originMat.clone()
            }

            watermarkParams.number = editInfo.serialNumber

            // The time is stamped once and kept by later calls.
            if (TextUtils.isEmpty(watermarkParams.time)) {
                watermarkParams.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            }

            // Lasso masking applies only to colour matching and filter, and only with at least one
            // lasso path.
            if ((currentType == AdjustType.color_matching || currentType == AdjustType.filter) &&
                zoomImageView.lassoList != null &&
                zoomImageView.lassoList.size >= 1
            ) {
                // 1. 确定 similarNum
                val similarNum = when (currentType) {
                    AdjustType.color_matching -> 100
                    AdjustType.filter -> 100
                    else -> 0  // 理论不会到这儿，因为外层 if 已过滤
                }

                // 2. 确定 keepSide
                val keepSide = when (currentType) {
                    // The two types use opposite flags for the same mode: outside gives keepSide 1
                    // for colour matching but 0 for filter.
                    AdjustType.color_matching -> {
                        if (zoomImageView.lassoSideType != LassoPanel.LassoMode.outside) {
                            0
                        } else {
                            1
                        }
                    }
                    AdjustType.filter -> {
                        if (zoomImageView.lassoSideType == LassoPanel.LassoMode.outside) {
                            0
                        } else {
                            1
                        }
                    }
                    else -> 0
                }
                // resultMat is both input and output here, with similarNum always 100.
                RJOpenCV.lassoFinal(
                    maskTempMat, resultMat, lassoMat, resultMat,
                    keepSide, similarNum
                )
            }
            // Passes false, so observers of sizeChangedEvent see a change that is not a new
            // result.
            updateResultMat(resultMat, false)
        }
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * @param updateResult  结果更改
     */
    fun updateResultMat(matM: Mat, updateResult: Boolean) {
        // The clone is a deep copy, so later changes to matM do not reach resultMat.
        resultMat = matM.clone()

        sizeChangedEvent.value = updateResult

        Logger2.d { "hasUpdateSize   false    $updateResult" }
    }

    /** True while the view model edits (the handlers read enabled under this name). */
    val isEnabled: Boolean
        /**
         * Renamed for the JVM because isEnabled() above already has this getter's signature.
         */
        @JvmName("isEnabledFlag") get() = enabled

    /** Edit mode on the body view (the handlers' call on the view model itself). */
    fun enterEditMode() = enterEditMode(this)

    /**
     * Getters for the Java handlers; each returns the live field, not a copy.
     */
    fun getEditInfo(): AdjustParams = editInfo

    fun getTextParams(): ReflectionInfo = textParams

    // The Java handlers' accessors of the fields above.
    fun getResultMat(): Mat = resultMat
    /**
     * Replaces the reference only; the previous Mat is not released.
     */
    fun getOriginMat(): Mat = originMat
    fun setOriginMat(mat: Mat) {
        originMat = mat
    }
    fun getSubMode(): Int = subMode
    fun getPaintParams(): CutoutState = paintParams
    fun getUploader(): RemoveBgUtilsNewV2? = uploader
    fun setBusinessType(type: JewelryFilterType) {
        businessType = type
    }
    fun setCurrentType(type: AdjustType) {
        currentType = type
    }
    fun getCurrentType(): AdjustType = currentType

    /** A menu panel is open over the picture. */
    val isMenuOpen: Boolean
        get() = (activity as? PhotoAdjustActivity)?.fragmentStackManager?.currentFragment != null

    /** What the last edit left to restore (cleared when the picture is replaced). */
    @JvmField
    var lastEditState: Any? = null

    /** The picture's cut-out subject (transparent background) from the body recognition. */
    var resultMat2 = Mat()
    /** The cut-out as first recognised, and the history of results taken from it. */
    var resultMat3 = Mat()
    /**
     * Filled elsewhere; nothing in this class adds to it.
     */
    val resultMatHistory = ArrayList<Mat>()

    /** Body recognition: the picture's subject is cut out into resultMat and resultMat2, then onSuccess runs off the main thread. */
    fun recognizeBody(onSuccess: suspend () -> Unit) {
        // Both resultMat and resultMat2 get separate clones of the cut-out, then onSuccess runs on
        // the IO dispatcher. Passing no errorCallback means a failure never reaches onSuccess.
        runRemoveBackground(resultMat, resultCallback = { mat, _ ->
            setResultMat(mat.clone())
            resultMat2 = mat.clone()
            GlobalScope.launch(Dispatchers.IO) { onSuccess() }
        })
    }

    /** True when mat is a cut-out: a subject on a transparent background. */
    fun checkCutoutResult(mat: Mat): Boolean = BitmapUtil.isTransparent(mat) && BitmapUtil.hasBody(mat)

    /** Background removal under the name the photo pickers call it. */
    fun applyFilter(
        removeMat: Mat = originMat,
        filterType: JewelryFilterType = JewelryFilterType.jewelry,
        isRemoveBg: Boolean = false,
        callback: ((Mat, String) -> Unit)? = null,
        errorBack: ((String) -> Unit)? = null
    ) = runRemoveBackground(removeMat, filterType, isRemoveBg, false, callback, errorBack)

    /**
     * Clears the zoom view's lasso paths and resets the body view.
     */
    fun resetLasso() {
        zoomImageView.clearPaths()
        bodyView?.reset()
    }

    /**
     * resultMat is rebuilt from the zoom view's source bitmap after that view is restored.
     */
    fun restoreSourceBitmap() {
        zoomImageView.restoreOrigin()
        resultMat = ImageConverter.bitmapToMat(2, zoomImageView.sourceBitmap)
    }

    /**
     * Each lasso path is drawn with its own paint onto a bitmap of resultMat, which is then
     * converted back; with no paths resultMat is left unchanged.
     */
    fun applyLassoPaths() {
        if (zoomImageView.lassoList.size < 1) {
            return
        }
        val bitmap = ImageConverter.matToBitmap(resultMat)
        val canvas = Canvas(bitmap)
        for (lassoPath in zoomImageView.lassoList) {
            canvas.drawPath(lassoPath.path, lassoPath.paint)
        }
        resultMat = ImageConverter.bitmapToMat(2, bitmap)

        if (currentType == AdjustType.remove_bg || currentType == AdjustType.replace_bg) {

        }

        canvas.save()
        canvas.restore()
        // The conversion above has already copied the pixels, so recycling here is after the last
        // use.
        bitmap.recycle() // 释放旧Bitmap内存
    }


}
