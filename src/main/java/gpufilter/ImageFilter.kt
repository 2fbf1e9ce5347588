package gpufilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * A filter the offscreen renderer draws with. Its settings may change between renders; each
 * render asks for a GPUImage filter built from the current settings.
 */
abstract class ImageFilter {
    abstract fun createGpuFilter(): GPUImageFilter
}
