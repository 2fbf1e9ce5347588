package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for Android's EGL context class (javax.microedition.khronos.egl.EGLContext), whose
 * getEGL() hands out the native EGL, a library the JVM doesn't have. Here getEGL() is an EGL without
 * a display: it creates nothing, every call fails (false, or EGL10's "none" values), and
 * eglGetError reports EGL_BAD_DISPLAY.
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = new NoDisplayEgl();

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();

    private static final class NoDisplayEgl implements EGL10 {
        public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
            if (count != null && count.length > 0) count[0] = 0;
            return false;
        }
        public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) { return false; }
        public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs) { return EGL_NO_CONTEXT; }
        public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs) { return EGL_NO_SURFACE; }
        public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attribs) { return EGL_NO_SURFACE; }
        public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs) { return EGL_NO_SURFACE; }
        public boolean eglDestroyContext(EGLDisplay display, EGLContext context) { return false; }
        public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) { return false; }
        public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) { return false; }
        public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
            if (count != null && count.length > 0) count[0] = 0;
            return false;
        }
        public EGLContext eglGetCurrentContext() { return EGL_NO_CONTEXT; }
        public EGLDisplay eglGetCurrentDisplay() { return EGL_NO_DISPLAY; }
        public EGLSurface eglGetCurrentSurface(int readdraw) { return EGL_NO_SURFACE; }
        public EGLDisplay eglGetDisplay(Object nativeDisplay) { return EGL_NO_DISPLAY; }
        public int eglGetError() { return EGL_BAD_DISPLAY; }
        public boolean eglInitialize(EGLDisplay display, int[] version) { return false; }
        public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) { return false; }
        public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) { return false; }
        public String eglQueryString(EGLDisplay display, int name) { return null; }
        public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) { return false; }
        public boolean eglReleaseThread() { return false; }
        public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) { return false; }
        public boolean eglTerminate(EGLDisplay display) { return false; }
        public boolean eglWaitGL() { return false; }
        public boolean eglWaitNative(int engine, Object bindTarget) { return false; }
    }
}
