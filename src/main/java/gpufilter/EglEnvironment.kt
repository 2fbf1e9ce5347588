package gpufilter

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import javax.microedition.khronos.opengles.GL10

/**
 * An OpenGL ES 2 context drawing into an offscreen pbuffer surface of width by height pixels,
 * created and made current on the calling thread. Its owner tears it down (unbind, destroy the
 * surface and the context, terminate the display).
 */
class EglEnvironment(val width: Int, val height: Int) {
    val egl: EGL10 = EGLContext.getEGL() as EGL10
    val eglDisplay: EGLDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
    val eglConfig: EGLConfig
    val eglContext: EGLContext
    val eglSurface: EGLSurface
    val gl: GL10

    init {
        egl.eglInitialize(eglDisplay, IntArray(2))
        val configAttributes = intArrayOf(
            EGL10.EGL_RED_SIZE, 8,
            EGL10.EGL_GREEN_SIZE, 8,
            EGL10.EGL_BLUE_SIZE, 8,
            EGL10.EGL_ALPHA_SIZE, 8,
            EGL10.EGL_DEPTH_SIZE, 0,
            EGL10.EGL_STENCIL_SIZE, 0,
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
            EGL10.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        egl.eglChooseConfig(eglDisplay, configAttributes, configs, 1, count)
        eglConfig = configs[0] ?: throw IllegalStateException("No EGL config for an ES 2 pbuffer")
        eglContext = egl.eglCreateContext(
            eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT,
            intArrayOf(EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
        )
        eglSurface = egl.eglCreatePbufferSurface(
            eglDisplay, eglConfig,
            intArrayOf(EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE)
        )
        makeCurrent()
        gl = eglContext.gl as GL10
    }

    /** Binds this context and surface to the calling thread. */
    fun makeCurrent() {
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
    }

    private companion object {
        const val EGL_OPENGL_ES2_BIT = 4
        const val EGL_CONTEXT_CLIENT_VERSION = 0x3098
    }
}
