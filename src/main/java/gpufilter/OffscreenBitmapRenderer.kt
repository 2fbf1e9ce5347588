package gpufilter

import android.graphics.Bitmap
import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.util.Rotation

/**
 * Renders sourceBitmap through the current filter into a width by height offscreen surface and
 * reads the result back as a bitmap. The filter's settings are read on every getBitmap, so a
 * changed setting shows on the next render. The owner tears the EGL state down through
 * eglEnvironment.
 */
class OffscreenBitmapRenderer(val width: Int, val height: Int) {
    val eglEnvironment = EglEnvironment(width, height)

    var sourceBitmap: Bitmap? = null

    private var filter: ImageFilter? = null

    fun setFilter(filter: ImageFilter?) {
        this.filter = filter
    }

    /** Draws the source with the filter; throws when no source bitmap was set. */
    fun getBitmap(): Bitmap {
        val source = sourceBitmap ?: throw IllegalStateException("No source bitmap to render")
        eglEnvironment.makeCurrent()
        val gpuFilter = filter?.createGpuFilter() ?: GPUImageFilter()
        val renderer = GPUImageRenderer(gpuFilter)
        // Read-back pixels come bottom row first, so the picture is drawn flipped vertically.
        renderer.setRotation(Rotation.NORMAL, false, true)
        val gl = eglEnvironment.gl
        renderer.onSurfaceCreated(gl, eglEnvironment.eglConfig)
        renderer.onSurfaceChanged(gl, width, height)
        renderer.setImageBitmap(source, false)
        // The first frame runs the queued image upload; the second draws with it.
        renderer.onDrawFrame(gl)
        renderer.onDrawFrame(gl)
        val pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder())
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels)
        pixels.rewind()
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        result.copyPixelsFromBuffer(pixels)
        gpuFilter.destroy()
        renderer.deleteImage()
        return result
    }
}
