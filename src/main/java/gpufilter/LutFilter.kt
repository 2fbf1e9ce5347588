package gpufilter

import android.content.res.Resources
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter

/**
 * Colour lookup through a LUT image (the 512 by 512 grid of 8 by 8 tiles of 64 by 64), blended
 * with the original by intensity (0 the original, 1 the full lookup). Without a LUT image the
 * picture is drawn unchanged.
 */
class LutFilter(val resources: Resources, val lutBitmap: Bitmap?) : ImageFilter() {
    var intensity: Float = 1.0f

    override fun createGpuFilter(): GPUImageFilter {
        val lut = lutBitmap ?: return GPUImageFilter()
        val filter = GPUImageLookupFilter(intensity)
        filter.bitmap = lut
        return filter
    }
}
