package gpufilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in for the offscreen GPU renderer (GPUImage drawing into an EGL pbuffer and read back):
 * the JVM has no OpenGL ES, so getBitmap builds the filter's GPUImage filter from its current
 * settings, as the renderer does, and hands back the source's pixels drawn at width by height,
 * without the filter's colour change. Without a source bitmap it throws, as the renderer does.
 */
public class OffscreenBitmapRenderer {
    private final int width;
    private final int height;
    private final EglEnvironment eglEnvironment;
    private Bitmap sourceBitmap;
    private ImageFilter filter;

    public OffscreenBitmapRenderer(int width, int height) {
        this.width = width;
        this.height = height;
        this.eglEnvironment = new EglEnvironment(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public EglEnvironment getEglEnvironment() {
        return eglEnvironment;
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmap() {
        Bitmap source = sourceBitmap;
        if (source == null) throw new IllegalStateException("No source bitmap to render");
        eglEnvironment.makeCurrent();
        GPUImageFilter gpuFilter = filter != null ? filter.createGpuFilter() : new GPUImageFilter();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
