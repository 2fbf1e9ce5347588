/*
 * A cut-out editing screen built on two stacked zoom views. The image named by the "key" extra is
 * loaded upright as a mutable ARGB_8888 copy and shown in the foreground view, and the background
 * view is sized to the same dimensions. The paint listener keeps the undo and redo icons and the
 * reset button's look in step with the available steps. It also copies the foreground's matrix
 * onto the background so both layers pan and zoom together. The slider and click listeners all
 * route back to this activity with numeric codes, and the eraser range is applied 300 ms after
 * setup.
 */
package com.milaren.asp.ui.cutout

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import ui.base.BaseViewBindingActivity
import media.BitmapLoader
import app.ui.click.ClickDispatcher2
import app.click2.ClickDispatcher
import com.milaren.asp.R
import com.milaren.asp.bean.CutoutState
import com.milaren.asp.databinding.ActivityCutoutBinding
import com.milaren.asp.view.ZoomImageView
import dialog.ClickHandler
import dialog.ViewClickRouter
import app.agent.handlers.EventRouter
import kotlin.jvm.internal.Ref
import app.listeners.DispatchingListener
import org.opencv.core.Mat
import app.screen.ResourceUtils
import ixlalor.SwitchClickListener
import app.toolbar.DefaultToolbar
import app.dialog.OnClickDispatcher
import app.dialog.ViewCallbackAdapter

class CutoutActivity : BaseViewBindingActivity<ActivityCutoutBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // 橡皮擦参数
    val eraserConfig = CutoutState(0)

    var cutoutMask: Mat? = null

    /** The cut-out picture as a Mat, converted once for the edge-size slider. */
    var sourceMat: Mat? = null

    /**
     * Reading rightView before init assigns this throws, since the field is lateinit.
     */
    private lateinit var _rightView: TextView

    val rightView: TextView
        get() = _rightView

    override fun init() {
        // The key sits in a shared ObjectRef, so SwitchClickListener holds the same holder instead
        // of a copied string; a missing extra makes the later !! throw.
        val key = Ref.ObjectRef<String?>()
        key.element = intent.getStringExtra("key")

        // 重置
        _rightView = TextView(this)
        rightView.text = "重置"
        rightView.setTextColor(ResourceUtils.getAppColor(R.color.cFF888E99))
        rightView.setBackgroundResource(R.drawable.button_bg_gray)
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getAppDimension(R.dimen.x45))
        rightView.gravity = Gravity.CENTER
        val layoutParams =
            LinearLayout.LayoutParams(
                ResourceUtils.getAppDimension(R.dimen.x170).toInt(),
                ResourceUtils.getAppDimension(R.dimen.y75).toInt()
            )
        layoutParams.setMargins(0, 0, ResourceUtils.getAppDimension(R.dimen.x20).toInt(), 0)
        layoutParams.gravity = Gravity.CENTER
        rightView.layoutParams = layoutParams
        rightView.setOnClickListener(SwitchClickListener(this, 1, key))
        (overlay as DefaultToolbar).addRightView(rightView)


        // 原图为背景
        val ori = BitmapLoader.loadBitmapUpright(key.element!!).copy(Bitmap.Config.ARGB_8888, true)
        // The background gets the source width and height before initMatrix, so its matrix is
        // built for the same image size as the foreground.
        binding.zivBg.setMImageWidth(ori.width)
        binding.zivBg.setMImageHeight(ori.height)
        binding.zivBg.initMatrix()

        // 抠图(透明图)
        binding.zivIv.setImageBitmap(ori)
        binding.zivIv.setPaintListener(object: ZoomImageView.PaintListener {
            override fun onStepChanged(canStepBack: Boolean, canStepForward: Boolean) {
                binding.ivStepBack.setImageResource(
                    if (canStepBack) R.mipmap.step_back_enable
                    else R.mipmap.step_back_disable
                )
                binding.ivStepForward.setImageResource(
                    if (canStepForward) R.mipmap.step_forward_enable
                    else R.mipmap.step_forward_disable
                )
                // Reset looks enabled whenever an undo or redo step exists, and returns to the
                // gray style set above once neither does.
                if (canStepBack || canStepForward) {
                    rightView.setTextColor(ResourceUtils.getAppColor(R.color.text_enable))
                    rightView.setBackgroundResource(R.drawable.button_bg_enable)
                } else {
                    rightView.setTextColor(ResourceUtils.getAppColor(R.color.cFF888E99))
                    rightView.setBackgroundResource(R.drawable.button_bg_gray)
                }
            }

            override fun onPositionChanged(dx: Float, dy: Float) {

            }

            override fun onMatrixChanged(matrix: Matrix?) {
                // A null matrix would throw here; invalidate redraws the background with the
                // foreground's transform so both layers stay aligned.
                binding.zivBg.setMBgTransparentMatrix(matrix!!)
                binding.zivBg.invalidate()
            }

        })

        // 橡皮尺寸
        binding.sbvEraserSize.setMaxValue(eraserConfig.maxPaintSize)
        binding.sbvEraserSize.setMinValue(eraserConfig.minPaintSize)
        binding.sbvEraserSize.setCurrentValue(eraserConfig.currentPaintSize)
        binding.sbvEraserSize.setSeekBarValueChangeListener(ViewCallbackAdapter(0, this))

        // 橡皮偏移
        binding.sbvEraserOffset.setMaxValue(eraserConfig.maxOffset)
        binding.sbvEraserOffset.setMinValue(eraserConfig.minOffset)
        binding.sbvEraserOffset.setCurrentValue(eraserConfig.currentOffset)
        // Held in an IntRef so the delayed lambda below reads the colour when it runs.
        val bgColor = Ref.IntRef()
        bgColor.element = ResourceUtils.getAppColor(R.color.cFFDB9000)
        binding.sbvEraserOffset.setSeekBarValueChangeListener(EventRouter(0, this))

        // 边缘
        binding.sbvEdgeSize.setMaxValue(10)
        binding.sbvEdgeSize.setMinValue(0)
        binding.sbvEdgeSize.setCurrentValue(0)
        binding.sbvEdgeSize.setSeekBarValueChangeListener(DispatchingListener(0, this))

        // Runs 300 ms later; the lower bound is one above minPaintSize, so a minPaintSize of 10
        // gives a range starting at 11.
        binding.zivIv.postDelayed({
            // The eraser's size range and the colour of its size circle, as the size slider sets them.
            binding.zivIv.setRange(bgColor.element, eraserConfig.minPaintSize + 1, eraserConfig.maxPaintSize)
        }, 300)

        this.binding.ivStepBack.setOnClickListener(ClickDispatcher(21, this))
        this.binding.ivStepForward.setOnClickListener(OnClickDispatcher(17, this))
        this.binding.ivClose.setOnClickListener(ViewClickRouter(19, this))
        this.binding.ivSave.setOnClickListener(ClickHandler(22, this))
        // Uses code 21 like ivStepBack, but through a different ClickDispatcher class from another
        // package.
        this.binding.tvBgEraser.setOnClickListener(app.ui.click.ClickDispatcher(21, this))
        this.binding.tvBgEdge.setOnClickListener(ClickDispatcher2(23, this))
    }

}
