package gpufilter

import android.content.res.Resources
import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

/**
 * The adjustment filter: colour offsets, white balance, contrast, brightness, sharpness and
 * saturation, applied in that order. The defaults leave the picture unchanged.
 */
class MixFilter(val resources: Resources) : ImageFilter() {
    /** Offsets added to the red, green and blue channels, 0 to 1. */
    var redAdd: Float = 0.0f
    var greenAdd: Float = 0.0f
    var blueAdd: Float = 0.0f

    /** 0 to 100, 50 neutral; lower is cooler, higher warmer. */
    var temperature: Float = 50.0f

    /** 0 to 100, 50 neutral. */
    var contrast: Float = 50.0f

    /** -1 to 1, 0 neutral. */
    var brightness: Float = 0.0f

    /** -4 to 4, 0 neutral. */
    var sharpness: Float = 0.0f

    /** 0 (grey) to 2, 1 neutral. */
    var saturation: Float = 1.0f

    override fun createGpuFilter(): GPUImageFilter {
        val group = GPUImageFilterGroup()
        group.addFilter(ColorOffsetFilter(floatArrayOf(redAdd, greenAdd, blueAdd)))
        // GPUImage's white balance is neutral at 5000; 0..100 maps to 3000..7000.
        group.addFilter(GPUImageWhiteBalanceFilter(5000.0f + (temperature - 50.0f) * 40.0f, 0.0f))
        // GPUImage's contrast is neutral at 1; 0..100 maps to 0..2.
        group.addFilter(GPUImageContrastFilter(contrast / 50.0f))
        group.addFilter(GPUImageBrightnessFilter(brightness))
        group.addFilter(GPUImageSharpenFilter(sharpness))
        group.addFilter(GPUImageSaturationFilter(saturation))
        return group
    }

    /** Adds a constant to the red, green and blue channels, clamped to 0..1. */
    private class ColorOffsetFilter(private val offset: FloatArray) :
        GPUImageFilter(NO_FILTER_VERTEX_SHADER, OFFSET_FRAGMENT_SHADER) {
        private var offsetLocation = 0

        override fun onInit() {
            super.onInit()
            offsetLocation = GLES20.glGetUniformLocation(program, "offset")
        }

        override fun onInitialized() {
            super.onInitialized()
            setFloatVec3(offsetLocation, offset)
        }
    }

    private companion object {
        const val OFFSET_FRAGMENT_SHADER = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform lowp vec3 offset;

            void main() {
                lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);
                gl_FragColor = vec4(clamp(color.rgb + offset, 0.0, 1.0), color.a);
            }
        """
    }
}
