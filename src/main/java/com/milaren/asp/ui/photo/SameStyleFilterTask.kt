/*
 * Prepares template bitmaps off the main thread, then hands off to the main thread. The foreground
 * bitmap comes from the Mat and may pass through the template's LUT and then a palette-based color
 * adjustment. Next, each template item's bitmap is loaded. A single failed load switches to
 * sameStyleDismissTask instead of sameStyleApplyTask.
 */
package com.milaren.asp.ui.photo

import android.content.Context
import android.graphics.Bitmap
import app.beautify2.PhotoFilterProcessor
import app.imageload.loadBitmapSync
import app.screen.ResourceUtils
import com.easy.core.AppConfig
import com.milaren.asp.bean.ResourceValue
import gpufilter.MixFilter as ColorAdjustFilter
import gpufilter.OffscreenBitmapRenderer
import imageconvert.ImageConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.opencv.core.Mat

internal suspend fun sameStyleFilterTask(
    r: ResourceValue,
    activity: PhotoAdjustActivity,
    filterProcessor: PhotoFilterProcessor,
    mat: Mat
) {
    // With no LUT URL, the foreground is used unfiltered.
    if (r.lutUrl.isNullOrEmpty()) {
        r.fgImage?.bitmap = ImageConverter.matToBitmap(mat)
    } else {
        val lutBitmap = loadBitmapSync(activity.hostActivity(), r.lutUrl, null, null)
        val resBitmap = ImageConverter.matToBitmap(mat).run {
            filterProcessor.applyAdjustment(this, 1f, lutBitmap!!)
        }
        filterProcessor.release()

        val palette = r.palette!!
        // The same processor is reused for the palette pass, with a renderer sized to the LUT
        // result.
        filterProcessor.renderer =
            OffscreenBitmapRenderer(resBitmap.width, resBitmap.height)
        val instance = AppConfig.Instance.getInstance()
        val topActivity: Context? = instance.topActivity
        val mainLooper = topActivity!!.mainLooper
        val thread = mainLooper.thread
        val threadName = thread.name
        val colorFilter = ColorAdjustFilter(
            ResourceUtils.instance.appResources
        )
        filterProcessor.filter = colorFilter

        //按调色板参数设置滤镜
        colorFilter.redAdd = 0f; colorFilter.greenAdd = 0f; colorFilter.blueAdd = 0f
        colorFilter.temperature = 50f
        colorFilter.contrast = palette.contrast.toFloat()
        // Palette values are remapped around neutral points: brightness 50 gives 0 and 175 gives
        // 1, sharpen 25 gives 0 and 50 gives 1, and saturation 50 gives 1.
        colorFilter.brightness = (palette.brightness - 50f) / 125f
        colorFilter.sharpness = (palette.sharpen - 25f) / 25f
        colorFilter.saturation = palette.saturation / 50f

        filterProcessor.renderer!!.setFilter(filterProcessor.filter)
        filterProcessor.renderer!!.setSourceBitmap(resBitmap)
        val resultBitmap: Bitmap = filterProcessor.renderer!!.bitmap
        r.fgImage?.bitmap = resultBitmap
        filterProcessor.release()
    }

    if (!r.items.isNullOrEmpty()) {
        r.items.forEach { item ->
            val resBitmap = loadBitmapSync(activity.hostActivity(), item.resUrl, null, null)
            if (resBitmap == null) {
                //模板图片下载失败；
                withContext(Dispatchers.Main) { sameStyleDismissTask(activity) }
                // Returning here skips sameStyleApplyTask; items loaded so far keep their bitmaps,
                // but nothing is applied.
                return
            }
            item.bitmap = resBitmap
        }
    }
    withContext(Dispatchers.Main) { sameStyleApplyTask(r, activity) }
}
