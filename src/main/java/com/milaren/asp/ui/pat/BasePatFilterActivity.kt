package com.milaren.asp.ui.pat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.media.Image
import android.media.ImageReader
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.camera.CameraController
import app.camera.filter.ActivityActionRunnable
import app.camera.filter.CameraCaptureCallback
import app.camera.filter.CheckedChangeHandler
import app.camera.filter.CropSeekBarListener
import app.camera.filter.FocusDecrementClickListener
import app.camera.filter.FocusSeekBarListener
import app.camera.filter.FocusSeekBarListener2
import app.camera.filter.ModeClickHandler
import app.camera.filter.PatFilterButtonListener
import app.camera.filter.PatFilterClickListener2
import app.camera.filter.PatFilterKeyListener
import app.camera.filter.PatFilterRunnable
import app.camera.filter.PatFilterTouchListener
import app.camera.filter.PrimarySeekBarListener
import app.camera.filter.ProModeClickHandler
import app.camera.filter.ProgressMirrorSeekBarListener
import app.camera.filter.ProgressUpdateRunnable
import app.camera.filter.SecondarySeekBarListener
import app.camera.filter.ViewClickHandler
import app.solvoria.SettingToggleListener
import app.task.TaskRunnable
import app.globals.AppGlobals
import app.screen.FragmentStackManager
import app.toolbar.DefaultToolbar
import camera.CaptureMode
import camera.FocusMode
import com.milaren.asp.view.MyDrawView
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityPatFilterBinding
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.ui.pat.video.PreviewActivity
import com.milaren.asp.ui.photo.view.BlurBackgroundView
import com.rongji.magicfilter.widget.FilterCameraView
import fragment.PhotoMixFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger2
import model.AdjustParams
import scene.FilterScene
import ui.base.BaseViewBindingActivity
import java.io.File
import java.io.FileOutputStream
import java.util.Timer
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Base of the shoot-with-filter screens (MultiplePat, OneKeyPat, TakeSamePhoto, MagnifierPat): a
 * camera2 preview of the best back camera in a TextureView put into fl_texture_container, manual
 * focus from the focus seek bar, zoom by crop region, touch metering, and a still capture decoded
 * to a Bitmap that [onBitmapReady] receives. It also keeps the selected lens (filter) and the
 * panel/mode state the screen's listeners switch.
 *
 * Hooks for the screens: [initViews] (their own tabs and controls, after the base set up its
 * views), [onPreviewReady], [onManualFocusChanged], [releaseCaptureSession] (on pause),
 * [checkPreconditions] and [showLoadingDialog] (before a capture), [onBitmapReady],
 * [applyExposureFromScript], [loadPatTemplates], [resetDefaultScene].
 */
@SuppressLint("MissingPermission")
abstract class BasePatFilterActivity<T : ViewBinding> : BaseViewBindingActivity<T>() {

    /** A back camera the screen may open; sorted by [order], then by [score] (highest first). */
    class LogicalCameraInfo(
        @JvmField val cameraId: String,
        @JvmField val characteristics: CameraCharacteristics,
        @JvmField val order: Int,
        @JvmField val score: Int,
        @JvmField val physicalCameraIds: Set<String>,
    )

    /** Which control panel is open. */
    enum class PanelState { NONE, FILTER, PRO_MODE }

    /** Shooting mode of the screen: plain camera or with a lens filter applied. */
    enum class PatMode { NORMAL, FILTER }

    /** State of a (timed) capture; Cancel stops one that was started. */
    enum class TakeState { Idle, Taking, Cancel }

    /** Result callback for screens opened from here whose result needs no handling. */
    object UnitCallback : (ActivityResult) -> Unit {
        override fun invoke(result: ActivityResult) {}
    }

    /** Log line for a frame reader that had no image. */
    object ImageAvailableNullMessage : () -> Any {
        override fun invoke(): Any = "onImageAvailable: image is null"
    }

    /** Hands one preview frame to [renderFrame] (through [ActivityActionRunnable]), then closes it. */
    inner class FrameTask(private val image: Image) : Runnable {
        override fun run() {
            try {
                ActivityActionRunnable(this@BasePatFilterActivity, 0).run()
            } finally {
                image.close()
                if (latestImage === image) latestImage = null
            }
        }
    }

    // --- screen state ---
    @JvmField var captureMode: CaptureMode = CaptureMode.Photo
    @JvmField var focusMode: FocusMode = FocusMode.NormalMode
    @JvmField var sceneType: FilterScene = FilterScene.LightBox
    @JvmField var currentPanel: PanelState = PanelState.NONE
    @JvmField var previousPanel: PanelState = PanelState.NONE
    @JvmField var currentMode: PatMode = PatMode.NORMAL
    @JvmField var defaultMode: PatMode = PatMode.NORMAL
    @JvmField var takeState: TakeState = TakeState.Idle
    /** Set while a capture runs or after the screen handed its picture on; no new capture starts. */
    @JvmField var isCapturing = false
    /** Whether captures are also saved with the current settings ("saveSetting" preference). */
    @JvmField var saveSetting = false
    /** Set after opening an editor for the picture; the next resume restarts the preview. */
    @JvmField var waitingForResult = false
    @JvmField var touchDownTime = 0L

    // --- lens (filter) ---
    @JvmField var currentLens: PhotoLensDto? = null
    @JvmField var lensStrength = 100f
    /** The lens chosen before the filter panel opened. */
    @JvmField var savedLens: PhotoLensDto? = null
    /** The filter panel in fl_filter_content, added when it first opens; its lens and strength become [currentLens] and [lensStrength]. */
    @JvmField var filterPanel: app.ui.menu.MenuFilterFragment2? = null
    /** Renders [currentLens] at [lensStrength] over each picture taken. */
    @JvmField val pictureFilter = app.beautify2.PhotoFilterProcessor()

    // --- views ---
    @JvmField var previewView: TextureView? = null
    /** Draws the focus mark where the preview was touched (draw_view). */
    @JvmField var drawView: MyDrawView? = null
    /** The manual focus bar (see [applyProgress]) and its vertical copy. */
    @JvmField var progressBar: SeekBar? = null
    @JvmField var focusMirrorBar: SeekBar? = null
    /** The focus row's manual-AF switch (cb_focus_new), kept equal to cb_manual_af. */
    @JvmField var manualAfSwitch: CompoundButton? = null
    @JvmField var focusValueText: TextView? = null
    /** Zoom bar (seek_bar) and its vertical copy (v_seek_bar), which applies the crop. */
    @JvmField var zoomSeekBar: SeekBar? = null
    @JvmField var mirroredSeekBar: SeekBar? = null
    /** Exposure bar (seek_bar_ae, 50 = neutral, see [setExposure]), its vertical copy and its label. */
    @JvmField var primarySeekBar: SeekBar? = null
    @JvmField var secondarySeekBar: SeekBar? = null
    @JvmField var seekValueText: TextView? = null
    @JvmField var zoomValueText: TextView? = null
    @JvmField var hintView: View? = null
    @JvmField var tipView: TextView? = null
    @JvmField var filterNameView: TextView? = null
    /** The menu row (ll_menu) and the album button (tv_pat_photo_album). */
    @JvmField var menuView: View? = null
    @JvmField var photoAlbumView: View? = null
    /** Views some screens show or hide that activity_pat_filter has none of; null until a screen sets them. */
    @JvmField var panoramaView: View? = null
    @JvmField var extraToolView: View? = null
    @JvmField var extraOptionView: View? = null
    /** True while the zoom bar (zcv_bar) is below 1x on a macro lens; see [resetZoomState]. */
    @JvmField var zoomedIn = false

    // --- camera2 ---
    @JvmField var cameraId: String? = null
    @JvmField var cameraDevice: CameraDevice? = null
    @JvmField var captureSession: CameraCaptureSession? = null
    @JvmField var previewRequestBuilder: CaptureRequest.Builder? = null
    @JvmField var cameraCharacteristics: CameraCharacteristics? = null
    @JvmField var backgroundHandler: Handler? = null
    @JvmField var imageReader: ImageReader? = null
    @JvmField var captureCallback: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {}
    private var backgroundThread: HandlerThread? = null
    /** Size of the preview stream of the session (also the size videos are recorded at). */
    private var previewSize: Size? = null
    /** Set while a session is being created; a failed configuration clears it (CameraCaptureCallback). */
    @JvmField var sessionCreating = false
    @JvmField var sessionConfigured = false
    @JvmField var retryCount = 0
    /** The last repeating preview request sent (see [updatePreview]). */
    @JvmField var previewRequest: CaptureRequest? = null
    /** The vendor filter camera view (fcv_camera_view); its camera is the open one. */
    @JvmField var cameraView: FilterCameraView? = null
    /** [CameraController] once a camera opened: the focus toggle and the preview resume go through it. */
    @JvmField var renderer: CameraController? = null
    @JvmField var cameraHelper: CameraController? = null

    // --- focus toggle (ViewClickHandler) ---
    /** Top bar icon: tag 0 autofocus, tag 1 manual focus at [focusPosition]. */
    @JvmField var focusToggleIcon: ImageView? = null
    /** The last manual focus step applied (see [applyProgress]); the focus toggle returns to it. */
    @JvmField var focusPosition = 0
    /** Focus steps taken by [step] (ActionRunnable). */
    @JvmField var stepCount = 0

    // --- bokeh (ModeClickHandler) ---
    /** The bokeh toggle (tv_show_bokeh): tag "0" off, "1" on. */
    @JvmField var filterButton: TextView? = null
    /** The bokeh focus editor over the preview (bbv_pat_blur), laid out as [blurParams]. */
    @JvmField var blurView: BlurBackgroundView? = null
    @JvmField var blurParams: ViewGroup.LayoutParams? = null

    // --- views of PatFilterClickListener2/3 that activity_pat_filter has none of; null until a screen sets them ---
    @JvmField var toggled = false
    @JvmField var toggleButton: ImageView? = null
    @JvmField var previewPanel: View? = null
    @JvmField var switchButton: ImageView? = null
    @JvmField var controlBar: View? = null
    @JvmField var panelView: View? = null

    // --- video (PatFilterRunnable) ---
    @JvmField var isFrontCamera = false
    @JvmField var mediaRecorder: MediaRecorder? = null
    /** The file the current or last recording goes to. */
    @JvmField var videoFile: File? = null
    /** Set from the shutter until the recording session runs and PatFilterRunnable starts the recorder. */
    @JvmField var pendingRecordStart = false
    @JvmField var isRecording = false
    @JvmField var stopRecordRequested = false
    @JvmField var recordSeconds = 0
    @JvmField var recordCompleted = false
    /** Longest recording, in seconds; [countdown] counts it down once a second (CountdownTask). */
    @JvmField var maxRecordTime = 60
    @JvmField var countdown = 0
    lateinit var countdownTimer: Timer

    // --- photo mix and guide ---
    /** The mix panel (fl_mix_container): panorama pictures gather there to be fused. */
    @JvmField var photoMixFragment: PhotoMixFragment? = null
    /** Holds the panels of fl_filter_content; its current fragment is the one the guide points into. */
    lateinit var fragmentHost: FragmentStackManager
    /** The params (saved path) of the picture being filtered; [showFilteredPhoto] hands them on. */
    private var capturedParams = AdjustParams()

    /** The screen's own setup of tabs and controls; runs at the end of [init]. */
    open fun initViews() {}

    /** Runs on the main thread each time the repeating preview has started. */
    open fun onPreviewReady() {}

    /**
     * Manual focus checkbox: on, the focus bar sets the lens distance; off, continuous autofocus
     * (TaskRunnable 9 follows the focus row's switch).
     */
    open fun onManualFocusChanged(isChecked: Boolean) {
        runOnUiThread(TaskRunnable(9, this))
        if (isChecked) progressBar?.let { applyProgress(it.progress) }
    }

    /** Autofocus off: the lens distance follows the focus bar from now on. */
    fun startManualFocus() {
        focusMode = FocusMode.ProfessionalMode
        previewRequestBuilder?.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF)
    }

    /** Back to continuous autofocus. */
    fun stopManualFocus() {
        focusMode = FocusMode.NormalMode
        previewRequestBuilder?.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        updatePreview()
    }

    /** Stops the repeating preview and closes the session (run from onPause). */
    open fun releaseCaptureSession() {
        try {
            captureSession?.stopRepeating()
            captureSession?.abortCaptures()
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        captureSession?.close()
        captureSession = null
    }

    /** Checked before a capture; false cancels it. */
    open fun checkPreconditions(): Boolean = true

    /** Shown while a capture is taken and decoded. */
    open fun showLoadingDialog() {
        loadingDialog.show()
    }

    /** Receives the captured picture; [params] carries its saved path. */
    open fun onBitmapReady(params: AdjustParams, src: Bitmap) {}

    /** Steps of the focus bars (0 = infinity, max = closest focus); see [updateMaxProgress]. */
    @JvmField var maxProgress = 100

    /** Sets the focus bars' range from the open camera's closest focus distance (tenths of a diopter). */
    open fun updateMaxProgress() {
        val minFocus = cameraCharacteristics?.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE) ?: 0f
        maxProgress = if (minFocus > 0f) max(1, (minFocus * 10).roundToInt()) else 100
        progressBar?.max = maxProgress
        focusMirrorBar?.max = maxProgress
    }

    /** Saves a picture: takes one, and [onBitmapReady] receives it. */
    open fun saveImage() {
        takePicture()
    }

    /** Back from a screen opened for the picture: capture state and panels start over. */
    open fun restoreState() {
        isCapturing = false
        takeState = TakeState.Idle
        switchPanel(PanelState.NONE)
    }

    /** Applies an exposure the screen was started with; the base has none. */
    open fun applyExposureFromScript() {}

    /** Loads the lens templates of [sceneType]; the base shows none. */
    open fun loadPatTemplates() {}

    /** Resets the stored default scene of the screen; the base stores none. */
    open fun resetDefaultScene() {}

    /** Called for each frame of the frame reader, on the background thread. */
    open fun renderFrame() {}

    /** Called right after a frame was acquired, before it is posted to [FrameTask]. */
    open fun onFrameAcquired() {}

    override fun init() {
        val container = findViewById<FrameLayout>(R.id.fl_texture_container)
        val textureView = TextureView(this)
        container?.addView(
            textureView, 0,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        previewView = textureView
        textureView.setOnTouchListener(PatFilterTouchListener(this, 0))
        drawView = findViewById(R.id.draw_view)
        progressBar = findViewById(R.id.seek_bar_focus)
        focusMirrorBar = findViewById(R.id.v_seek_bar_focus)
        focusValueText = findViewById(R.id.tv_focus_value)
        zoomSeekBar = findViewById(R.id.seek_bar)
        mirroredSeekBar = findViewById(R.id.v_seek_bar)
        primarySeekBar = findViewById(R.id.seek_bar_ae)
        secondarySeekBar = findViewById(R.id.v_seek_bar_ae)
        seekValueText = findViewById(R.id.tv_ae_value)
        zoomValueText = findViewById(R.id.tv_scale_value)
        hintView = findViewById(R.id.tv_show_hint)
        tipView = findViewById(R.id.tv_tip)
        filterNameView = findViewById(R.id.tv_pat_filter_name)
        menuView = findViewById(R.id.ll_menu)
        photoAlbumView = findViewById(R.id.tv_pat_photo_album)

        // Each bar has a vertical copy: focus and exposure copy moves both ways, the zoom bar feeds
        // its copy, which applies the crop.
        progressBar?.setOnSeekBarChangeListener(FocusSeekBarListener(this))
        focusMirrorBar?.setOnSeekBarChangeListener(FocusSeekBarListener2(this))
        zoomSeekBar?.setOnSeekBarChangeListener(ProgressMirrorSeekBarListener(this))
        mirroredSeekBar?.setOnSeekBarChangeListener(CropSeekBarListener(this))
        primarySeekBar?.setOnSeekBarChangeListener(PrimarySeekBarListener(this))
        secondarySeekBar?.setOnSeekBarChangeListener(SecondarySeekBarListener(this))
        findViewById<View>(R.id.iv_focus_minus)?.setOnClickListener(FocusDecrementClickListener(this))
        findViewById<View>(R.id.tv_showFilter)?.setOnClickListener(PatFilterButtonListener(this, 0))
        findViewById<View>(R.id.bt_refresh_ae)?.setOnClickListener(PatFilterButtonListener(this, 2))
        findViewById<View>(R.id.iv_focus_plus)?.setOnClickListener(ModeClickHandler(this, 3))
        findViewById<View>(R.id.iv_magnifier_focal_plus)?.setOnClickListener(ViewClickHandler(this, 1))
        findViewById<View>(R.id.iv_ae_minus)?.setOnClickListener(PatFilterClickListener2(this, 2))
        findViewById<View>(R.id.iv_goneFilter)?.setOnClickListener(ModeClickHandler(this, 1))
        findViewById<View>(R.id.tv_showMenu_ai_expert)?.setOnClickListener(ProModeClickHandler(this, 1))
        // The bokeh toggle starts off, its editor hidden; it covers the preview when shown.
        filterButton = findViewById(R.id.tv_show_bokeh)
        blurView = findViewById(R.id.bbv_pat_blur)
        blurParams = container?.let { FrameLayout.LayoutParams(it.layoutParams as FrameLayout.LayoutParams) }
        filterButton?.tag = "0"
        blurView?.visibility = View.GONE
        filterButton?.setOnClickListener(ModeClickHandler(this, 0))
        cameraView = findViewById(R.id.fcv_camera_view)
        AppGlobals.sharedHelper = cameraView
        focusToggleIcon = (overlay as? DefaultToolbar)?.addRightIcon(R.mipmap.ic_photo_top_buffing_d, 0, ViewClickHandler(this, 0))
        fragmentHost = FragmentStackManager(supportFragmentManager)
        // The mix panel waits hidden until a panorama picture joins it.
        val mix = PhotoMixFragment()
        photoMixFragment = mix
        FragmentStackManager(supportFragmentManager).showOrAddFragment(R.id.fl_mix_container, mix)
        findViewById<View>(R.id.fl_mix_container)?.visibility = View.GONE
        loadingDialog.setOnKeyListener(PatFilterKeyListener(this))
        // The manual-AF checkbox and the focus row's switch show the same state.
        manualAfSwitch = findViewById(R.id.cb_focus_new)
        val manualAf = findViewById<CompoundButton>(R.id.cb_manual_af)
        manualAf?.setOnCheckedChangeListener(CheckedChangeHandler(0, this))
        findViewById<CompoundButton>(R.id.cb_save_setting)?.setOnCheckedChangeListener(SettingToggleListener(this, 1))
        manualAfSwitch?.setOnClickListener(ModeClickHandler(this, 2))
        findViewById<View>(R.id.bt_take_picture)?.setOnClickListener {
            if (captureMode == CaptureMode.Video) toggleRecording() else takePicture()
        }
        initViews()
        loadPatTemplates()
    }

    override fun onResume() {
        super.onResume()
        if (waitingForResult) {
            waitingForResult = false
            restoreState()
        }
        startBackgroundThread()
        val view = previewView ?: return
        if (view.isAvailable) {
            openCamera()
        } else {
            view.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = refreshPreview()
                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
        }
    }

    override fun onPause() {
        releaseCaptureSession()
        closeCamera()
        stopBackgroundThread()
        super.onPause()
    }

    override fun onDestroy() {
        if (::countdownTimer.isInitialized) countdownTimer.cancel()
        releaseRecorder(isRecording)
        isRecording = false
        pendingRecordStart = false
        super.onDestroy()
    }

    private fun startBackgroundThread() {
        if (backgroundThread != null) return
        val thread = HandlerThread("PatCamera")
        thread.start()
        backgroundThread = thread
        backgroundHandler = Handler(thread.looper)
    }

    private fun stopBackgroundThread() {
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        backgroundThread = null
        backgroundHandler = null
    }

    /** The back cameras, best first (lowest [LogicalCameraInfo.order], then highest score). */
    fun backCameras(): List<LogicalCameraInfo> {
        val manager = getSystemService(CAMERA_SERVICE) as CameraManager
        val cameras = ArrayList<LogicalCameraInfo>()
        for (id in manager.cameraIdList) {
            val characteristics = manager.getCameraCharacteristics(id)
            if (characteristics.get(CameraCharacteristics.LENS_FACING) != CameraCharacteristics.LENS_FACING_BACK) continue
            val capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) ?: IntArray(0)
            val logical = capabilities.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA)
            val physicalIds: Set<String> =
                if (logical && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) characteristics.physicalCameraIds else emptySet()
            val focal = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
            val manualSensor = capabilities.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR)
            // Logical multi-cameras first (they switch lenses themselves), then manual-sensor ones.
            val order = if (logical) 0 else 1
            val score = (if (manualSensor) 2 else 0) + (focal?.size ?: 0)
            cameras.add(LogicalCameraInfo(id, characteristics, order, score, physicalIds))
        }
        return cameras.sortedWith(compareBy<LogicalCameraInfo> { it.order }.thenBy { -it.score })
    }

    /** Opens the camera of [macroCameraId] when set (the phone's macro lens), else the best back camera. */
    fun openCamera() {
        val id = macroCameraId
        if (id != null) openMacroCamera(id) else openDefaultCamera()
    }

    /** Id of the phone's macro camera (from the server's phone parameters); null: the default camera. */
    @JvmField var macroCameraId: String? = null

    /** Opens the best back camera (first of [backCameras]). */
    fun openDefaultCamera() {
        openCamera(backCameras().firstOrNull())
    }

    /** Opens the camera [cameraId]; an id the device does not have opens the default camera. */
    fun openMacroCamera(cameraId: String) {
        macroCameraId = cameraId
        val manager = getSystemService(CAMERA_SERVICE) as CameraManager
        val info = try {
            if (cameraId in manager.cameraIdList) {
                val characteristics = manager.getCameraCharacteristics(cameraId)
                LogicalCameraInfo(cameraId, characteristics, 0, 0, emptySet())
            } else null
        } catch (e: CameraAccessException) {
            null
        }
        if (info == null) {
            macroCameraId = null
            openDefaultCamera()
        } else {
            openCamera(info)
        }
    }

    private fun openCamera(info: LogicalCameraInfo?) {
        if (info == null) return
        if (cameraDevice != null) {
            if (cameraId == info.cameraId) return
            releaseCaptureSession()
            closeCamera()
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            return
        }
        val manager = getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            cameraId = info.cameraId
            cameraCharacteristics = info.characteristics
            manager.openCamera(info.cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    cameraDevice = camera
                    cameraView?.camera = camera
                    CameraController.openScreen = this@BasePatFilterActivity
                    renderer = CameraController
                    cameraHelper = CameraController
                    runOnUiThread { updateMaxProgress() }
                    createSession()
                }

                override fun onDisconnected(camera: CameraDevice) {
                    camera.close()
                    cameraDevice = null
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    Log.e(TAG, "camera error $error")
                    camera.close()
                    cameraDevice = null
                }
            }, backgroundHandler)
        } catch (e: CameraAccessException) {
            Log.e(TAG, "openCamera failed, " + e.message)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (previewView?.isAvailable == true) openCamera()
        }
    }

    fun closeCamera() {
        cameraDevice?.close()
        cameraDevice = null
        cameraView?.camera = null
        if (CameraController.openScreen === this) CameraController.openScreen = null
        imageReader?.close()
        imageReader = null
    }

    /** Builds the preview + still-capture session on the open camera. */
    fun createSession() {
        val device = cameraDevice ?: return
        val texture = previewView?.surfaceTexture ?: return
        val characteristics = cameraCharacteristics ?: return
        try {
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return
            val jpegSize = map.getOutputSizes(ImageFormat.JPEG).maxByOrNull { it.width.toLong() * it.height }
                ?: return
            val previewSize = map.getOutputSizes(SurfaceTexture::class.java)
                .filter { it.width * jpegSize.height == it.height * jpegSize.width && it.width <= 1920 }
                .maxByOrNull { it.width.toLong() * it.height }
                ?: map.getOutputSizes(SurfaceTexture::class.java)[0]
            texture.setDefaultBufferSize(previewSize.width, previewSize.height)
            this.previewSize = previewSize
            val surface = Surface(texture)
            val reader = ImageReader.newInstance(jpegSize.width, jpegSize.height, ImageFormat.JPEG, 2)
            reader.setOnImageAvailableListener({ onStillImage(it) }, backgroundHandler)
            imageReader = reader
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            builder.addTarget(surface)
            // A recording about to start is fed by the preview request too.
            val recorderSurface = if (pendingRecordStart) mediaRecorder?.surface else null
            recorderSurface?.let { builder.addTarget(it) }
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            previewRequestBuilder = builder
            sessionCreating = true
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            device.createCaptureSession(listOfNotNull(surface, reader.surface, recorderSurface),
                CameraCaptureCallback(this as BasePatFilterActivity<ActivityPatFilterBinding>), backgroundHandler)
        } catch (e: CameraAccessException) {
            Log.e(TAG, "createSession failed, " + e.message)
        }
    }

    /** Starts the repeating preview request and tells the screen. */
    fun startPreview() {
        if (!updatePreview()) return
        runOnUiThread {
            applyExposureFromScript()
            onPreviewReady()
        }
        // The session of a recording about to start runs: PatFilterRunnable starts the recorder.
        @Suppress("UNCHECKED_CAST")
        if (pendingRecordStart) runOnUiThread(PatFilterRunnable(this as BasePatFilterActivity<ActivityPatFilterBinding>, 1))
    }

    /** Re-sends the repeating request after [previewRequestBuilder] changed; false without a session. */
    fun updatePreview(): Boolean {
        val session = captureSession ?: return false
        val builder = previewRequestBuilder ?: return false
        return try {
            val request = builder.build()
            previewRequest = request
            session.setRepeatingRequest(request, captureCallback, backgroundHandler)
            true
        } catch (e: CameraAccessException) {
            Log.e(TAG, "setRepeatingRequest failed, " + e.message)
            false
        } catch (e: IllegalStateException) {
            Log.e(TAG, "setRepeatingRequest failed, " + e.message)
            false
        }
    }

    /** Restarts the preview of the open camera (a new session), or opens the camera. */
    @JvmOverloads
    fun refreshPreview(force: Boolean = false) {
        if (cameraDevice == null) {
            openCamera()
            return
        }
        if (force || captureSession == null) {
            releaseCaptureSession()
            createSession()
        } else {
            updatePreview()
        }
    }

    /** Focus bar value (0..max) to a manual lens distance: max is the closest focus. */
    fun applyProgress(progress: Int) {
        focusPosition = progress
        val builder = previewRequestBuilder ?: return
        val minFocus = cameraCharacteristics?.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE) ?: 0f
        val maxProgress = max(1, progressBar?.max ?: 100)
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF)
        builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, minFocus * progress / maxProgress)
        updatePreview()
    }

    /** Sets the exposure compensation from a 0..100 value with 50 as neutral. */
    fun setExposure(value: Int) {
        val builder = previewRequestBuilder ?: return
        val range = cameraCharacteristics?.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE) ?: return
        val steps = ((value - 50) / 50f * max(range.upper, -range.lower)).roundToInt()
        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, steps.coerceIn(range.lower, range.upper))
        updatePreview()
    }

    private fun zoomFactor(progress: Int): Float {
        val maxZoom = cameraCharacteristics?.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 1f
        val maxProgress = max(1, zoomSeekBar?.max ?: 100)
        return 1f + (maxZoom - 1f) * min(progress, maxProgress) / maxProgress
    }

    /** The sensor's active array (the whole picture in sensor coordinates). */
    fun getSensorRect(): Rect =
        cameraCharacteristics?.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) ?: Rect(0, 0, 1000, 1000)

    /** Centered crop of the sensor for zoom bar value [progress]. */
    fun getZoomRect(progress: Int): Rect {
        val sensor = getSensorRect()
        val factor = zoomFactor(progress)
        val w = (sensor.width() / factor).toInt()
        val h = (sensor.height() / factor).toInt()
        val left = sensor.left + (sensor.width() - w) / 2
        val top = sensor.top + (sensor.height() - h) / 2
        return Rect(left, top, left + w, top + h)
    }

    /** A 100x100 area around a touch on the preview, in preview space normalized to 0..1000. */
    fun getTouchRect(x: Float, y: Float): Rect {
        val view = previewView
        val w = max(1, view?.width ?: 1)
        val h = max(1, view?.height ?: 1)
        val cx = (x / w * 1000).toInt().coerceIn(50, 950)
        val cy = (y / h * 1000).toInt().coerceIn(50, 950)
        return Rect(cx - 50, cy - 50, cx + 50, cy + 50)
    }

    /** Resets posted by [resetPosition] that are still waiting. */
    @JvmField var pendingResetCount = 0

    /** Focuses and meters on the preview point ([x], [y]) with an autofocus trigger. */
    fun applyPosition(x: Int, y: Int) {
        val builder = previewRequestBuilder ?: return
        val region = arrayOf(MeteringRectangle(mapToSensor(getSensorRect(), getTouchRect(x.toFloat(), y.toFloat())), 1000))
        builder.set(CaptureRequest.CONTROL_AF_REGIONS, region)
        builder.set(CaptureRequest.CONTROL_AE_REGIONS, region)
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
        updatePreview()
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)
        try {
            captureSession?.capture(builder.build(), captureCallback, backgroundHandler)
        } catch (e: CameraAccessException) {
            Log.e(TAG, "focus trigger failed, " + e.message)
        } catch (e: IllegalStateException) {
            Log.e(TAG, "focus trigger failed, " + e.message)
        }
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE)
    }

    /** Returns to continuous autofocus, metering on the preview point ([x], [y]). */
    fun resetPosition(x: Int, y: Int) {
        val builder = previewRequestBuilder ?: return
        val region = arrayOf(MeteringRectangle(mapToSensor(getSensorRect(), getTouchRect(x.toFloat(), y.toFloat())), 1000))
        builder.set(CaptureRequest.CONTROL_AF_REGIONS, region)
        builder.set(CaptureRequest.CONTROL_AE_REGIONS, region)
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE)
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        updatePreview()
    }

    /** Cancels a running autofocus before a touch-focus request. */
    fun prepareFocus() {
        val session = captureSession ?: return
        val builder = previewRequestBuilder ?: return
        try {
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL)
            session.capture(builder.build(), captureCallback, backgroundHandler)
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE)
        } catch (e: CameraAccessException) {
            Log.e(TAG, "cancel focus failed, " + e.message)
        }
    }

    /** Ends a touch: the next touch starts a new press time. */
    fun onTouchFocusEnd() {
        touchDownTime = 0L
    }

    /** Shows [text] in the tip line. */
    fun showTip(text: String) {
        tipView?.let {
            it.text = text
            it.visibility = View.VISIBLE
        }
    }

    /** Selects [lens] (null: no lens) and shows its name. */
    fun selectLens(lens: PhotoLensDto?) {
        currentLens = lens
        filterNameView?.text = lens?.lensName ?: ""
    }

    /** Applies [lens] at [strength] (0..100). */
    @JvmOverloads
    fun applyLens(lens: PhotoLensDto?, strength: Float = lensStrength) {
        selectLens(lens)
        lensStrength = strength.coerceIn(0f, 100f)
    }

    /**
     * Opens [state]'s panel; the filter panel is fl_filter_content and the pro panel cl_ai_view,
     * each shown only while it is open. The filter panel's first opening shows the shooting guide.
     */
    fun switchPanel(state: PanelState) {
        previousPanel = currentPanel
        currentPanel = state
        findViewById<View>(R.id.fl_filter_content)?.visibility =
            if (state == PanelState.FILTER) View.VISIBLE else View.GONE
        if (state == PanelState.PRO_MODE || previousPanel == PanelState.PRO_MODE) {
            findViewById<View>(R.id.cl_ai_view)?.visibility =
                if (state == PanelState.PRO_MODE) View.VISIBLE else View.GONE
        }
        if (state == PanelState.FILTER && filterPanel == null) {
            @Suppress("UNCHECKED_CAST")
            val panel = app.ui.menu.MenuFilterFragment2(null, sceneType, ApplyFilterAction(this) as (Bitmap?, PhotoLensDto?, Float) -> Unit)
            filterPanel = panel
            fragmentHost.showOrAddFragment(R.id.fl_filter_content, panel)
            @Suppress("UNCHECKED_CAST")
            val guide = GuideShowAction(this as BasePatFilterActivity<ActivityPatFilterBinding>)
            window.decorView.post { guide.invoke() }
        }
    }

    /** Closes the filter and pro panels while the bokeh editor is on. */
    fun hidePanels() {
        switchPanel(PanelState.NONE)
    }

    /** Before the pro panel opens or closes: opening hides the menu row for professional focus, closing brings both back. */
    fun prepareModeSwitch() {
        if (currentPanel == PanelState.PRO_MODE) {
            focusMode = FocusMode.NormalMode
            restoreMenu()
        } else {
            focusMode = FocusMode.ProfessionalMode
            hideExtraControls()
        }
    }

    /** Screens show their own controls again after the preview panel closed; the base has none. */
    open fun updateControls() {}

    /** Sets the exposure level bar (v_seek_bar_ae) to [level] from any thread; the bar applies it. */
    fun applyLevel(level: Int) {
        Logger2.log(SetProgressAeMessage(level))
        runOnUiThread(ProgressUpdateRunnable(this, level))
    }

    /** Moves the focus bars to [step], clamped by the bar; the bar's listener focuses there. */
    fun setProgressStep(step: Int) {
        val bar = progressBar ?: return
        bar.progress = step
        focusMirrorBar?.progress = bar.progress
    }

    /** Focuses [offset] steps past the steps taken ([stepCount]). */
    fun step(offset: Int) {
        setProgressStep(stepCount + offset)
    }

    /** Shows the focus bar's step on its vertical copy and its label. */
    fun refreshViews() {
        val progress = progressBar?.progress ?: return
        focusMirrorBar?.progress = progress
        focusValueText?.text = progress.toString()
    }

    /**
     * A taken picture after its lens: in panorama it joins the mix panel at [index]; otherwise the
     * filtered picture goes to [onBitmapReady] with the saved path of the picture as taken.
     */
    fun showFilteredPhoto(original: Bitmap, filtered: Bitmap, index: Int) {
        val mix = photoMixFragment
        if (captureMode == CaptureMode.Panorama && mix != null) {
            val item = mix.PhotoItem()
            item.bitmap = filtered
            mix.selectedPhotos.add(index, item)
            mix.photoAdapter?.notifyDataSetChanged()
            findViewById<View>(R.id.fl_mix_container)?.visibility = View.VISIBLE
            return
        }
        // The taken picture is kept for the screens after this one (the AI chat, the contest's confirm).
        com.milaren.asp.App.cacheBitmap = filtered
        onBitmapReady(capturedParams, filtered)
    }

    /** Stops the preview: the session closes before another camera opens. */
    fun stopPreview() {
        releaseCaptureSession()
    }

    /** Opens the first front camera, or the default camera when there is none. */
    fun openFrontCamera() {
        val manager = getSystemService(CAMERA_SERVICE) as CameraManager
        val id = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
        } ?: return openDefaultCamera()
        openCamera(LogicalCameraInfo(id, manager.getCameraCharacteristics(id), 0, 0, emptySet()))
    }

    /** Opens the best back camera. */
    fun openBackCamera() {
        openDefaultCamera()
    }

    /** Shutter in video mode: starts a recording, or stops the running one. */
    fun toggleRecording() {
        if (isRecording) {
            stopRecordRequested = true
            stopRecording()
        } else {
            startRecording()
        }
    }

    /**
     * Prepares a recording of the preview into [videoFile] and rebuilds the session with the
     * recorder; once it runs, PatFilterRunnable starts the recorder and the countdown.
     */
    fun startRecording() {
        if (cameraDevice == null || pendingRecordStart) return
        val size = previewSize ?: return
        val file = File(cacheDir, "pat_" + System.currentTimeMillis() + ".mp4")
        @Suppress("DEPRECATION")
        val recorder = MediaRecorder()
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setOutputFile(file.absolutePath)
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        recorder.setVideoSize(size.width, size.height)
        recorder.prepare()
        mediaRecorder = recorder
        videoFile = file
        countdownTimer = Timer()
        pendingRecordStart = true
        createSession()
    }

    /** The shutter shows the stop state while recording. */
    fun showRecordingControls() {
        findViewById<ImageView>(R.id.bt_take_picture)?.setImageResource(R.drawable.ic_video_large_pause)
    }

    /** Shows the time recorded, [seconds], as mm:ss on tv_take_picture. */
    fun updateRecordTime(seconds: Int) {
        findViewById<TextView>(R.id.tv_take_picture)?.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    /** Releases the recorder, stopping it first when [stop] (a recording is under way). */
    private fun releaseRecorder(stop: Boolean) {
        mediaRecorder?.let {
            if (stop) {
                try {
                    it.stop()
                } catch (e: RuntimeException) {
                    Log.e(TAG, "stop recording failed, " + e.message)
                }
            }
            it.release()
        }
        mediaRecorder = null
    }

    /** Ends the recording: the controls and the plain preview come back and the video opens in the video preview. */
    fun stopRecording() {
        if (!isRecording) return
        countdownTimer.cancel()
        isRecording = false
        recordCompleted = true
        releaseRecorder(true)
        findViewById<ImageView>(R.id.bt_take_picture)?.setImageResource(R.drawable.bg_record_video)
        findViewById<View>(R.id.tv_take_picture)?.visibility = View.GONE
        findViewById<View>(R.id.tb_more_type)?.visibility = View.VISIBLE
        (overlay as? DefaultToolbar)?.getRightContainer()?.visibility = View.VISIBLE
        createSession()
        val file = videoFile ?: return
        startActivity(Intent(this, PreviewActivity::class.java).putExtra("path", file.absolutePath))
    }

    /**
     * [picture] through [currentLens] at [lensStrength] (a LUT lens's image is loaded first), handed
     * to [done]; without a lens, or when its LUT image can't load, the picture as taken.
     */
    fun filterPicture(picture: Bitmap, done: (Bitmap) -> Unit) {
        val lens = currentLens ?: return done(picture)
        pictureFilter.release()
        if (lens.lensType != "2") return done(pictureFilter.applyAdjustParams(picture, lens))
        app.image.ImageLoader.loadBitmap(this, lens.lutImg, 512, 512, object : app.image.ImageLoader.LoadCallback {
            override fun onBitmapLoaded(bitmap: Bitmap) =
                done(pictureFilter.applyAdjustment(picture, lensStrength / 100f, bitmap.copy(Bitmap.Config.ARGB_8888, true)))

            override fun onLoadFailed() = done(picture)
        })
    }

    /** Shows or hides the menu row (ll_menu). */
    open fun handleMenuClick() {
        val menu = menuView ?: return
        menu.visibility = if (menu.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** Hides the menu row while a panel (e.g. the AI expert one) takes its place. */
    fun hideExtraControls() {
        menuView?.visibility = View.GONE
    }

    /** Shows the menu row again. */
    fun restoreMenu() {
        menuView?.visibility = View.VISIBLE
    }

    /** The zoom crossed 1x on a macro lens: flips [zoomedIn]. */
    fun resetZoomState() {
        zoomedIn = !zoomedIn
    }

    /** Panorama: the focus bars drive the lens distance, so they get the open camera's range. */
    fun initFocusControls() {
        updateMaxProgress()
    }

    /** Panorama on: the manual-AF checkbox shows; off: it hides and autofocus comes back. */
    fun setPanoramaActive(active: Boolean) {
        findViewById<View>(R.id.cb_manual_af)?.visibility = if (active) View.VISIBLE else View.GONE
        if (!active && focusMode == FocusMode.ProfessionalMode) stopManualFocus()
    }

    fun switchMode(mode: PatMode) {
        currentMode = mode
    }

    /** Takes a still picture of the preview; the decoded Bitmap goes to [onBitmapReady]. */
    fun takePicture() {
        if (isCapturing || !checkPreconditions()) return
        val device = cameraDevice ?: return
        val session = captureSession ?: return
        val reader = imageReader ?: return
        isCapturing = true
        takeState = TakeState.Taking
        showLoadingDialog()
        try {
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            builder.addTarget(reader.surface)
            previewRequestBuilder?.let { preview ->
                builder.set(CaptureRequest.CONTROL_AF_MODE, preview.get(CaptureRequest.CONTROL_AF_MODE))
                builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, preview.get(CaptureRequest.LENS_FOCUS_DISTANCE))
                builder.set(CaptureRequest.SCALER_CROP_REGION, preview.get(CaptureRequest.SCALER_CROP_REGION))
                builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, preview.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION))
            }
            val rotation = cameraCharacteristics?.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 90
            builder.set(CaptureRequest.JPEG_ORIENTATION, rotation)
            session.capture(builder.build(), captureCallback, backgroundHandler)
        } catch (e: CameraAccessException) {
            Logger2.e(TAG, app.photo.ring.CameraExceptionLog(e))
            isCapturing = false
            takeState = TakeState.Idle
            loadingDialog.dismiss()
        }
    }

    private fun onStillImage(reader: ImageReader) {
        val image = reader.acquireNextImage() ?: return
        capturedImage = image
        val bytes = try {
            val buffer = image.planes[0].buffer
            ByteArray(buffer.remaining()).also { buffer.get(it) }
        } finally {
            image.close()
            capturedImage = null
        }
        val file = File(cacheDir, "pat_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { it.write(bytes) }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        runOnUiThread {
            loadingDialog.dismiss()
            isCapturing = false
            if (takeState == TakeState.Cancel || bitmap == null) {
                takeState = TakeState.Idle
                return@runOnUiThread
            }
            takeState = TakeState.Idle
            val params = AdjustParams()
            params.path = file.absolutePath
            capturedParams = params
            val index = photoMixFragment?.selectedPhotos?.size ?: 0
            filterPicture(bitmap) {
                @Suppress("UNCHECKED_CAST")
                lifecycleScope.launch(block = OnFilterPhotoContinuation(this, bitmap, it, index, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    companion object {
        private const val TAG = "PatActivity"
        const val REQUEST_CAMERA = 0x5A7

        /** The last still image taken (open only while it is read). */
        @JvmField
        var capturedImage: Image? = null

        /** The newest frame of the frame reader, until its FrameTask closed it. */
        @JvmField
        var latestImage: Image? = null

        /** A frame shared with another screen. */
        @JvmField
        var sharedImage: Image? = null

        /** Maps a rect in preview space normalized to 0..1000 (see getTouchRect) into [sensorRect]. */
        @JvmStatic
        fun mapToSensor(sensorRect: Rect, touchRect: Rect): Rect {
            val w = sensorRect.width()
            val h = sensorRect.height()
            return Rect(
                sensorRect.left + touchRect.left * w / 1000,
                sensorRect.top + touchRect.top * h / 1000,
                sensorRect.left + touchRect.right * w / 1000,
                sensorRect.top + touchRect.bottom * h / 1000,
            )
        }
    }
}
