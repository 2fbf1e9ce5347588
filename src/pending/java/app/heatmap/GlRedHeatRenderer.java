/*
 * Renders a heat map with RJOpenGLES on a GLSurfaceView and can hand each rendered frame out as a
 * Bitmap. GLSurfaceView calls onSurfaceCreated first, which reads two raw text resources and sets
 * up the native renderer with the source Mat. onSurfaceChanged passes the size on, and each
 * onDrawFrame draws into frameMat. The frame is copied to a bitmap only when a listener is set and
 * frameReady is true.
 */
package app.heatmap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.fenvirex.rjopencvlibrary.RJOpenGLES;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kotlin.jvm.internal.Intrinsics;
import app.globals.StringResolver;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class GlRedHeatRenderer implements GLSurfaceView.Renderer {
    public final Context context;
    /**
     * Controls frame delivery only; drawing happens on every frame whatever its value.
     */
    public boolean frameReady;
    public BitmapFrameCallback frameListener = null;
    public final Mat frameMat = new Mat();
    /**
     * May be null for onDrawFrame, which then skips the frame, but onSurfaceCreated requires it to
     * be non-null.
     */
    public final Mat sourceMat;

    public GlRedHeatRenderer(Activity activity, Mat mat) {
        // reading a static field makes sure RJOpenGLES is initialized
        int glesState = RJOpenGLES.state;
        this.context = activity;
        this.sourceMat = mat;
        Imgproc.b(mat, mat, 0);
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onDrawFrame(GL10 gl10) {
        Intrinsics.checkNotNullParameter(gl10, "gl");
        Mat mat = this.sourceMat;
        if (mat != null && !mat.g()) {
            // The native side draws into frameMat through its native handle, so frameMat is reused
            // across frames.
            RJOpenGLES.es_local_adjust_draw(this.frameMat.nativeObj);
            BitmapFrameCallback bitmapFrameCallback = this.frameListener;
            // Each condition returns after drawing, so no bitmap is made without a listener or
            // before frameReady is set.
            if (this.frameMat.g() || bitmapFrameCallback == null || !this.frameReady) {
                return;
            }
            // A new ARGB_8888 bitmap sized from frameMat is allocated for every delivered frame;
            // matToBitmap needs a bitmap of the same size as the Mat.
            Bitmap createBitmap = Bitmap.createBitmap(this.frameMat.d(), this.frameMat.k(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(this.frameMat, createBitmap);
            // The listener is called on the GLSurfaceView render thread, not the UI thread.
            bitmapFrameCallback.onFrame(createBitmap);
        }
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onSurfaceChanged(GL10 gl10, int width, int height) {
        Intrinsics.checkNotNullParameter(gl10, "gl");
        RJOpenGLES.es_resize(width, height);
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onSurfaceCreated(GL10 gl10, EGLConfig config) {
        Intrinsics.checkNotNullParameter(gl10, "gl");
        Intrinsics.checkNotNullParameter(config, "config");
        Context context = this.context;
        // The two raw resources are read as text and passed, in this order, to the native setup
        // with the source Mat's handle.
        String shaderCode = StringResolver.readRawText(context.getResources(), 2131623964);
        String shaderCode2 = StringResolver.readRawText(context.getResources(), 2131623963);
        Mat mat = this.sourceMat;
        Intrinsics.checkNotNull(mat);
        RJOpenGLES.es_local_adjust_init(shaderCode, shaderCode2, mat.nativeObj);
    }
}
