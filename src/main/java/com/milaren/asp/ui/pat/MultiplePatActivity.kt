/*
 * Runs a camera screen with three capture modes, chosen from a tab row, and decides where a
 * captured bitmap goes. The tab listener in initViews sets captureMode, the margins, the shutter
 * icon and the preview ratio, then calls updateModeViews. onManualFocusChanged and
 * releaseCaptureSession read the same captureMode. When ResponseUtils accepts the fixed code
 * "0215", onBitmapReady records the output size in the cached plan and opens AIChatActivity
 * through a feature-usage request. Otherwise it sends contest captures to the contest confirm
 * screen and leaves every other capture to the base class. stopCameraSession is the shared path
 * that shuts down captureSession before leaving the preview.
 */
package com.milaren.asp.ui.pat

import android.graphics.Bitmap
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.easy.core.AppConfig
import com.google.android.material.tabs.TabLayout
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.ImageOptions
import com.milaren.asp.databinding.ActivityPatFilterBinding
import com.milaren.asp.response.FilterList
import com.milaren.asp.ui.activity.AiShiPaiContestConfirmActivity
import com.milaren.asp.ui.solvoRia.AIChatActivity

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.dialog.ResponseUtils
import model.AdjustParams
import app.ui.menu.ClickRouter
import app.contest.ContestBridgeIntents
import app.blur.AdjustFragment
import logging.Logger2
import camera.CaptureMode
import scene.FilterScene
import camera.FocusMode
import navigation.ActivityNavigator
import prefs.PreferenceStore
import app.screen.ResourceUtils
import com.milaren.asp.bean.PlanCache
import app.authority.SceneLoader
import androidx.lifecycle.lifecycleScope
import app.camera.filter.applyInitialFilterCoroutine
import app.camera.filter.lightBoxInitCoroutine
import app.camera.filter.outDoorInitCoroutine
import app.camera.filter.panoramaInit2Coroutine
import app.camera.filter.panoramaInitCoroutine
import app.task.TaskRunnable
import app.featureusage.FeatureUseManager
import app.featureusage.TimeoutConfig
import app.format2.ActivityUtil

class MultiplePatActivity : BasePatFilterActivity<ActivityPatFilterBinding>() {
    /**
     * Read once, when the activity object is built; onResume compares it with the current validity
     * of the code.
     */
    val savedAuthCode = App.authCode
    /**
     * Makes sure the plan tip runnable is posted no more than once per activity instance, even if
     * initViews runs again.
     */
    var planTipShown = false

    /**
     * Outside panorama the base class handles the change. In panorama this method drives focus
     * itself and clears the draw view in both branches.
     */
    override fun onManualFocusChanged(isChecked: Boolean) {
        if (captureMode != CaptureMode.Panorama) {
            super.onManualFocusChanged(isChecked)
            return
        }
        if (isChecked) {
            findViewById<TextView>(R.id.tv_Bracket_Tips)!!.visibility = View.GONE
            showTip(ResourceUtils.getAppString(R.string.msg_panorama_tip))
            startManualFocus()
            // Re-applies the slider's current value so the lens moves to the position the slider
            // already shows when manual focus starts.
            progressBar?.let {
                applyProgress(it.progress)
            }
            // Cancels any pending autofocus trigger on the preview request, so autofocus does not
            // override the manual position.
            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AF_TRIGGER,
                CameraMetadata.CONTROL_AF_TRIGGER_CANCEL
            )
            Logger2.log { "设置 手动 对焦" }
        } else {
            stopManualFocus()
        }
        binding.drawView.clearDrawBeans()
    }

    /**
     * Closes the session only outside panorama and only while the code check fails. In all other
     * cases the session is kept open.
     */
    override fun releaseCaptureSession() {
        if (captureMode != CaptureMode.Panorama && !ResponseUtils.isAuthCodeValid(
                App.Companion,
                "0215"
            )
        ) {
            stopCameraSession()
        }
    }

    override fun onPreviewReady() {
        super.onPreviewReady()
    }

    override fun loadPatTemplates() {
        val accessToken = App.accessToken
        // Any non-null, non-empty access token counts as logged in.
        val isLogged = !(accessToken.isNullOrEmpty())
        SceneLoader.loadScene(sceneType, this, isLogged, object : SceneLoader.SceneListener {
            override fun onSuccess(groupedLensLists: Pair<ArrayList<FilterList>, ArrayList<FilterList>>) {
                // Find the first non-night lens in the first group list
                val initialPhotoLens = groupedLensLists.first
                    .firstNotNullOfOrNull { filterList ->
                        filterList.photoLensDtos.firstOrNull { !it.isNight }?.apply {
                            // Without a usable category, take the name of the group it was found in
                            if (!ActivityUtil.isNotBlank(categoryName)) {
                                categoryName = filterList.categoryName
                            }
                        }
                    }

                // No non-night lens was found in the first list, so currentLens stays as it was
                // and no filter is applied.
                if (initialPhotoLens == null) {
                    return
                }
                var targetCategory = initialPhotoLens.categoryName
                // This stays blank only if the lens and its group both lacked a name. The lookup
                // then finds the group holding the lens id and falls back to "" when that group
                // has none either.
                if (targetCategory.isBlank()) {
                    // Look up which group of the first list contains this lens
                    targetCategory = groupedLensLists.first.firstOrNull { filterGroup ->
                        filterGroup.photoLensDtos.any { it.id == initialPhotoLens.id }
                    }?.categoryName ?: ""
                }
                initialPhotoLens.categoryName = targetCategory
                currentLens = initialPhotoLens
                // Apply the initial filter
                this@MultiplePatActivity.lifecycleScope.launch {
                    applyInitialFilterCoroutine(initialPhotoLens, this@MultiplePatActivity)
                }
            }

            override fun onFailure(errorCode: String, message: String) {
                // A failed load is only logged: no lens is selected and no filter is applied.
                Logger2.log(LoadFilterFailedMessage(errorCode, message))
            }
        })
    }

    override fun onResume() {
        // If the code held when this instance was created but no longer passes the check, it is
        // set again before the base resume runs.
        if (savedAuthCode == "0215" && !ResponseUtils.isAuthCodeValid(
                App.Companion,
                "0215"
            )
        ) {
            App.setAuthCode("0215")
        }
        super.onResume()
    }

    override fun initViews() {
        // Selected before the listener below is attached, so this selection does not run the
        // mode-switch code. getTabAt returns null while the row has fewer tabs, and the ?. then
        // skips it.
        binding.tbMoreType.getTabAt(1)?.select()
        binding.tbMoreType.visibility = View.VISIBLE
        binding.tbMoreType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabPosition = tab?.position
                when (tabPosition) {
                    1 -> {
                        // The stored photo ratio is applied only when the config has loaded and
                        // the camera and surface are ready. Otherwise the container keeps its
                        // current height.
                        if (TimeoutConfig.getInstance().isLoaded && sourceReady) {
                            val ratio = TimeoutConfig.getInstance().photoParams?.ratio
                            ratio?.let { applyRatio(it) }
                        }
                        val params =
                            binding.tbMoreType.layoutParams as ViewGroup.MarginLayoutParams
                        // Photo mode clears the margins. Panorama adds a d30 right margin, and
                        // video adds a d30 left margin.
                        params.setMargins(0, 0, 0, 0)
                        binding.tbMoreType.layoutParams = params

                        binding.btTakePicture.setImageResource(R.drawable.bg_capture_photo)
                        captureMode = CaptureMode.Photo

                        binding.llFocusNew.visibility = View.GONE

                        refreshPreview(true)
                    }

                    2 -> {
                        if (TimeoutConfig.getInstance().isLoaded && sourceReady) {
                            val ratio = TimeoutConfig.getInstance().photoParams?.ratio
                            ratio?.let { applyRatio(it) }
                        }
                        val params =
                            binding.tbMoreType.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, 0, ResourceUtils.getAppDimension(R.dimen.d30).toInt(), 0)
                        binding.tbMoreType.layoutParams = params

                        binding.btTakePicture.setImageResource(R.drawable.bg_capture_photo)
                        // The focus row is shown in panorama only while the focus mode is
                        // NormalMode.
                        val hasFocus = focusMode == FocusMode.NormalMode
                        binding.llFocusNew.visibility = if (hasFocus) View.VISIBLE else View.GONE
                        captureMode = CaptureMode.Panorama

                        // 切换全景模式
                        mirroredSeekBar?.visibility = View.GONE
                        binding.vSeekBarFocus.visibility = View.VISIBLE
                        binding.cbManualAf?.visibility = View.VISIBLE
                        initFocusControls()
                        // Runs on the IO dispatcher in a scope of its own, not lifecycleScope, so
                        // it is not cancelled together with the activity.
                        CoroutineScope(Dispatchers.IO).launch { panoramaInit2Coroutine(this@MultiplePatActivity) }
                    }

                    else -> {
                        binding.llFocusNew.visibility = View.GONE
                        binding.tvBracketTips.visibility = View.GONE
                        val params =
                            binding.tbMoreType.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(ResourceUtils.getAppDimension(R.dimen.d30).toInt(), 0, 0, 0)
                        binding.tbMoreType.layoutParams = params

                        // Every tab position other than 1 and 2 falls into this branch, including
                        // position 0.
                        captureMode = CaptureMode.Video
                        // 视频模式下隐藏“手动对焦”复选框
                        binding.cbManualAf.visibility = View.GONE
                        binding.btTakePicture.setImageResource(R.drawable.bg_record_video)

                        if (TimeoutConfig.getInstance().isLoaded && sourceReady) {
                            // Video always uses the first entry of ImageOptions.ratios rather than
                            // the photo ratio from the config.
                            val defaultRatio = ImageOptions.ratios[0]
                            applyRatio(defaultRatio)
                        }
                    }
                }

                // Runs after every selection, so the panorama-only views match the mode that was
                // just set.
                updateModeViews()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Sets up the starting mode by the ordinal of captureMode. Ordinals other than 0 and 2 set
        // nothing up here.
        when (captureMode.ordinal) {
            0 -> {
                mirroredSeekBar?.visibility = View.GONE
                binding.vSeekBarFocus?.visibility = View.VISIBLE

                initFocusControls()
                CoroutineScope(Dispatchers.IO).launch { panoramaInitCoroutine(this@MultiplePatActivity) }
            }
            2 -> {
                val context = AppConfig.instance.application.applicationContext
                // The default scene is stored under a key that includes the current auth code, so
                // each code keeps its own default. The stored value "Panorama" is read as OutDoor
                // before valueOf, and any other name must match a FilterScene constant.
                val defaultScene = PreferenceStore.get(context, "MultiplePatDefaultSceneType_${App.authCode}", FilterScene.OutDoor.name).let {
                    val inputString = it as String
                    FilterScene.valueOf(if (inputString == "Panorama") "OutDoor" else inputString)
                }
                // Ordinal 0 opens the filter panel and ordinal 1 opens the expert menu, each by a
                // simulated click, before starting its own init coroutine.
                when (defaultScene.ordinal) {
                    0 -> {
                        mirroredSeekBar?.visibility = View.GONE
                        binding.vSeekBarFocus.visibility = View.VISIBLE
                        binding.tvShowFilter?.performClick()
                        CoroutineScope(Dispatchers.IO).launch { lightBoxInitCoroutine(this@MultiplePatActivity) }
                    }
                    1 -> {
                        mirroredSeekBar?.visibility = View.GONE
                        binding.vSeekBarFocus?.visibility = View.VISIBLE
                        binding.tvShowMenuAiExpert.visibility = View.VISIBLE
                        binding.tvShowMenuAiExpert.performClick()
                        CoroutineScope(Dispatchers.IO).launch { outDoorInitCoroutine(this@MultiplePatActivity) }
                    }
                }

                // The listener is attached by now, so selecting tab 0 runs its else branch and
                // switches to video. If tab 0 is absent, the ?. skips this.
                binding.tbMoreType.getTabAt(0)?.select()
            }
        }

        // With a valid code, the mode row is hidden and the screen is fixed to filter mode with
        // the plan button shown.
        if (ResponseUtils.isAuthCodeValid(App.Companion, "0215")) {
            binding.llMorePatType.visibility = View.GONE

            currentMode = defaultMode
            // 切换模式
            switchMode(BasePatFilterActivity.PatMode.FILTER)

            binding.tvPlan.visibility = View.VISIBLE
            binding.tvPlan.setOnClickListener(ClickRouter(1, this))
            // The runnable is posted to the plan view so it runs after the view is attached and
            // laid out.
            if (!planTipShown && binding.tvPlan.visibility == View.VISIBLE) {
                planTipShown = true
                binding.tvPlan.post(TaskRunnable(10, this))
            }
        }
        // This tests the current code for equality, which is separate from the validity check
        // above. The two can differ.
        if (App.authCode != "0215") {
            initMorePatTypes()
        }
    }

    override fun onBitmapReady(
        initParams: AdjustParams,
        src: Bitmap,
    ) {
        // With a valid code, a usage record for "0215" is built before the capture is handled.
        // reset comes first, so earlier records are not sent along.
        if (ResponseUtils.isAuthCodeValid(App.Companion, "0215")) {
            // 统计拍照
            App.mUsePermissions.reset()
            App.mUsePermissions.addPermission(
                "0215",
                "1.0",
                ""
            )

            val usageManager = FeatureUseManager()
            usageManager.requestUse(
                App.mUsePermissions,
                supportFragmentManager
            ) usage@{
                // This trailing block does the capture handling, and it runs only if and when
                // requestUse invokes it. It marks the capture in progress and closes the session
                // before leaving the preview.
                isCapturing = true
                stopCameraSession()

                val originalPlan = app.authority.PlanCache.cachedPlan
                if (originalPlan.isRefinementChecked) {
                    // Compute the output size for the plan's quality level
                    val blurSize = when (originalPlan.refinementClarityType) {
                        1 -> AdjustFragment.Quality.NORMAL
                        3 -> AdjustFragment.Quality.HD
                        4 -> null
                        else -> AdjustFragment.Quality.MEDIUM
                    }
                    val targetSize = if (blurSize == null) {
                        Pair(src.width, src.height)
                    } else {
                        val width = src.width.toFloat()
                        val height = src.height.toFloat()
                        if (width > 0f && height > 0f) {
                            // Scales the short side to the quality's shortSide, then shrinks both
                            // sides if the long side exceeds maxLongSide. For example, with
                            // shortSide 1080 and maxLongSide 1280, a 3000x4000 source scales by
                            // 0.36 to 1080x1440, then by 1280/1440 to about 960x1280.
                            val scale = blurSize.shortSide / min(width, height)
                            var targetWidth = width * scale
                            var targetHeight = height * scale
                            val longSide = max(targetWidth, targetHeight)
                            val maxLongSide = blurSize.maxLongSide
                            if (longSide > maxLongSide) {
                                val shrink = maxLongSide / longSide
                                targetWidth *= shrink
                                targetHeight *= shrink
                            }
                            Pair(targetWidth.toInt(), targetHeight.toInt())
                        } else {
                            // A zero-sized source would divide by zero above, so its own size is
                            // kept.
                            Pair(src.width, src.height)
                        }
                    }

                    // The plan records both the output size and the untouched source size, so
                    // later steps can tell how far the image was scaled.
                    // The mask keeps every field of the plan except refinementWidth/Height (bits 11,
                    // 12) and originalImageWidth/Height (bits 14, 15), which take the sizes passed.
                    app.authority.PlanCache.savePlan(PlanCache.copy(originalPlan,
                        "", false, false, false, 0, 0.0, null, null, null, null, null,
                        targetSize.first, targetSize.second, 0, src.width, src.height,
                        "", null, null, null, false, false, "", null, null, null, null, "",
                        0x3FFF27FF,
                    ))
                }
                val bundle = Bundle().apply {
                    // Set to true when no lens was chosen, so the next screen can tell that no
                    // filter was applied.
                    putBoolean("isOriginalImage", currentLens == null)
                }
                // 如果是AI试拍大赛的回调，则添加标识
                if (intent.getBooleanExtra("isAiShiPaiContest", false)) {
                    val sourceTitle = ContestBridgeIntents.getSourceTitle(intent, "小爱相机")

                    bundle.apply {
                        putBoolean("isAiShiPaiContest", true)
                        putString("aiShiPaiContestSourceTitle", sourceTitle)
                        if (ContestBridgeIntents.isBridgeRequest(intent)) {
                            val requestId = ContestBridgeIntents.getRequestId(intent)
                            putBoolean("aiShiPaiContestWebBridge", true)
                            putString("aiShiPaiContestWebBridgeRequestId", requestId)
                        }
                    }
                }

                ActivityNavigator.startActivity(this, AIChatActivity::class.java,
                    bundle = bundle)
            }
        } else {
            if (intent.getBooleanExtra("isAiShiPaiContest", false)) {
                // An image already in App.cacheBitmap is kept. src is stored only when the cache
                // is empty, and the contest screen is told to read the "cacheBitmap" key.
                App.cacheBitmap = App.cacheBitmap ?: src
                isCapturing = true
                stopCameraSession()
                AiShiPaiContestConfirmActivity.ContestLauncher.start(
                    this,
                    ContestBridgeIntents.getSourceTitle(
                        intent,
                        "小爱相机"
                    ),
                    arrayListOf("cacheBitmap"),
                    0,
                    ContestBridgeIntents.getRequestId(intent)
                        .takeIf { ContestBridgeIntents.isBridgeRequest(intent) },
                )
            } else {
                super.onBitmapReady(initParams, src)
            }
        }
    }

    override fun resetDefaultScene() {
        // Stores LightBox under the same per-code key that initViews reads, so the next start uses
        // that scene.
        FilterScene.LightBox.apply {
            PreferenceStore.put(AppConfig.instance.application.applicationContext, "MultiplePatDefaultSceneType_${App.authCode}", name)
        }
    }

    /** True once the camera is open and the preview surface exists, so a ratio can be applied. */
    val sourceReady: Boolean
        get() = cameraDevice != null && previewView?.isAvailable == true

    /**
     * Sizes the preview container to [ratio] (width / height) at its current width and restarts
     * the preview for the new frame.
     */
    fun applyRatio(ratio: Float) {
        // A zero or negative ratio would give a division by zero or a negative height, so the call
        // is ignored.
        if (ratio <= 0f) return
        val container = binding.flTextureContainer
        // Before the first layout the container width is 0, so the screen width is used. For
        // example, a width of 1080 and a ratio of 0.75 give a height of 1440.
        val width = if (container.width > 0) container.width else resources.displayMetrics.widthPixels
        val lp = container.layoutParams
        lp.height = (width / ratio).toInt()
        container.layoutParams = lp
        refreshPreview(true)
    }

    /** Shows the views that belong to [captureMode]: manual AF only in panorama, the bracket tip never outside it. */
    fun updateModeViews() {
        val panorama = captureMode == CaptureMode.Panorama
        setPanoramaActive(panorama)
        if (!panorama) {
            binding.tvBracketTips.visibility = View.GONE
        }
    }

    /** Shows the mode row with the video / photo / panorama tabs (positions 0, 1, 2 of the listener). */
    fun initMorePatTypes() {
        binding.llMorePatType.visibility = View.VISIBLE
        val tabs = binding.tbMoreType
        // Tabs are added only when the row is empty, so repeated calls do not duplicate them.
        // Passing false leaves the new tabs unselected and the listener silent.
        if (tabs.tabCount == 0) {
            listOf("视频", "拍照", "全景").forEach { tabs.addTab(tabs.newTab().setText(it), false) }
        }
        tabs.visibility = View.VISIBLE
    }

    /**
     * Stops repeating requests and aborts captures in flight, then closes the session. Only
     * CameraAccessException is caught, so close still runs after that error. Setting the field to
     * null makes later calls do nothing.
     */
    fun stopCameraSession() {
        try {
            captureSession?.stopRepeating()
            captureSession?.abortCaptures()
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        captureSession?.close()
        captureSession = null
    }

    companion object {
        const val INDEX_ZERO = 0
    }
}
