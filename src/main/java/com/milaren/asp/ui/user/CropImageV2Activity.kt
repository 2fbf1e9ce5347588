/*
 * Full-screen crop screen with ratio tabs, built on the view-model activity base.
 * applyPortraitLock hides the toolbar and divider and sets the background. initViews2 reads the
 * image Uri, picks the save format from the extension or an extra, and loads the image with a
 * no-op callback in FIT_IMAGE mode. It then colors the overlay and applies EXIF rotation; when
 * type is 1, it hides the ratio menu and locks a cols-by-rows ratio. Button taps go to listener
 * objects holding this activity, and updateTabIcons resets the five ratio tabs' icons.
 */
package com.milaren.asp.ui.user

import app.photo.adjust.ClickHandler
import android.graphics.Bitmap
import android.graphics.RectF
import android.media.ExifInterface
import android.net.Uri
import android.view.View
import ui.base.ViewModelActivity
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityCropImageV2Binding
import com.milaren.asp.view.crop.MyCropImageView
import com.isseiaoki.simplecropview.CropImageView
import puzzle2.ClickDispatcher
import java.io.IOException
import app.ui.listeners.ClickDispatcher3
import app.ui.listeners.MultiActionClickListener
import user.CropActionClickListener
import app.user.CropImageClickListener
import app.user.CropImageViewModel
import app.user.SettingsClickListener
import app.user.ViewClickListener
import app.featureusage.ColorUtil

class CropImageV2Activity : ViewModelActivity<CropImageViewModel, ActivityCropImageV2Binding>() {
    private var cropRect: RectF? = null
    var sourceUri: Uri? = null
    
    /**
     * Starts as JPEG; initViews2 switches it to PNG for .png or .PNG paths, then lets a
     * compressFormat extra override both.
     */
    var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    @JvmField
    var stateTextA: String = ""
    @JvmField
    var stateTextB: String = ""


    override fun getLayoutId(): Int = R.layout.activity_crop_image_v2
    /**
     * Runs the base lock first, then overrides the page settings: no toolbar or divider, a
     * colorPrimaryDark background and window mode 2.
     */
    override fun applyPortraitLock() {
        super.applyPortraitLock()
        pageConfig.builder.toolbarVisible = false
        pageConfig.builder.dividerVisible = false
        pageConfig.builder.backgroundRes = R.color.colorPrimaryDark
        pageConfig.windowMode = 2


    }

    override fun initViews2() {
        sourceUri = getIntent().getParcelableExtra<Uri>("path")


        // A null Uri or path yields an empty string and therefore JPEG; mixed-case suffixes such
        // as .Png also stay JPEG.
        val inputUriStr = sourceUri?.path ?: ""
        if (!inputUriStr.endsWith(".png")) {
            if ((sourceUri?.path ?: "").endsWith(".PNG")) {
                compressFormat = Bitmap.CompressFormat.PNG
            }
        } else {
            compressFormat = Bitmap.CompressFormat.PNG
        }


        // Applied after the extension check, so a supplied format always wins.
        if (getIntent().getSerializableExtra("compressFormat") != null) {
            compressFormat = getIntent().getSerializableExtra("compressFormat") as Bitmap.CompressFormat
        }
        cropRect = binding.cropImageView.getActualCropRect()
        // 异步加载图片
        val cropImageView = binding.cropImageView
        val initialRect = cropRect
        val loadCallback = NoopCropCallbackV2()
        // This zero scale applies only when there is no initial rectangle, and the
        // setInitialFrameScale(1.0f) call after loadAsync sets the scale to 1.0 again.
        if (initialRect == null) {
            cropImageView.setInitialFrameScale(0.0f)
        }
        cropImageView.loadAsync(sourceUri, true, initialRect, loadCallback)
        // The crop mode is fixed to FIT_IMAGE here; no cropMode extra is read.
        binding.cropImageView.setCropMode(com.isseiaoki.simplecropview.CropImageView.CropMode.FIT_IMAGE)

        binding.cropImageView.setInitialFrameScale(1.0f)
        // Guide lines, frame and handles all share one color.
        binding.cropImageView.setGuideColor(ColorUtil.getResourceColor(R.color.primary_material_dark))
        binding.cropImageView.setFrameColor(ColorUtil.getResourceColor(R.color.primary_material_dark))
        binding.cropImageView.setHandleColor(ColorUtil.getResourceColor(R.color.primary_material_dark))


        // Stays 0 if the EXIF read throws IOException, which matches no case, so there is no
        // rotation; the path read needs sourceUri and its path to be non-null.
        var exifInt: Int = 0
        try {
            exifInt = ExifInterface(sourceUri?.path!!).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // 按 EXIF 方向旋转：4、5、6 分别对应 90、180、270 度
        when (exifInt) {
            ExifInterface.ORIENTATION_ROTATE_90 -> binding.cropImageView.rotateImage(
                CropImageView.RotateDegrees.ROTATE_90D
            )
            ExifInterface.ORIENTATION_ROTATE_180 -> binding.cropImageView.rotateImage(
                CropImageView.RotateDegrees.ROTATE_180D
            )
            ExifInterface.ORIENTATION_ROTATE_270 -> binding.cropImageView.rotateImage(
                CropImageView.RotateDegrees.ROTATE_270D
            )
        }

        // type 为 1 时不显示比例菜单
        val type = this.intent.getIntExtra("type", 0)
        if (type == 1) {
            binding.llMenu.visibility = View.GONE

            // 设置固定比例
            val rows = this.intent.getIntExtra("rows", 100)
            val cols = this.intent.getIntExtra("cols", 100)
            binding.cropImageView.setCustomRatio(cols, rows)
            binding.cropImageView.setInitialFrameScale(1.0f)
        }

        // Each control gets its own listener object that holds this activity.
        binding.tvCancel.setOnClickListener(
            CropImageClickListener(this, 0)
        )
        binding.tvDefine.setOnClickListener(MultiActionClickListener(26, this))
        binding.ivCorpLeft.setOnClickListener(CropActionClickListener(this,  1))
        binding.ivCorpRight.setOnClickListener(ClickDispatcher(3, this))
        binding.tvAdjustCropOriginal.setOnClickListener(ViewClickListener(this, 0))
        binding.tvAdjustCropFree.setOnClickListener(SettingsClickListener(this,  2))
        binding.tvAdjustCropSquare.setOnClickListener(ClickHandler(23, this))
        binding.tvAdjustCrop23.setOnClickListener(ClickDispatcher3(29, this))
        binding.tvCustom.setOnClickListener(CropImageClickListener(this, 1))
    }

    /**
     * Sets only the top compound drawable on each of the five ratio tabs and clears left, right
     * and bottom. The original tab gets a drawable named as selected, and the other four get their
     * own drawables.
     */
    fun updateTabIcons(){
        binding.tvAdjustCropOriginal.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.edit_bottom_television_line_select),null,null)
        binding.tvAdjustCropFree.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.btn_adjust_1_1_normal),null,null)
        binding.tvAdjustCropSquare.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.btn_adjust_2_3_normal),null,null)
        binding.tvAdjustCrop23.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.btn_adjust_2_1_normal),null,null)
        binding.tvCustom.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_cai_bl_cus_n),null,null)
    }
}
