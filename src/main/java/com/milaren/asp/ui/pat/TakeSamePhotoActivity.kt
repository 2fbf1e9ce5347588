/*
 * Sets up a camera screen with two tabs, photo and panorama, and routes a captured bitmap to the
 * one-key beautify editor along with the script extras it was launched with. The first tab sets
 * the capture mode to photo. The second sets it to panorama and starts a new session plus the
 * panorama coroutine on an IO thread. The shared captureMode field decides whether the loading
 * dialog shows, whether manual focus is handled here or by the base class, and whether the capture
 * session is released. checkPreconditions gates capture on a login token and on an entry in
 * paramStore keyed by App.authCode.
 */
package com.milaren.asp.ui.pat

import android.content.Intent
import android.graphics.Bitmap
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.OnekeyPatConfig
import com.milaren.asp.databinding.ActivityPatFilterBinding
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity
import com.milaren.asp.ui.user.LoginActivity

import java.util.LinkedHashMap

import app.camera.filter.takeSamePhotoPanoramaCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ui.base.BaseActivity
import camera.CaptureMode
import camera.FocusMode
import app.featureusage.getOnekeyPatConfig
import json.JsonUtil
import app.ui.menu.ClickRouter
import logging.Logger2
import model.AdjustParams
import navigation.ActivityNavigator
import app.screen.ResourceUtils
import app.screen.ToastUtil

class TakeSamePhotoActivity : BasePatFilterActivity<ActivityPatFilterBinding>() {
    /**
     * Starts with an empty map and is replaced in initViews by getOnekeyPatConfig(), so any read
     * made before initViews sees no material code.
     */
    var paramStore = OnekeyPatConfig(LinkedHashMap())
    override fun initViews() {
        // 隐藏相册与菜单入口
        binding.tvPatPhotoAlbum.visibility = View.GONE
        photoAlbumView?.visibility = View.GONE
        binding.tvShowMenuAiExpert.visibility = View.GONE
        binding.tvShowFilter?.visibility = View.GONE

        panoramaView?.visibility = View.VISIBLE
        hintView?.visibility = View.GONE
        binding.vSeekBarFocus?.visibility = View.VISIBLE
        menuView?.visibility = View.GONE
        // Its height is set from a dimension resource after the tab listener is attached; the
        // non-null assertion makes a layout without this id fail here.
        val menuContainerLayout = findViewById<FrameLayout>(R.id.menuContainerLayout)!!
        binding.tvShowMenuAiExpert.visibility = View.VISIBLE
        // The AI-expert entry is hidden a few lines earlier and shown again here, so it ends up
        // visible with tag 0 before its click router is attached at the end of initViews.
        binding.tvShowMenuAiExpert.tag = 0
        
        binding.tbMoreType.removeAllTabs()
        binding.tbMoreType.addTab(binding.tbMoreType.newTab().setText("拍照"))
        binding.tbMoreType.addTab(binding.tbMoreType.newTab().setText("全景拍"))
        
        // The layout params are read, changed and assigned back; changing the returned object
        // alone would not trigger a relayout.
        binding.tbMoreType.apply {
             // Width and start margin
             val widthParams = layoutParams
             widthParams.width = ResourceUtils.getAppDimension(R.dimen.take_photo_tab_layout_width_start).toInt()
             layoutParams = widthParams
             val params = layoutParams as ViewGroup.MarginLayoutParams
             params.setMargins(ResourceUtils.getAppDimension(R.dimen.take_same_photo_panorama_margin).toInt(), 0, 0, 0)
             layoutParams = params
        }
        binding.tbMoreType.visibility = View.VISIBLE
        
        binding.tbMoreType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab gives a position of null, which is not 0, so that case takes the
                // panorama branch.
                val isStart = tab?.position == 0
                if (isStart) {
                    captureMode = CaptureMode.Photo
                    binding.llFocusNew.visibility = View.GONE
                    setPanoramaActive(false)
                    // Move to start
                    (binding.tbMoreType.layoutParams as ViewGroup.MarginLayoutParams).setMargins(ResourceUtils.getAppDimension(R.dimen.take_same_photo_panorama_margin).toInt(), 0, 0, 0)
                } else {
                    captureMode = CaptureMode.Panorama
                    // Focus panel only in normal focus mode
                    if (focusMode == FocusMode.NormalMode) {
                        binding.llFocusNew.visibility = View.VISIBLE
                    } else {
                        binding.llFocusNew.visibility = View.GONE
                    }
                    hintView?.visibility = View.GONE
                    initFocusControls()
                    binding.vSeekBarFocus?.visibility = View.GONE
                    // Session creation and the panorama routine run in order on one IO coroutine,
                    // so the routine starts only after createSession returns.
                    CoroutineScope(Dispatchers.IO).launch {
                        createSession()
                        takeSamePhotoPanoramaCoroutine(this@TakeSamePhotoActivity)
                    }

                    // Move to end
                    (binding.tbMoreType.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, ResourceUtils.getAppDimension(R.dimen.take_same_photo_panorama_margin).toInt(), 0)
                }
                // Assigning the params back to the view requests a layout, so the margin change
                // made in either branch shows on screen.
                binding.tbMoreType.layoutParams = binding.tbMoreType.layoutParams
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        (menuContainerLayout.layoutParams).height = ResourceUtils.getAppDimension(R.dimen.take_same_photo_menu_container_height).toInt()

        paramStore = getOnekeyPatConfig()
        // The auth code must be set before the next line, because that line uses App.authCode as
        // the map key and checkPreconditions later reads the same key.
        App.setAuthCode("0213")
        paramStore.materialCodeMap[App.authCode] = "1"
        binding.tvShowMenuAiExpert.setOnClickListener(ClickRouter(2, this))
    }

    override fun showLoadingDialog() {
        // In panorama mode no loading dialog is shown at all.
        if (captureMode == CaptureMode.Photo) {
            loadingDialog.show()
        }
    }

    override fun checkPreconditions(): Boolean {
        // When the token is null or empty, the user is sent to login and capture stops. The
        // material check below runs only once a token is present.
        if (App.accessToken.isNullOrEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
            return false
        }
        if (paramStore.materialCodeMap[App.authCode].isNullOrEmpty()) {
            ToastUtil.show("请先选择主体颜色")
            return false
        }
        return true
    }

    override fun onBitmapReady(params: AdjustParams, src: Bitmap) {
        openBeautifyEditor(params, src)
    }

    override fun onPreviewReady() {
        // no-op
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        App.setAuthCode("0213")
    }

    fun openBeautifyEditor(params: AdjustParams, src: Bitmap) {
        // Missing extras become empty strings, so the editor always receives both keys.
        val autoScript = intent.getStringExtra("autoScript") ?: ""
        val scriptTile = intent.getStringExtra("scriptTile") ?: ""
        // The bitmap goes through App.cacheBitmap instead of the intent, and the "cacheBitmap"
        // path names that field for the editor.
        App.cacheBitmap = src
        params.path = "cacheBitmap"
        val activity = this
        val intent = Intent(activity, OneKeyBeautifyActivity::class.java).apply {
            putExtra("path", params.path)
            putExtra("autoScript", autoScript)
            putExtra("scriptTile", scriptTile)
            putExtra("eventTarget", "")
        }
        // Uses request code 1. The waitingForResult flag is set right after the editor starts, for
        // the base class to use.
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, 1)
        waitingForResult = true
    }

    override fun applyExposureFromScript() {
        super.applyExposureFromScript()
        // On devices from one manufacturer, script exposure is skipped after the base behaviour
        // has run.
        if (Build.MANUFACTURER == "Xiaomi") return
        val script = intent.getStringExtra("autoScript") ?: return
        try {
            val exp = JsonUtil.getValue(script, "exposure")?.asInt
            // 50 is treated as the neutral point. Example: exposure 53 calls setExposure with 51,
            // 52, 53, and exposure 47 calls it with 49, 48, 47, stepping one unit at a time from
            // neutral.
            if (exp == 50 || exp == null) return
            if (exp > 50) {
                for (v in 51..exp) {
                    setExposure(v)
                }
            } else {
                for (v in 49 downTo exp) {
                    setExposure(v)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onManualFocusChanged(enable: Boolean) {
        // Outside panorama mode the base class handles manual focus entirely.
        if (captureMode != CaptureMode.Panorama) {
            super.onManualFocusChanged(enable)
            return
        }
        val manualAf: CompoundButton? = binding.cbManualAf
        manualAf?.isChecked = enable
        if (enable) {
            findViewById<TextView>(R.id.btnPatPhotoFlash)!!.visibility = View.GONE
            showTip(ResourceUtils.getAppString(R.string.hint_set_manual_focus_distance))
            startManualFocus()
            // Applies the current slider position right away, so focus matches the slider without
            // waiting for the next change.
            progressBar?.let { applyProgress(it.progress) }
            // Cancelling the autofocus trigger on the preview builder keeps a running autofocus
            // scan from overriding the manual distance.
            previewRequestBuilder?.set(CaptureRequest.CONTROL_AF_TRIGGER,
                CameraMetadata.CONTROL_AF_TRIGGER_CANCEL)
            Logger2.log(ManualFocusLabel)
        } else {
            stopManualFocus()
        }
        // Focus drawings are cleared on both enable and disable.
        binding.drawView.clearDrawBeans()
    }

    /**
     * Passed to Logger2.log as a function that returns the log text, not as a ready-made string.
     */
    private object ManualFocusLabel : () -> String {
        override fun invoke(): String {
            return "设置 手动 对焦"
        }
    }

    object Launcher {
        @JvmStatic
        fun launch(
            activity: BaseActivity,
            autoScript: String,
            materialName: String,
            materialId: String,
            scriptTile: String
        ) {
            // "autoScript" and "scriptTile" are the keys that openBeautifyEditor and
            // applyExposureFromScript read back from the intent.
            val bundle = Bundle()
            bundle.putString("id", materialId)
            bundle.putString("scriptTile", scriptTile)
            bundle.putString("materialName", materialName)
            bundle.putString("autoScript", autoScript)
            ActivityNavigator.startActivity(activity, TakeSamePhotoActivity::class.java, bundle)
        }
    }

    companion object {
        const val INITIAL_MODE = 0
    }
    override fun releaseCaptureSession() {
        // The session is torn down only in photo mode, so in panorama mode the session made by the
        // tab listener stays open. Repeating requests are stopped and pending captures aborted
        // before close. A CameraAccessException is caught, so close and the null reset still run.
        if (captureMode == CaptureMode.Photo) {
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
}
