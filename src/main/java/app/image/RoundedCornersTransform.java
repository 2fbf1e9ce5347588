/*
 * A Glide bitmap transformation that center-crops the source to the requested size. It then
 * redraws the crop into an ARGB_8888 bitmap shaped as a rectangle with rounded corners of the
 * given radius.
 */
package app.image;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.security.MessageDigest;

/**
 * Glide扩展方式实现圆角处理
 */
public final class RoundedCornersTransform extends BitmapTransformation {

    public final float radius;

    public RoundedCornersTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // 1. 预处理
        Bitmap result = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);

        // 2. 获取/创建目标Bitmap
        Bitmap output = pool.get(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
        // Fallback when the pool supplies no bitmap; both paths produce a bitmap of the cropped
        // size.
        if (output == null) {
            output = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);

        // 3. 设置抗锯齿画笔
        Paint paint = new Paint();
        // Output and result have the same size, so the shader paints each cropped pixel at its own
        // coordinates and CLAMP matters only at the edges.
        paint.setShader(new BitmapShader(result, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        // 4. 圆角处理核心逻辑
        RectF rect = new RectF(0, 0, result.getWidth(), result.getHeight());
        // Using the same radius on both axes gives circular corners. For example, radius 16 on a
        // 200x100 crop rounds each corner with a 16-pixel arc.
        canvas.drawRoundRect(rect, radius, radius, paint);

        return output;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
