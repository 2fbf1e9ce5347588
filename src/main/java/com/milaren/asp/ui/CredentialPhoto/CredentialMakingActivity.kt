/*
 * Builds an ID photo from a picture and a face box passed in the intent, then lets the user tune
 * and save it. init reads the image URL, the photo spec JSON and the face-box JSON, loads the
 * bitmap, and computes a zoom and offset that place the face inside the spec's pixel frame. It
 * then sizes the credential view and the scale ruler around it. The whiteness slider runs a
 * brightness adjustment off the main thread, with isPending and isProcessing gating overlapping
 * runs. saveIdPhoto writes the captured view to the gallery and sets saved, which onBackPressed
 * checks before it will exit without a prompt.
 */
package com.milaren.asp.ui.CredentialPhoto

import app.permission.PermissionUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.easy.core.R
import com.milaren.asp.bean.CredentialItem2
import com.milaren.asp.bean.LineDetection
import com.milaren.asp.databinding.ActivityCredentialMakingBinding
import com.umeng.analytics.MobclickAgent
import app.toolbar.DefaultToolbar
import ui.base.BaseViewBindingActivity
import app.dialog.CredentialSaveDialog
import dialog.AlertParams
import dialog.ClickHandler
import dialog.MessageDialog
import dialog.DetachableView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.BaseQuickAdapter
import app.screen.ResourceUtils
import app.screen.ToastUtil
import org.opencv.core.Mat
import app.featureusage.ColorUtil
import app.featureusage.SaveGalleryUtil
import json.JsonUtil
import app.ui.listeners.ItemClickHandler
import app.image.ImageLoader
import imageconvert.ImageConverter
import app.ai.task.CredentialPollingState
import logging.Logger2
import app.utils.share.ShareHelper
import app.credential.DialogDismissClickListener
import app.credential.DialogDismissListener
import app.credential.ItemClickListener
import app.credential.KeyCloseListener
import app.credential.ListenerDispatcher
import app.credential.MakingStartLambda

/**
 * 证件照制作
 */
class CredentialMakingActivity : BaseViewBindingActivity<ActivityCredentialMakingBinding>() {
    /**
     * DEFAULT_VALUE is the zero used as the fallback for missing spec sizes, as the sliders'
     * starting value and as the length test in ColorAdapter.
     */
    companion object {
        const val DEFAULT_VALUE: Int = 0
        /**
         * Does work only when ensureStoragePermission returns true; otherwise nothing is saved
         * here and MakingStartLambda is handed over instead.
         */
        fun saveIdPhoto(activity: CredentialMakingActivity) {
            if (PermissionUtils.ensureStoragePermission(activity, MakingStartLambda(activity))) {
                // The !! on the next call throws if captureView returns null.
                var captured = ShareHelper.captureView(activity.binding.ivCredential)
                // 未选规格时按截图原尺寸保存
                var bitmap = Bitmap.createScaledBitmap(
                    captured!!,
                    activity.photoSpec?.widthPx ?: captured.width,
                    activity.photoSpec?.highPx ?: captured.height,
                    true
                )
                if (bitmap != null) {
                    var savePath =
                        SaveGalleryUtil.saveImageToGallery(activity, bitmap, true, false, false)
                    if (savePath != null) {
                        // String concatenation turns a null spec code into the text "null", so the
                        // event name is then "idphoto_save_null".
                        MobclickAgent.onEvent(activity, "idphoto_save_" + activity.photoSpec?.code)
                        val pop = CredentialSaveDialog()
                        // Set before the dialog is shown; from here on onBackPressed calls super
                        // directly instead of showing the confirmation dialog.
                        activity.saved = true
                        pop.showDialog(activity.supportFragmentManager)
                    } else {
                        ToastUtil.show("")
                    }
                } else {
                    ToastUtil.show("")
                }
            }
        }
    }

    /**
     * Runs super first, so the status bar and toolbar flags set below are the last values written
     * to the builder.
     */
    override fun applyPortraitLock() {
        super.applyPortraitLock()
        pageConfig.builder.apply {
            statusBarVisible = true
            toolbarVisible = true
        }
    }

    /**
     * The toolbar back button also routes here, so both back paths pass the saved check; until a
     * save succeeds, the activity only finishes through the dialog's listeners.
     */
    override fun onBackPressed() {
        if (!saved) {
            val alertParams = AlertParams().apply {
                // The safe call means the font size is applied only when AlertParams already holds
                // a title object.
                title?.apply {
                    str = ""
                    fontSize = ResourceUtils.getAppDimension(R.dimen.x36)
                }
                positiveText = ""
                positiveListener = DialogDismissListener(0)
                negativeListener = DialogDismissClickListener()
                negativeText = ""
            }
            val dialog = MessageDialog<DetachableView>()
            dialog.params = alertParams
            dialog.showDialog(supportFragmentManager)
        } else {
            super.onBackPressed()
        }
    }

    private var imgUrl: String? = null
    private var originalBitmap: Bitmap? = null
    /**
     * The loaded bitmap converted to a Mat; the whiteness slider ignores changes while this is
     * still null.
     */
    var processedMat: Mat? = null
    var hasSegResult = false
    /** Whether the smoothing and whitening beauty options are switched on. */
    var smoothnessOn = false
    var whitenessOn = false
    var firstMat: Mat? = null
    var secondMat: Mat? = null
    /**
     * One output Mat reused by every brightness adjustment, whether it runs on the main thread or
     * in the background job.
     */
    @JvmField val scratchMat = Mat()
    @JvmField var matBuffer: Mat? = null
    /**
     * Lazily cloned from processedMat on the first background run; every adjustment reads it and
     * writes into scratchMat.
     */
    @JvmField var matTemp: Mat? = null
    @JvmField var title: String = ColorUtil.formatHexColor(R.color.WHITE_color)
    var faceInfo: LineDetection? = null
    var photoSpec: CredentialItem2? = null
    var progressTracker = CredentialPollingState()

    var saved = false
    /**
     * Set by the confirm button and shown when a touch on the compare button is released.
     */
    var compareBitmap: Bitmap? = null
    /**
     * The compare touch handler does nothing while this is false.
     */
    var compareEnabled = false
    @JvmField var beautyApplied = false
    /**
     * Built on first access, which happens when init attaches it to rcList; each item is a hex
     * colour string, and clicks go to ItemClickHandler with index 0.
     */
    val colorAdapter: ColorAdapter by lazy {
        ColorAdapter().apply {
            addData("")
            addData(ColorUtil.formatHexColor(R.color.WHITE_color))
            addData(ColorUtil.formatHexColor(R.color.COLOR_f6fcff))
            addData(ColorUtil.formatHexColor(R.color.COLOR_b9dbef))
            addData(ColorUtil.formatHexColor(R.color.red_color))
            setOnItemClickListener(ItemClickHandler(this, 0, this@CredentialMakingActivity))
        }
    }
    /**
     * Holds eight hex background colours; clicks go to ItemClickListener with index 0.
     */
    val typeAdapter: ColorAdapter by lazy {
        ColorAdapter().apply {
            addData(ColorUtil.formatHexColor(R.color.MEDIUM_color))
            addData(ColorUtil.formatHexColor(R.color.num_color_credential_1))
            addData(ColorUtil.formatHexColor(R.color.num_color_credential_2))
            addData(ColorUtil.formatHexColor(R.color.LIGHT_color))
            addData(ColorUtil.formatHexColor(R.color.Dark_color))
            addData(ColorUtil.formatHexColor(R.color.blue_bg))
            addData(ColorUtil.formatHexColor(R.color.Grey_green_background))
            addData(ColorUtil.formatHexColor(R.color.Frost_white_background))
            setOnItemClickListener(
                ItemClickListener(
                    this@CredentialMakingActivity, 0, this
                )
            )
        }
    }

    /**
     * isPending drops whiteness events while one is being handled; isProcessing marks that the
     * background adjustment is in flight.
     */
    private var isPending = false
    private var isProcessing = false
    @JvmField var isAdjusting = false

    /**
     * The intent extras are parsed first, the bitmap loads asynchronously, and the listeners are
     * wired without waiting for it, so handlers may fire before processedMat or originalBitmap
     * exist.
     */
    override fun init() {
        imgUrl = intent.getStringExtra("img_url")
        photoSpec = JsonUtil.fromJson(
            CredentialItem2::class.java, intent.getStringExtra("item")
        )
        // A null spec is only logged; the layout block below uses ?. and is skipped, and the size
        // labels fall back to DEFAULT_VALUE.
        if (photoSpec == null) Logger2.log { "人像信息失败" }
        (overlay as DefaultToolbar).apply {
            addRightText("", R.color.blue_color) {
                ClickHandler(16, this@CredentialMakingActivity).onClick(it)
            }
            getBackButton().setOnClickListener {
                onBackPressed()
            }
        }
        var s = intent.getStringExtra("img_payload")
        // When the payload ends with "]", its first and last characters are removed, e.g.
        // "[{...}]" becomes "{...}", so a one-element array parses as a single LineDetection.
        if (s != null && s.endsWith("]")) s = s.substring(1, s.length - 1)
        faceInfo = JsonUtil.fromJson(LineDetection::class.java, s)
        // The image loads only when both the URL and the face payload are present; otherwise the
        // view stays empty.
        if (imgUrl != null && s != null) {
            ImageLoader.loadBitmap(
                this@CredentialMakingActivity, imgUrl!!, -1, -1, object :
                    ImageLoader.LoadCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        // Runs on the main dispatcher because the block changes views and layout
                        // params.
                        CoroutineScope(Dispatchers.Main).launch {
                            originalBitmap = bitmap
                            processedMat = ImageConverter.bitmapToMat(
                                2, bitmap
                            )
                            // processedMat is already set when this returns, so the whiteness
                            // slider still works without a face box.
                            if (faceInfo == null) {
                                ToastUtil.show("未检测到人脸")
                                return@launch
                            }
                            photoSpec?.apply {
                                var dstRect = binding.ivCredential
                                var mWidth = (faceInfo!!.endPointX - faceInfo!!.startPointX).toFloat()
                                var mHeight = (faceInfo!!.endPointY - faceInfo!!.startPointY).toFloat()
                                // el is the face box's width/height ratio and rates the spec's;
                                // the exact comparison rates == 1f picks the square-spec branch.
                                var el = mWidth / mHeight
                                var rates = widthPx.toFloat() / highPx
                                var wrate = 0f
                                var hrates = 0f
                                // Square spec: a narrow face (el < 0.8) targets 0.38 of each side,
                                // otherwise 0.46 wide and 0.40 high. Non-square: 0.44 high, and
                                // the width target is the face's share of the image plus 0.06,
                                // with a floor of 0.5.
                                if (rates == 1f) {
                                    if (el < 0.8f) {
                                        wrate = 0.38f
                                        hrates = 0.38f
                                    } else {
                                        wrate = 0.46f
                                        hrates = 0.4f
                                    }
                                } else {
                                    hrates = 0.44f
                                    wrate = (mWidth / bitmap.width)
                                    if (wrate > 0.5f) {
                                        wrate = wrate + 0.06f
                                    } else {
                                        wrate = 0.5f
                                    }
                                }
                                var fh = faceInfo!!.endPointY - faceInfo!!.startPointY
                                var fw = faceInfo!!.endPointX - faceInfo!!.startPointX
                                // Takes the larger scale so the face reaches at least its target
                                // share on both axes. Spec 295x413, face 200x250, image 1000 wide:
                                // wrate becomes 0.5, giving max(295*0.5/200, 413*0.44/250) =
                                // max(0.7375, 0.7269) = 0.7375.
                                var maxZoom = Math.max(widthPx * wrate / (fw), highPx * hrates / fh)
                                var bw = bitmap.width * maxZoom
                                var bh = bitmap.height * maxZoom
                                // widthPx*wrate/wrate reduces to widthPx, so hx = startX*zoom -
                                // widthPx*(0.5 - wrate/2). With startX 400: 295 - 73.75 = 221.25.
                                var hx =
                                    if (rates == 1f) (faceInfo!!.startPointX * maxZoom - (widthPx * wrate / wrate * (0.5 - wrate / 2).toFloat())).toFloat() else (faceInfo!!.startPointX * maxZoom - (widthPx * wrate / wrate * (0.5 - wrate / 2).toFloat())).toFloat()
                                var hy: Float
                                if (rates == 1f) {
                                    // bitmap.width / bitmap.height is integer division, so it
                                    // equals 1 whenever the width is at least the height and less
                                    // than twice it.
                                    hy =
                                        if ((bitmap.width / bitmap.height) == 1) ((faceInfo!!.startPointY * maxZoom - highPx * 0.2) - 5).toFloat() else ((faceInfo!!.startPointY * maxZoom - (highPx * 0.1)) - 20).toFloat()
                                } else {
                                    // Non-square spec: startY 300 with zoom 0.7375 gives 221.25 -
                                    // 82.6 - 10 = 128.65.
                                    hy =
                                        ((faceInfo!!.startPointY * maxZoom - highPx * 0.2) - 10).toFloat()
                                }
                                // Holds zoom, hx, hy, the target frame sizes and the scaled bitmap
                                // size; only the first three entries are read below.
                                var scaleParams = listOf(maxZoom, hx, hy, mWidth / wrate, mHeight / hrates, bw, bh)
                                val wm = dstRect.context
                                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                // The view is given a fixed fraction of the display width, and its
                                // height keeps the spec's aspect ratio. On a 1080 px display with
                                // a 295x413 spec: width 659.52, ratios 2.2357, height about 923.3.
                                dstRect.photoWidthInScreen = wm.defaultDisplay.width * 0.6106667f
                                var ratios = dstRect.photoWidthInScreen / widthPx
                                dstRect.photoHeightInScreen = highPx * ratios

                                dstRect.layoutParams.width = dstRect.photoWidthInScreen.toInt()
                                dstRect.layoutParams.height = dstRect.photoHeightInScreen.toInt()
                                // Assigning layoutParams back is what makes the view take on the
                                // new size.
                                dstRect.layoutParams = dstRect.layoutParams
                                dstRect.dstRect = Rect(
                                    0, 0,
                                    dstRect.photoWidthInScreen.toInt(),
                                    dstRect.photoHeightInScreen.toInt()
                                )
                                dstRect.faceBitmap = bitmap
                                dstRect.imgZoomRatio = (scaleParams[0])
                                // mMatrix maps image pixels to screen pixels: zoom, shift by
                                // -hx/-hy into the spec frame, then scale by ratios. mActualMatrix
                                // gets the same zoom and shift but no screen scale, so it stays in
                                // spec pixels.
                                dstRect.mMatrix.reset()
                                dstRect.mMatrix.postScale(
                                    dstRect.imgZoomRatio,
                                    dstRect.imgZoomRatio
                                )
                                dstRect.mActualMatrix.postScale(
                                    dstRect.imgZoomRatio,
                                    dstRect.imgZoomRatio
                                )
                                dstRect.mMatrix.postTranslate(-scaleParams[1], -scaleParams[2])
                                dstRect.mActualMatrix.postTranslate(-scaleParams[1], -scaleParams[2])
                                dstRect.mMatrix.postScale(ratios, ratios)
                                var w = dstRect.width
                                // Inside apply, this is the CredentialItem2 spec.
                                dstRect.item = this
                                dstRect.invalidate()
                            }
                            // Lets the layout requested above run, so the ivCredential width and
                            // height read below reflect the new size.
                            delay(100)
                            var bWidth = photoSpec?.widthPx ?: DEFAULT_VALUE
                            var bHi = photoSpec?.highPx ?: DEFAULT_VALUE
                            var mWidth = photoSpec?.widthMm ?: DEFAULT_VALUE
                            var mHeight = photoSpec?.highMm ?: DEFAULT_VALUE
                            // The top and bottom labels show the width in pixels and millimetres;
                            // the left and right labels show the height.
                            binding.tvImageDimensionsTop.text = bWidth.toString()
                            binding.tvImageDimensionsBottom.text = mWidth.toString()
                            binding.tvImageDimensionsLeft.text = bHi.toString()
                            binding.tvImageDimensionsRight.text = mHeight.toString()
                            // The ruler is the photo's size plus the x100 dimension on each axis,
                            // and its spans match the photo itself.
                            var ll = binding.cvScale.layoutParams
                            ll.width = (binding.ivCredential.width.toFloat() + ResourceUtils.getAppDimension(
                                R.dimen.x100
                            )).toInt()
                            ll.height = (binding.ivCredential.height.toFloat() + ResourceUtils.getAppDimension(
                                R.dimen.x100
                            )).toInt()
                            binding.cvScale.layoutParams = ll
                            var spar = binding.cvScale
                            spar.heightSpan = binding.ivCredential.height.toFloat()
                            spar.widthSpan = binding.ivCredential.width.toFloat()
                            spar.invalidate()
                        }
                    }

                    // A failed load leaves processedMat and originalBitmap null, and no message is
                    // shown.
                    override fun onLoadFailed() {}
                })
        }
        //美颜
        binding.llOneBeauty.setOnClickListener {
            // Shows a notice, then clears both flags on the main thread after 200 ms, the same
            // steps as UploadCoroutine.
            ToastUtil.show(ResourceUtils.getAppString(com.milaren.asp.R.string.str1049))
            CoroutineScope(Dispatchers.IO).launch {
                delay(200)
                withContext(Dispatchers.Main) {
                    isPending = false
                    isProcessing = false
                }
            }
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
        // If the result bitmap's size differs from the original, a copy of the result scaled to
        // initScaleSize becomes the compare image. If the sizes match, the result is used as is
        // and the original is rescaled instead. Nothing happens without a result, and a missing
        // original throws.
        binding.ivYes.setOnClickListener {
            var structure = binding.ivCredential
            var originSize = structure.initScaleSize
            structure.dstStructure.resultBitmap?.let {
                if (originalBitmap!!.width != it.width || originalBitmap!!.height != it.height) {
                    compareBitmap = Bitmap.createScaledBitmap(
                        it, originSize[0].toInt(), originSize[1].toInt(), true
                    )
                } else {
                    compareBitmap = it
                    originalBitmap = Bitmap.createScaledBitmap(
                        originalBitmap!!, originSize[0].toInt(), originSize[1].toInt(), true
                    )
                }
            }
        }
        // A press shows the original and a release shows compareBitmap. Other actions are ignored,
        // and returning true consumes every event.
        binding.ivCompare.setOnTouchListener { v, event ->
            if (compareEnabled) {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    binding.ivCredential.setNewImage(originalBitmap!!)
                } else if (event?.action == MotionEvent.ACTION_UP && compareBitmap != null) {
                    binding.ivCredential.setNewImage(compareBitmap!!)
                }
            }
            true
        }
        //默认值为0
        binding.sbvSmoothness.setCurrentValue(DEFAULT_VALUE)
        binding.sbvWhiteness.setCurrentValue(DEFAULT_VALUE)
        binding.sbvSmoothness.setSeekBarValueChangeListener(ListenerDispatcher(0, this))
        binding.sbvWhiteness.setSeekBarValueChangeListener {
            // First change while idle: isProcessing is set, the loader shown, and the job clones
            // processedMat once, adjusts it with contrast 10 and the slider value, posts the
            // bitmap, then clears both flags. Changes during the job are dropped by the isPending
            // check.
            if (!isPending && processedMat != null) {
                isPending = true
                // This synchronous path runs only when a job is marked in flight while isPending
                // is false, and then reuses matTemp on the main thread.
                if (isProcessing) {
                    if (matTemp != null && !matTemp!!.empty()) {
                        ImageProcessor.adjustBrightnessContrastAnyData(
                            matTemp!!, scratchMat, 10, it.toInt()
                        )
                        binding.ivCredential.setResultBitmap(
                            ImageConverter.matToBitmap(
                                scratchMat
                            )
                        )
                    }
                    isPending = false
                } else {
                    isProcessing = true
                    binding.ivCredential.setLoad(true)
                    // The adjustment runs on the Default dispatcher, and the bitmap is posted back
                    // on Main because it updates a view.
                    GlobalScope.launch(Dispatchers.Default) {
                        if (matTemp == null || matTemp!!.empty()) {
                            // The clone is made only when matTemp is null or empty, so later runs
                            // reuse the same copy.
                            matTemp = processedMat!!.clone()
                        }
                        ImageProcessor.adjustBrightnessContrastAnyData(
                            matTemp!!, scratchMat, 10, it.toInt()
                        )
                        withContext(Dispatchers.Main) {
                            binding.ivCredential.setResultBitmap(
                                ImageConverter.matToBitmap(
                                    scratchMat
                                )
                            )
                            isProcessing = false
                            isPending = false
                        }
                    }
                }
            }
        }
        binding.tvType.setOnClickListener {
            val pop = CredentialTypeDialog()
            pop.show(supportFragmentManager)
        }
        // Key events on the root view go to KeyCloseListener.
        binding.root.setOnKeyListener(KeyCloseListener(this))
        binding.rcList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rcList.adapter = colorAdapter
    }

    /** Frees the beauty sliders 200 ms after the one-tap beauty panel opens. */
    class UploadCoroutine(private val activity: CredentialMakingActivity) : suspend (CoroutineScope) -> Unit {
        /**
         * Waits 200 ms, then clears both whiteness flags on the main thread so that slider accepts
         * changes again.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            withContext(Dispatchers.Main) {
                activity.isPending = false
                activity.isProcessing = false
            }
        }
    }

    /**
     * Every item must be a String, or the cast throws. A zero-length entry hides the swatch; any
     * other entry goes to Color.parseColor, which throws on text it cannot parse.
     */
    class ColorAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_color) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            var color = (item as String)
            var view = holder.getView<ImageView>(R.id.credential_img)
            if (color.length == DEFAULT_VALUE) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.setBackgroundColor(Color.parseColor(color))
            }
        }
    }
}
