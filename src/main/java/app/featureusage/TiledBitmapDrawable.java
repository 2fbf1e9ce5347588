/*
 * Drawable that fills whatever canvas it is given with a bitmap repeated in both directions. A
 * BitmapShader in REPEAT mode sits on one Paint, and draw uses drawPaint. The tiles therefore
 * cover the canvas clip, not the drawable's bounds, and line up with the canvas origin.
 */
package app.featureusage;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class TiledBitmapDrawable extends Drawable {
    public final Paint paint;
    @Override
    public final int getOpacity() {
        // Reported as translucent because the bitmap, or an alpha set through setAlpha, may leave
        // pixels see-through.
        return PixelFormat.TRANSLUCENT;
    }
    
    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }
    
    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
    
    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawPaint(paint);
    }
    
    public TiledBitmapDrawable(Bitmap bitmap) {
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        this.paint = paint;
    }
}
