/*
 * Crops an image passed by Uri and returns the saved result to the caller. start packs the Uri and
 * crop mode into an Intent. init reads them back, picks the output format from the path's
 * extension or an explicit extra, and loads the image into the crop view with a no-op load
 * callback. It then applies the crop mode and rotates the image by the file's EXIF orientation.
 * When a crop succeeds, mCropCallback writes the bitmap to cache off the main thread, then on the
 * main thread returns its path under "path" and finishes.
 */
package com.milaren.asp.ui.user

import app.photo.adjust.ClickHandler
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import ui.base.BaseViewBindingActivity
import com.isseiaoki.simplecropview.CropImageView
import com.isseiaoki.simplecropview.callback.CropCallback
import com.isseiaoki.simplecropview.callback.LoadCallback
import com.milaren.asp.databinding.ActivityCropImageBinding
import storage.BitmapFileWriter
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.listeners.ClickDispatcher3
import navigation.ActivityNavigator
import app.user.SettingsClickListener

class CropImageActivity : BaseViewBindingActivity<ActivityCropImageBinding>() {
    /**
     * Read from the view before loading starts; when it is null, the view starts with a zero
     * initial frame scale.
     */
    private var cropRect: RectF? = null
    var sourceUri: Uri? = null
    private var cropMode: CropImageView.CropMode = CropImageView.CropMode.CIRCLE_SQUARE
    /**
     * Stays JPEG unless the path ends in .png or .PNG or the caller supplies a compressFormat
     * extra; it also sets the file type the cropped bitmap is saved as.
     */
    private var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG

    private val cropCallback: LoadCallback = NoopCropCallback()
    val mCropCallback: CropCallback = object : CropCallback {
        override fun onSuccess(cropped: Bitmap) {
            // Saving runs on the IO dispatcher; only the result hand-off and finish switch back to
            // Main, because they touch the activity.
            CoroutineScope(Dispatchers.IO).launch {
                val imagePath: String = BitmapFileWriter.saveToCacheAs(compressFormat, cropped)
                withContext(Dispatchers.Main) {
                    val bundle = Bundle().apply {
                        putString("path", imagePath)
                    }
                    ActivityNavigator.setResult(this@CropImageActivity, bundle)
                    finish()
                }
            }
        }

        // Crop failures are swallowed, so nothing is returned and the activity stays open.
        override fun onError(e: Throwable) {
        }
    }

    override fun init() {
        sourceUri = getIntent().getParcelableExtra<Uri>("path")


        // A null Uri or path gives an empty string, which keeps JPEG; only an all-lowercase or
        // all-uppercase suffix matches, so "a.Png" stays JPEG.
        val inputUriStr = sourceUri?.path ?: ""
        if (!inputUriStr.endsWith(".png")) {
            if ((sourceUri?.path ?: "").endsWith(".PNG")) {
                compressFormat = Bitmap.CompressFormat.PNG
            }
        } else {
            compressFormat = Bitmap.CompressFormat.PNG
        }

        // Applied after the extension check, so an explicit extra wins; start never puts
        // compressFormat, so its callers get the extension-based format.
        if (getIntent().getSerializableExtra("cropMode") != null) {
            cropMode = getIntent().getSerializableExtra("cropMode") as CropImageView.CropMode
        }
        if (getIntent().getSerializableExtra("compressFormat") != null) {
            compressFormat = getIntent().getSerializableExtra("compressFormat") as Bitmap.CompressFormat
        }
        cropRect = binding.cropImageView.getActualCropRect()
        // 异步加载图片
        val cropImageView = binding.cropImageView
        val initialRect = cropRect
        if (initialRect == null) {
            cropImageView.setInitialFrameScale(0.0f)
        }
        // With the no-op callback, load failures are not reported here.
        cropImageView.loadAsync(sourceUri, true, initialRect, cropCallback)
        binding.cropImageView.setCropMode(cropMode)


        binding.buttonRotateLeft.setOnClickListener(SettingsClickListener(this, 1))
        binding.buttonRotateRight.setOnClickListener(ClickHandler(22, this))
        binding.buttonDone.setOnClickListener(ClickDispatcher3(28, this))
        // The value 0 matches none of the orientation cases, so an unreadable file leaves the
        // image unrotated. Only IOException is caught, and the path read needs sourceUri and its
        // path to be non-null.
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
    }

    companion object {
        /**
         * requestCode identifies this crop when the result comes back to activity; no
         * compressFormat extra is set here.
         */
        fun start(activity: Activity, sourceUri: Uri?, cropMode: CropImageView.CropMode, requestCode: Int) {
            val intent = Intent(activity, CropImageActivity::class.java)
            intent.putExtra("path", sourceUri)
            intent.putExtra("cropMode", cropMode)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
