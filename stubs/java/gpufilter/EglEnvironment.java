package gpufilter;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the offscreen OpenGL ES 2 context (an EGL pbuffer of width by height pixels): the
 * JVM has no EGL display (see the EGLContext stand-in), so nothing is created. The display, context
 * and surface are EGL10's "none" values, the config a plain one and gl null; an owner's teardown
 * (unbind, destroy, terminate) goes to EGLContext.getEGL() and finds nothing to release.
 */
public class EglEnvironment {
    private final int width;
    private final int height;
    private final EGL10 egl = (EGL10) EGLContext.getEGL();
    private final EGLDisplay eglDisplay = EGL10.EGL_NO_DISPLAY;
    private final EGLConfig eglConfig = new EGLConfig() {
    };
    private final EGLContext eglContext = EGL10.EGL_NO_CONTEXT;
    private final EGLSurface eglSurface = EGL10.EGL_NO_SURFACE;
    private final GL10 gl = null;

    public EglEnvironment(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public EGL10 getEgl() {
        return egl;
    }

    public EGLDisplay getEglDisplay() {
        return eglDisplay;
    }

    public EGLConfig getEglConfig() {
        return eglConfig;
    }

    public EGLContext getEglContext() {
        return eglContext;
    }

    public EGLSurface getEglSurface() {
        return eglSurface;
    }

    public GL10 getGl() {
        return gl;
    }

    /** Binds nothing: there is no context to make current. */
    public void makeCurrent() {
    }
}
