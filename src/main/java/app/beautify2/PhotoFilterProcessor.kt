/*
 * Applies a lens to a bitmap through an offscreen GPU renderer. Lens type "2" uses a LUT image,
 * and every other type uses a MixFilter. Each apply call first releases the previous renderer,
 * then builds a new one at the bitmap's size, sets the filter and source, and reads the result.
 * Only one renderer and one filter are kept at a time, so calls must not overlap.
 */
package app.beautify2

import android.graphics.Bitmap
import android.util.Log
import app.featureusage.LutFileCache
import app.image.ImageLoader
import app.screen.ResourceUtils
import app.format2.ActivityUtil
import com.easy.core.AppConfig
import com.milaren.asp.R
import com.milaren.asp.response.PhotoLensDto
import gpufilter.EglEnvironment
import gpufilter.ImageFilter
import gpufilter.LutFilter
import gpufilter.MixFilter
import gpufilter.OffscreenBitmapRenderer
import javax.microedition.khronos.egl.EGL10
import media.BitmapLoader

/**
 * 照片滤镜处理器 — 封装 OffscreenBitmapRenderer 初始化、LUT 滤镜应用。
 */
class PhotoFilterProcessor {

    /**
     * Asynchronous result of applyFilter: either the filtered bitmap or a localized error message.
     */
    interface FilterCallback {
        fun onResult(bitmap: Bitmap)
        fun onFailure(message: String)
    }

    /**
     * Holds the renderer from the last apply call, kept until the next release.
     */
    var renderer: OffscreenBitmapRenderer? = null
    /**
     * Holds the filter attached to the current renderer.
     */
    var filter: ImageFilter? = null

    /**
     * Tears down the EGL state of the last renderer; each apply call releases the previous
     * renderer before replacing it.
     */
    fun release() {
        val current = renderer
        if (current != null) {
            // 释放离屏渲染使用的 EGL 资源
            val env: EglEnvironment = current.eglEnvironment
            // The context is unbound from the current thread before the surface and context are
            // destroyed, and the display is terminated last.
            env.egl.eglMakeCurrent(env.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
            env.egl.eglDestroySurface(env.eglDisplay, env.eglSurface)
            env.egl.eglDestroyContext(env.eglDisplay, env.eglContext)
            env.egl.eglTerminate(env.eglDisplay)
            renderer = null
        }
        // The filter is cleared even when there was no renderer.
        filter = null
    }

    /**
     * 应用滤镜到位图，结果通过回调返回。
     */
    fun applyFilter(bitmap: Bitmap, currPhotoLensDto: PhotoLensDto, callback: FilterCallback) {
        // With no top Activity, this returns without calling the callback.
        if (AppConfig.Instance.getInstance().getTopActivity() == null) return
        if ("2" == currPhotoLensDto.lensType) {
            // The LUT image is loaded asynchronously at 512x512, so the result arrives on the
            // loader's callback.
            ImageLoader.loadBitmap(AppConfig.Instance.getInstance().getTopActivity(), currPhotoLensDto.lutImg, 512, 512,
                object : ImageLoader.LoadCallback {
                    override fun onBitmapLoaded(lutBitmap: Bitmap) {
                        var lutBitmap = lutBitmap
                        // The LUT is copied as a mutable ARGB_8888 bitmap before the renderer uses
                        // it.
                        lutBitmap = lutBitmap.copy(Bitmap.Config.ARGB_8888, true)
                        // A non-numeric lensValue falls back to full intensity, 1.
                        val intensity = if (ActivityUtil.isNumeric(currPhotoLensDto.lensValue)) currPhotoLensDto.lensValue.toFloat() else 1f
                        val processed = applyAdjustment(bitmap, intensity, lutBitmap)
                        callback.onResult(processed)
                    }
                    override fun onLoadFailed() {
                        callback.onFailure(ResourceUtils.getAppString(R.string.error_loc_failed))
                    }
                })
        } else {
            val processed = applyAdjustParams(bitmap, currPhotoLensDto)
            callback.onResult(processed)
        }
    }

    /** 直接返回处理后的位图（同步版本）。 */
    fun filterBitmap(bitmap: Bitmap, lensDto: PhotoLensDto): Bitmap {
        return if ("2" == lensDto.lensType) {
            var result = bitmap
            // The LUT comes from the local file cache, so this runs synchronously.
            val lutFile = LutFileCache.getFile(AppConfig.Instance.getInstance().getTopActivity(), lensDto.lutImg)
            // With no cached LUT file, the input bitmap is returned unfiltered.
            if (lutFile != null) {
                val lutBitmap = BitmapLoader.loadBitmapUpright(lutFile.getPath())
                val intensity = if (ActivityUtil.isNumeric(lensDto.lensValue)) lensDto.lensValue.toFloat() else 1f
                result = applyAdjustment(bitmap, intensity, lutBitmap)
            }
            result
        } else {
            applyAdjustParams(bitmap, lensDto)
        }
    }

    /** 应用 LUT 滤镜 */
    fun applyAdjustment(srcBitmap: Bitmap, intensity: Float, lutBitmap: Bitmap?): Bitmap {
        Log.i("adjustMat-start1", System.currentTimeMillis().toString() + "")
        // Releasing first frees the EGL state of the previous call before a new renderer is
        // created.
        release()
        renderer = OffscreenBitmapRenderer(srcBitmap.getWidth(), srcBitmap.getHeight())
        val context = AppConfig.Instance.getInstance().getTopActivity()
        // 仅读取主线程名，结果未使用
        context!!.getMainLooper().getThread().getName()
        val appResources = ResourceUtils.instance.getAppResources()
        val lutFilter = LutFilter(appResources, lutBitmap)
        filter = lutFilter
        lutFilter.intensity = intensity
        // The filter is set before the source bitmap, and getBitmap then renders and reads the
        // result. A null result makes the !! below throw.
        renderer!!.setFilter(filter)
        renderer!!.sourceBitmap = srcBitmap
        val adjusted = renderer!!.getBitmap()
        Log.i("adjustMat-end1", System.currentTimeMillis().toString() + "")
        return adjusted!!
    }

    fun applyAdjustParams(bitmap: Bitmap, lensDto: PhotoLensDto?): Bitmap {
        release()
        renderer = OffscreenBitmapRenderer(bitmap.getWidth(), bitmap.getHeight())
        val context = AppConfig.Instance.getInstance().getTopActivity()
        // 仅读取主线程名，结果未使用
        context!!.getMainLooper().getThread().getName()
        val appResources = ResourceUtils.instance.getAppResources()
        filter = MixFilter(appResources)
        // Only lens type "1" sets the adjustment values. Any other type renders with MixFilter's
        // defaults.
        if ("1" == lensDto!!.lensType) {
            run {
                val adjustFilter = filter as MixFilter
                // Each colour channel is scaled from 0–255 to 0–1. For example, "128" gives about
                // 0.502, and an empty value gives 0.
                adjustFilter.redAdd = (if (ActivityUtil.isEmptyValue(lensDto.colorRed)) 0.0f else lensDto.colorRed.toFloat()) / 255.0f
                adjustFilter.greenAdd =
                    (if (ActivityUtil.isEmptyValue(lensDto.colorGreen)) 0.0f else lensDto.colorGreen.toFloat()) / 255.0f
                adjustFilter.blueAdd =
                    (if (ActivityUtil.isEmptyValue(lensDto.colorBlue)) 0.0f else lensDto.colorBlue.toFloat()) / 255.0f
                // Temperature and contrast are passed unscaled, and an empty value defaults to 50.
                adjustFilter.temperature =
                    if (ActivityUtil.isEmptyValue(lensDto.colorTemperature)) 50.0f else lensDto.colorTemperature.toFloat()
                adjustFilter.contrast = if (ActivityUtil.isEmptyValue(lensDto.contrast)) 50.0f else lensDto.contrast.toFloat()
                // Brightness is centred on 50. 50 gives 0, 175 gives 1.0, and 0 gives -0.4.
                adjustFilter.brightness =
                    ((if (ActivityUtil.isEmptyValue(lensDto.brightness)) 50.0f else lensDto.brightness.toFloat()) - 50.0f) / 125.0f
                // Sharpness is centred on 25. 25 gives 0, 50 gives 1, and 0 gives -1.
                adjustFilter.sharpness =
                    ((if (ActivityUtil.isEmptyValue(lensDto.sharpening)) 25.0f else lensDto.sharpening.toFloat()) - 25.0f) / 25.0f
                // Saturation divides by 50, so 50 gives 1, 100 gives 2, and an empty value gives
                // 1.
                adjustFilter.saturation =
                    (if (ActivityUtil.isEmptyValue(lensDto.saturation)) 50.0f else lensDto.saturation.toFloat()) / 50.0f
            }
        }
        renderer?.setFilter(filter)
        renderer?.sourceBitmap = bitmap
        return renderer!!.getBitmap()
    }
}
