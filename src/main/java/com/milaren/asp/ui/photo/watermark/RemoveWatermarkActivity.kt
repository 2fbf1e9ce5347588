/*
 * Lets the user erase regions of one image, given by the "path" intent extra, and step through a
 * history of edited versions. init loads the image on an IO coroutine into mCacheBitmap, scaling
 * large files down, then switches to the main thread to wire up the toolbar, the brush and
 * rectangle tools, the zoom views and the history buttons. stepPaths holds the history with key 0
 * as the original path, and stepIndex marks the entry on screen. switchImage, updateStepButtons
 * and runWatermarkRemoval all read these two fields. onDestroy cancels the loading job and
 * recycles both bitmaps.
 */
package com.milaren.asp.ui.photo.watermark

import android.graphics.Bitmap
import android.util.SparseArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.image.ImageLoader
import app.screen.ResourceUtils
import app.watermark.SaveBitmapCallback
import app.watermark.EditClickListener
import app.watermark.StartEditingAction
import app.watermark.ZoomStateListener
import com.easy.core.AppConfig
import app.toolbar.DefaultToolbar
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityRemoveWatermarkBinding
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.utils.qiniu.ErasePenUpload
import com.milaren.asp.view.ZoomImageView
import navigation.ActivityNavigator
import app.imageload.ViewHelpersKt
import media.BitmapLoader
import app.graphics.BitmapUtils
import bitmaputil.BitmapScaler
import ui.base.BaseViewBindingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoveWatermarkActivity : BaseViewBindingActivity<ActivityRemoveWatermarkBinding>() {

    /**
     * Upright, mutable ARGB_8888 copy of the original image, possibly scaled down. It is assigned
     * on the IO thread, so onDestroy checks isInitialized in case the activity closes before
     * loading finishes.
     */
    lateinit var mCacheBitmap: Bitmap
    /**
     * Shown only while ivResultSwitch is held down, and only when non-null. onDestroy recycles it.
     */
    var resultBitmap: Bitmap? = null
    var uploader = ErasePenUpload()
    /**
     * Cancelled in onDestroy; the coroutine checks isActive after each heavy step and recycles the
     * bitmap it has built so far.
     */
    private var loadJob: Job? = null

    /**
     * Position in stepPaths of the image on screen. For example, with 3 entries and stepIndex 1,
     * back goes to 0 and forward goes to 2.
     */
    var stepIndex = 0
    var stepPaths = SparseArray<String>()

    override fun init() {
        // Opening LoginActivity does not stop init, so the image still loads behind it.
        if (App.accessToken.isNullOrEmpty()) {
            ActivityNavigator.startActivity(this, LoginActivity::class.java)
        }
        // A missing extra becomes "", and switchImage uses the same fallback, so its comparison
        // still matches.
        val path = intent.getStringExtra("path") ?: ""
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            mCacheBitmap = BitmapLoader.loadBitmapUpright(path).copy(Bitmap.Config.ARGB_8888, true)
            if (!isActive) {
                mCacheBitmap.recycle()
                return@launch
            }
            // Reads the dimensions stored in the file, so the 4000 check applies to the file's
            // size, not to the decoded bitmap.
            val options = BitmapUtils.decodeBounds(path)
            //大图先缩放到4000以内
            if (options.outWidth > 4000 || options.outHeight > 4000) {
                withContext(Dispatchers.Main) {
                    loadingDialog.show()
                }
                // The !! throws if the scaler returns null.
                mCacheBitmap = BitmapScaler.scaleDown(mCacheBitmap, 4000)!!
                if (!isActive) {
                    mCacheBitmap.recycle()
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                }
            }
            // All views are wired only after mCacheBitmap is assigned, because the listeners below
            // read its width and height.
            withContext(Dispatchers.Main) {
                // Reset acts only when there is history beyond the original. It keeps just key 0,
                // and switchImage then shows the cached bitmap because the path equals the intent
                // path.
                val resetView = (overlay as DefaultToolbar).addRightText("重置", R.color.color_333) {
                    _ ->
                    if (stepPaths.size() > 1) {
                        //删除所有路径，跳到压组好操作之前的（第0次）
                        stepIndex = 0
                        stepPaths.clear()
                        stepPaths.append(stepIndex, path)
                        switchImage(path)
                        updateStepButtons()
                    }
                }
                resetView.setBackgroundResource(R.drawable.bg_mattingactivity_rbtn_normal)
                // One LayoutParams object is given to both the reset and the save views, so any
                // change to it affects both.
                val params = LinearLayout.LayoutParams(
                    ResourceUtils.getAppDimension(R.dimen.x120).toInt(),
                    ResourceUtils.getAppDimension(R.dimen.x60).toInt()
                )
                params.gravity = Gravity.CENTER
                params.rightMargin = ResourceUtils.getAppDimension(R.dimen.x10).toInt()
                resetView.layoutParams = params
                resetView.gravity = Gravity.CENTER
                resetView.setPadding(0, 0, 0, 0)
                val saveView = (overlay as DefaultToolbar).addRightText("保存", R.color.color_333) {
                    _ ->
                    EditClickListener(this@RemoveWatermarkActivity).onClick(null)
                }
                saveView.setBackgroundResource(R.drawable.bg_mattingactivity_savebtn)
                saveView.layoutParams = params
                saveView.gravity = Gravity.CENTER
                saveView.setPadding(0, 0, 0, 0)
                // Seeds the history with the original at key 0; until this line runs, stepPaths is
                // empty.
                stepPaths.append(0, path)
                binding.sbvEraserSize.apply {
                    // The seek bar range 1..100 is passed directly to setBrushSize.
                    setMaxValue(100)
                    setMinValue(1)
                    setSeekBarValueChangeListener {
                            progress -> binding.viewBrush.setBrushSize(progress)
                    }
                }
                // Brush mode resets zivIv to ratio 1 and returns zivBg to DrawType.NONE with the
                // cached image's size.
                binding.tvBrush.setOnClickListener {
                    binding.viewBrush.setDrawRectMode(false)
                    binding.viewBrush.setBrush(true)
                    binding.zivIv.layoutRationZoomViews(1f)
                    binding.zivBg.setDrawType(ZoomImageView.DrawType.NONE)
                    binding.zivBg.setMImageWidth(mCacheBitmap.width)
                    binding.zivBg.setMImageHeight(mCacheBitmap.height)
                    binding.zivBg.invalidate()
                    binding.zivIv.invalidate()
                    binding.sbvEraserSize.visibility = View.VISIBLE
                }
                binding.tvRectangle.setOnClickListener {
                    binding.viewBrush.setDrawRectMode(true)
                    binding.sbvEraserSize.visibility = View.GONE
                }
                // zivBg starts in NONE and moves to EDIT only once zivIv reports VIM_ATTACHED.
                binding.zivBg.setDrawType(ZoomImageView.DrawType.NONE)
                binding.zivBg.setMImageWidth(mCacheBitmap.width)
                binding.zivBg.setMImageHeight(mCacheBitmap.height)
                binding.zivIv.setImageBitmap(mCacheBitmap)
                binding.zivIv.setPaintListener(ZoomStateListener(this@RemoveWatermarkActivity))
                // On VIM_ATTACHED, copies zivIv's real image size, ratio zoom matrix and scales
                // into zivBg and viewBrush, then links zivBg through setOtherView so the two views
                // stay aligned.
                binding.zivIv.setPaintListener {
                    if (it == ZoomImageView.VIM_UP) {
                        binding.sbvEraserSize.visibility = View.VISIBLE
                    } else if (it == ZoomImageView.VIM_ATTACHED) {
                        binding.viewBrush.setBitmap(binding.zivIv.getRealImage())
                        binding.zivBg.setMImageWidth(binding.zivIv.getRealImage().width)
                        binding.zivBg.setMImageHeight(binding.zivIv.getRealImage().height)
                        binding.zivBg.initMatrix(binding.zivIv.getRationZoomMatrix())
                        binding.zivBg.setDrawType(ZoomImageView.DrawType.EDIT)
                        binding.zivIv.setRealImageWidth(binding.zivIv.getRealImage().width.toFloat())
                        binding.zivIv.setOtherView(binding.zivBg)
                        binding.viewBrush.setScale(binding.zivIv.getCurrentScale(), binding.zivIv.getRationZoomScale())
                    }
                }
                // Shows the size bar 500 ms after setup, whatever else has happened.
                binding.sbvEraserSize.postDelayed({
                    binding.sbvEraserSize.visibility = View.VISIBLE
                }, 500)
                binding.viewBrush.setOnUpListener {
                    binding.sbvEraserSize.visibility = View.VISIBLE
                    // Uses postInvalidate, which also works if the up listener is called off the
                    // main thread.
                    binding.zivIv.postInvalidate()
                }
                /// 切换原图和结果图
                binding.ivResultSwitch.setOnTouchListener { v, event ->
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            if(resultBitmap != null){
                                binding.viewBrush.visibility=View.GONE
                                binding.zivBg.visibility=View.GONE
                                binding.zivIv.setImageBitmap(resultBitmap)
                                binding.zivIv.invalidate()
                            }
                            return@setOnTouchListener true
                        }
                        // Releasing or a cancel always restores the overlays and the cached bitmap,
                        // even if no result was shown.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            binding.viewBrush.visibility=View.VISIBLE
                            binding.zivBg.visibility=View.VISIBLE
                            binding.zivIv.setImageBitmap(mCacheBitmap)
                            binding.zivIv.invalidate()
                            return@setOnTouchListener true
                        }
                    }
                    return@setOnTouchListener false
                }
                // The icons are refreshed even when stepIndex is already 0.
                binding.ivStepBack.setOnClickListener {
                    if(stepIndex > 0) {
                        stepIndex--
                        switchImage(stepPaths.get(stepIndex))
                    }
                    updateStepButtons()
                }

                // Moves forward only while an entry exists after stepIndex.
                binding.ivStepForward.setOnClickListener {
                    if(stepIndex + 1 < stepPaths.size()) {
                        stepIndex++
                        switchImage(stepPaths.get(stepIndex))
                    }
                    updateStepButtons()
                }
            }
        }
    }

    /**
     * The original is shown from memory, which keeps its scaled version and skips a decode. Any
     * other path is loaded through ImageLoader from the top activity with -1, -1 size arguments.
     * On failure only the dialog closes and the displayed image stays unchanged.
     */
    fun switchImage(path: String){
        val initPath = intent.getStringExtra("path") ?: ""
        if (path == initPath) {
            //如果是原图，显示缓存的bitmap
            showBitmap(mCacheBitmap)
        } else {
            loadingDialog.show()
            ImageLoader.loadBitmap(AppConfig.Instance.getInstance().topActivity, path, -1, -1,
                object : ImageLoader.LoadCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        showBitmap(bitmap)
                        loadingDialog.dismiss()
                    }

                    override fun onLoadFailed() {
                        loadingDialog.dismiss()
                    }
                })
        }
    }

    fun runWatermarkRemoval() {
        // Returns without loading when the user is not logged in; the StartEditingAction runs
        // after a successful login.
        if (App.accessToken.isEmpty()) {
            ViewHelpersKt.requireLoginForResult(this, StartEditingAction(this) as () -> Unit)
            return
        }
        // Uses the history entry now on screen, so removal applies to whichever step the user has
        // moved to. The loaded bitmap goes to SaveBitmapCallback.
        val path = stepPaths.get(stepIndex)
        loadingDialog.show()
        ImageLoader.loadBitmap(AppConfig.Instance.getInstance().topActivity, path, -1, -1, SaveBitmapCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first lets the coroutine's isActive checks stop it before it assigns or uses
        // more bitmaps.
        loadJob?.cancel()
        resultBitmap?.recycle()
        resultBitmap = null
        if (::mCacheBitmap.isInitialized) {
            mCacheBitmap.recycle()
        }
    }

    /**
     * Back and the result switch are active only when stepIndex > 0; forward is active only while
     * a later entry exists. For example, with 3 entries, index 0 enables only forward and index 2
     * enables only back.
     */
    fun updateStepButtons() {
        if (stepPaths.size() > 0 && stepIndex > 0) {
            binding.ivStepBack.setImageResource(R.drawable.matting_arrow_back_active)
            binding.ivResultSwitch.setImageResource(R.drawable.matting_switch_active)
        } else {
            binding.ivStepBack.setImageResource(R.drawable.matting_arrow_back_disable)
            binding.ivResultSwitch.setImageResource(R.drawable.matting_switch_disable)
        }
        if (stepIndex + 1 < stepPaths.size()) {
            binding.ivStepForward.setImageResource(R.drawable.matting_arrow_forward_active)
        } else {
            binding.ivStepForward.setImageResource(R.drawable.matting_arrow_forward_disable)
        }
    }

    fun showBitmap(b: Bitmap?) {
        // Requires a non-null bitmap; a null argument throws at the !!.
        binding.zivIv.setImageBitmap(b!!)
        binding.zivIv.invalidate()
    }

    companion object {
        /**
         * Equals 0, the key of the original image in stepPaths.
         */
        const val INITIAL_INDEX = 0
    }
}
