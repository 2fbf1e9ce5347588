/*
 * Builds a camera screen with two capture tabs, photo and panorama, on top of
 * BasePatFilterActivity, plus two mutually exclusive toggles: an AI guide button and an AI expert
 * panel. The tab listener sets captureMode, and setAiExpertMode sets focusMode; the base-class
 * hooks overridden here read both to decide which focus controls, loading dialog and session
 * release apply. Each toggle stores its selected state in its view tag, 1 for selected and 0 for
 * not. onBitmapReady caches the bitmap globally, saves the cutout checkbox to MMKV and opens the
 * beautify screen with request code 1, and onActivityResult clears both toggles when the result
 * code is 1020. initViews has to run before any toggle is used, because it assigns the lateinit
 * guide button and sets its starting tag.
 */
package com.milaren.asp.ui.pat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.OnekeyPatConfig
import com.milaren.asp.databinding.ActivityPatFilterBinding
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.view.ZoomCameraView
import com.tencent.mmkv.MMKV
import camera.CaptureMode
import camera.FocusMode
import model.AdjustParams
import json.JsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import app.camera.filter.oneKeyPatPanoramaCoroutine
import app.featureusage.setOnekeyPatConfig
import app.authority.ClickReportAgent
import app.screen.ResourceUtils
import java.util.LinkedHashMap

/**
 * Overrides the base activity's hooks for manual focus, session release, the captured bitmap, the
 * loading dialog and the login precondition.
 */
class OneKeyPatActivity : BasePatFilterActivity<ActivityPatFilterBinding>() {

    /**
     * AI 导览入口按钮
     */
    lateinit var tvShowMenuAiGuide: TextView

    /**
     * Backed by an insertion-ordered LinkedHashMap; the only use here is handing it to
     * setOnekeyPatConfig when a photo is ready.
     */
    val resultCache = OnekeyPatConfig(LinkedHashMap())

    /** Whether the history row was visible when expert mode opened; restored when it closes. */
    var historyWasVisible = false


    /**
     * isFull true opens the expert panel and sets the button tag to 1, and false closes it and
     * sets the tag to 0. The block at the end then sets the focus controls from captureMode and
     * focusMode, so it runs on both paths.
     */
    fun setAiExpertMode(isFull: Boolean) {
        if (isFull) {
            // 记录当前历史列表是否可见，用于关闭专家模式时恢复
            historyWasVisible = binding.llHistory.visibility == View.VISIBLE
            // 展开：收起其它控件
            hideExtraControls()
            binding.llHistory.visibility = View.GONE
            // setAiGuideState(false) comes next; only its true branch calls back into this method,
            // so there is no recursion here.
            focusMode = FocusMode.ProfessionalMode
            // AI 大师设为 选中 AI 向导设为 未选中
            setAiGuideState(false)

            // Slides the panel up from one full panel height below its place to its resting
            // position over 500 ms.
            val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                repeatMode = Animation.REVERSE
                duration = 500
            }
            binding.clAiView?.startAnimation(translateAnimation)
            binding.tvShowMenuAiExpert.tag = 1
            binding.clAiView?.visibility = View.VISIBLE
        } else {
            // 收起
            focusMode = FocusMode.NormalMode
            binding.tvShowMenuAiExpert.tag = 0
            binding.clAiView!!.visibility = View.GONE
            // 如果之前历史是隐藏的话，代表当前是收起控件的状态
            if (!historyWasVisible) {
                // The history row was hidden before the panel opened, so the whole menu is
                // restored instead of only that row.
                restoreMenu()
            } else {
                binding.llHistory.visibility = View.VISIBLE
            }
        }

        // Panorama with NormalMode hides the manual-AF checkbox, shows llFocusNew and returns
        // early. Panorama with ProfessionalMode shows the checkbox and hides llFocusNew. Any other
        // capture mode hides both.
        if (captureMode == CaptureMode.Panorama) {
            if (focusMode == FocusMode.NormalMode){
                binding.cbManualAf!!.visibility = View.GONE
                binding.llFocusNew.visibility = View.VISIBLE
                return
            }else{
                binding.cbManualAf!!.visibility = View.VISIBLE
            }
        } else {
            binding.cbManualAf!!.visibility = View.GONE
        }
        binding.llFocusNew.visibility = View.GONE
    }


    /**
     * 全景拍模式下的手动对焦勾选回调，其它模式交给基类处理
     */
    override fun onManualFocusChanged(isChecked: Boolean) {
        // Only panorama mode handles manual focus here; every other mode keeps the base-class
        // behaviour.
        if (captureMode != CaptureMode.Panorama) {
            super.onManualFocusChanged(isChecked)
            return
        }
        binding.cbManualAf!!.isChecked = isChecked
        if (isChecked) {
            findViewById<TextView>(R.id.tv_menu_history)!!.visibility = View.GONE
            showTip(ResourceUtils.getAppString(R.string.historical_menu_0))
            startManualFocus()
            // Applies the current slider value straight away, so the focus matches the slider as
            // soon as manual focus starts.
            progressBar?.let { applyProgress(it.progress) }
            // Cancels any autofocus trigger on the preview request builder; this affects only
            // requests built from the builder afterwards.
            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AF_TRIGGER,
                CameraMetadata.CONTROL_AF_TRIGGER_CANCEL,
            )
            Logger2.log("设置 手动 对焦")
        } else {
            stopManualFocus()
        }
        // Runs for both checked and unchecked, so old drawn marks never outlive a focus-mode
        // switch.
        binding.drawView.clearDrawBeans()
    }

    /**
     * Only photo mode tears the session down; in any other capture mode the session is left open.
     */
    override fun releaseCaptureSession() {
        if (captureMode == CaptureMode.Photo) {
            // stopRepeating and abortCaptures can throw CameraAccessException, and catching it
            // here lets close() and the null reset still run.
            try {
                captureSession?.stopRepeating()
                captureSession?.abortCaptures()
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
            captureSession?.close()
            captureSession = null
        }
    }

    override fun initViews() {
        // Restores the cutout choice that onBitmapReady saves under the same key, and defaults to
        // unchecked.
        binding.cbCutout.isChecked = MMKV.defaultMMKV().decodeBool("OneKeyPatActivity_isChecked", false)
        binding.cbCutout.visibility = View.VISIBLE

        binding.clAiView?.visibility = View.GONE
        binding.tvShowMenuAiExpert.visibility = View.GONE
        binding.vSeekBar?.visibility = View.GONE
        binding.vSeekBarFocus?.visibility = View.GONE

        binding.flFilterContent?.visibility = View.GONE

        binding.tvPatPhotoAlbum.visibility = View.GONE

        binding.zcvBar?.visibility = View.VISIBLE

        binding.llFocus?.visibility = View.VISIBLE

        binding.zcvBar?.setZoomCameraListener(object : ZoomCameraView.ZoomCameraListener {
            override fun onZoom(newValue: Double) {
                // Zoom changes reach the slider only while both the slider and the zoom bar are
                // visible.
                if (progressBar?.visibility == View.VISIBLE && binding.zcvBar?.visibility == View.VISIBLE) {
                    // maxProgress / 6 is integer division done before the multiply, so with
                    // 30 steps and a zoom of 2.0 the scale is 5 * 2.0 = 10.0, and with fewer than
                    // 6 steps it is always 0.
                    val newScale = maxProgress / 6 * newValue

                    // True only when the zoom bar has macro and the zoom crosses 1x against
                    // zoomedIn. For example, zoomedIn false with a new value of 0.8 gives true,
                    // and so does zoomedIn true with a new value of 1.5.
                    val isFirstTrigger = binding.zcvBar?.hasMacro == true && (
                            newValue < 1.0 && !zoomedIn ||
                                    newValue > 1.0 && zoomedIn
                            )

                    if (isFirstTrigger) {
                        resetZoomState()
                    }
                    if (newValue < 1.0) {
                        // Below 1x the progress scales the full step count instead of a sixth of
                        // it, so 30 steps at 0.5 gives progress 15.
                        val newScale0 = maxProgress * newValue
                        Logger2.log("-----------------    " + newScale0.toInt() + "      " + newValue + "        " + maxProgress)
                        progressBar?.progress = newScale0.toInt()
                    } else {
                        progressBar?.progress = newScale.toInt()
                    }
                    Log.i("setFocusValue2", "" + newScale)
                }
            }
        })

        findViewById<LinearLayout>(R.id.ll_right_tab)!!.visibility = View.VISIBLE

        val clZoomFocus = findViewById<ConstraintLayout>(R.id.cl_zoom_focus)
        val vSecondClose = findViewById<ImageView>(R.id.v_second_close)
        val controlFrameLayout = findViewById<FrameLayout>(R.id.fl_control)!!
        // The only assignment of the lateinit field; the tag of 0 marks it as unselected for the
        // click handler.
        tvShowMenuAiGuide = findViewById(R.id.tv_showMenu_ai_guide)!!
        tvShowMenuAiGuide.tag = 0

        binding.cbManualAf!!.visibility = View.GONE
        binding.tvShowMenuAiExpert.visibility = View.VISIBLE
        binding.tvShowMenuAiExpert.tag = 0

        // Tab position 0 is photo and position 1 is panorama, and onTabSelected depends on that
        // order.
        binding.tbMoreType.removeAllTabs()
        binding.tbMoreType.addTab(binding.tbMoreType.newTab().apply {
            text = "拍照"
        })
        binding.tbMoreType.addTab(binding.tbMoreType.newTab().apply {
            text = "全景拍"
        })

        binding.tbMoreType.layoutParams = binding.tbMoreType.layoutParams.apply {
            width = ResourceUtils.getAppDimension(R.dimen.dp_150).toInt()
        }

        // The cast assumes the parent gives the tab layout MarginLayoutParams. The left margin
        // here matches the photo layout, and panorama moves it to the right.
        binding.tbMoreType.layoutParams = (binding.tbMoreType.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(ResourceUtils.getAppDimension(R.dimen.dp_20).toInt(), 0, 0, 0)
        }

        binding.tbMoreType.visibility = View.VISIBLE
        // This listener is attached after the tabs are added, so it does not see the automatic
        // selection of the first tab.
        binding.tbMoreType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab gives a null position, which is not 0, so it takes the panorama
                // branch.
                val isPhoto = tab?.position == 0
                if (isPhoto) {
                    captureMode = CaptureMode.Photo
                    binding.cbManualAf!!.visibility = View.GONE
                    binding.llFocusNew.visibility = View.GONE
                    // Switching to photo always runs the close path of expert mode. Because
                    // captureMode is already Photo, that path hides cbManualAf and llFocusNew.
                    setAiExpertMode(false)
                    binding.tbMoreType.layoutParams = (binding.tbMoreType.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(ResourceUtils.getAppDimension(R.dimen.dp_20).toInt(), 0, 0, 0)
                    }
                } else {
                    captureMode = CaptureMode.Panorama

                    // Same rule as the end of setAiExpertMode: llFocusNew is shown only in
                    // NormalMode.
                    if (focusMode == FocusMode.NormalMode){
                        binding.llFocusNew.visibility = View.VISIBLE
                    }else{
                        binding.llFocusNew.visibility = View.GONE
                    }
                    binding.vSeekBar!!.visibility = View.GONE
                    binding.vSeekBarFocus!!.visibility = View.VISIBLE
                    initFocusControls()
                    binding.cbManualAf?.visibility = View.VISIBLE
                    binding.vSeekBarFocus?.visibility = View.GONE
                    // Each time the panorama tab is selected, this starts one more coroutine on
                    // the IO dispatcher in a new scope and passes it this activity.
                    CoroutineScope(Dispatchers.IO).launch(
                        block = { oneKeyPatPanoramaCoroutine(this@OneKeyPatActivity) }
                    )

                    binding.tbMoreType.layoutParams = (binding.tbMoreType.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(0, 0, ResourceUtils.getAppDimension(R.dimen.dp_20).toInt(), 0)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        controlFrameLayout.layoutParams.height = ResourceUtils.getAppDimension(R.dimen.dp_120).toInt()

        // Any tag other than 0 counts as selected, so the click closes the guide.
        tvShowMenuAiGuide.setOnClickListener {
            if (tvShowMenuAiGuide.tag == 0) { // 没选中
                setAiGuideState(true)
            } else {
                setAiGuideState(false)
            }
        }

        // AI大师
        binding.tvShowMenuAiExpert.setOnClickListener {
            if (binding.tvShowMenuAiExpert.tag == 0) {
                setAiExpertMode(true)
            } else { // 尝试收起
                setAiExpertMode(false)
            }
        }

        refreshPreview()
    }

    /**
     * 执行拍照后逻辑。
     * 保存当前调整参数，将位图缓存到全局，
     * 跳转至 OneKeyBeautifyActivity 进行人像美化编辑。
     *
     * @param params 拍摄结果，提供照片路径
     */
    override fun onBitmapReady(params: AdjustParams, src: Bitmap) {
        // The event name uses the authCode as it stands before setAuthCode replaces it.
        ClickReportAgent.reportEvent("photograph_snapshot_${App.authCode}", "", "")
        setOnekeyPatConfig(resultCache)
        App.setAuthCode("0212")
        // The bitmap goes through App.cacheBitmap; the intent carries only the path, flags, scene
        // name and lens JSON.
        App.cacheBitmap = src
        val isCheck = binding.cbCutout.isChecked
        // Saved here so initViews restores the same checkbox state the next time the screen opens.
        MMKV.defaultMMKV().encode("OneKeyPatActivity_isChecked", isCheck)
        val activity = this
        val intent = Intent(activity, OneKeyBeautifyActivity::class.java)
        intent.putExtra("scriptTile", "")
        intent.putExtra("path", params.path)
        intent.putExtra("isCutout", isCheck)
        intent.putExtra("sceneType", sceneType.name)
        // The lens extra is added only when a lens is set, serialised to JSON.
        currentLens?.let { intent.putExtra("PhotoLensDto", JsonUtil.toJson(it)) }
        // Request code 1 is the one that onActivityResult tests together with RESULT_OK.
        activity.startActivityForResult(intent, 1)
        Logger2.log(1)
        waitingForResult = true
    }

    override fun showLoadingDialog() {
        // In panorama mode no loading dialog is shown.
        if (captureMode == CaptureMode.Photo) {
            loadingDialog.show()
        }
    }

    override fun checkPreconditions(): Boolean {
        // A null or empty token opens the login screen and returns false.
        if (App.accessToken.isNullOrEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
            return false
        }
        return true
    }

    /**
     * 设置 AI 导览按钮的选中/未选中状态
     */
    fun setAiGuideState(isOpened: Boolean) {
        if (isOpened) {
            // This runs the close branch of setAiExpertMode even when the expert panel was not
            // open, so focusMode becomes NormalMode and the menu or history row is restored.
            setAiExpertMode(false)
            tvShowMenuAiGuide.setTextColor(ResourceUtils.getAppColor(R.color.FE5185))
            tvShowMenuAiGuide.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_expert_guide_gradient, 0, 0)
            tvShowMenuAiGuide.tag = 1
            binding.clAiView!!.visibility = View.GONE
        } else {
            tvShowMenuAiGuide.setTextColor(ResourceUtils.getAppColor(R.color.white))
            tvShowMenuAiGuide.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_expert_guide, 0, 0)
            tvShowMenuAiGuide.tag = 0
        }
    }

    /**
     * 处理返回结果，重置 AI 导览与 AI 大师按钮的选中状态。
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful return from request 1 changes nothing. A result code of 1020 from any
        // request clears whichever toggle has tag 1.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 无需处理
        } else if (resultCode == 1020) {
            if (tvShowMenuAiGuide.tag == 1) {
                setAiGuideState(false)
            }
            if (binding.tvShowMenuAiExpert.tag == 1) {
                setAiExpertMode(false)
            }
        }
    }


    companion object {
        const val DEFAULT_TAG = 0

    }
}
