/*
 * A sticker backed by a drawable that it paints through its own matrix, plus an inflated view
 * whose image view shows the same picture. When imageUrl is set, draw starts a one-time load, and
 * the result replaces the drawable, bitmap and bounds for later draws. The size comes from
 * customWidth and customHeight when they are non-zero, and from the drawable otherwise. The crop
 * defaults to the whole image.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.image.ImageLoader;

import com.milaren.asp.R;
import com.milaren.asp.bean.RatioRect;
import com.milaren.asp.diyimage.sticker.ShareDrawableView;

public class ImageSticker extends Sticker {
    public final ShareDrawableView view;
    public final Context context;
    public Drawable dwDrawable;
    public Bitmap bitmap;
    public String imageUrl;
    public String loadedUrl;
    public RatioRect crop;
    public Rect bounds;
    /**
     * When false, draw still applies the matrix and bounds but paints nothing on the canvas.
     */
    public boolean drawEnabled = false;
    /**
     * Zero means the drawable's intrinsic size is used for that side.
     */
    public int customWidth = 0, customHeight = 0;
    public float scaleX, scaleY;

    public ImageSticker(Context context, Drawable dwBitmap, boolean drawEnabled, String imageUrl) {
        this.context = context;
        this.drawEnabled = drawEnabled;
        this.dwDrawable = dwBitmap;
        this.matrix = new Matrix();
        this.imageUrl = imageUrl;
        final View stickerView = LayoutInflater.from(context).inflate(R.layout.item_main_sticker, null, true);
        this.view = stickerView.findViewById(R.id.shareView);
        if (dwBitmap != null) {
            // A drawable passed here must be a BitmapDrawable, or the cast throws
            // ClassCastException.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) dwBitmap;
            //坐标系与view一致，按默认概念来
            //0为绘制起点坐标的y值
            this.bounds = new Rect(0, 0, getWidth(), getHeight());
            view.getImageView().setImageDrawable(bitmapDrawable);
        }
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final void draw(Canvas canvas) {
        //根据已经触发的matrix重新对位图进行后处理的变换
        canvas.save();
        // The save and restore around this concat keep the sticker's matrix from affecting
        // anything drawn on the canvas afterwards.
        canvas.concat(this.matrix);
        if (this.dwDrawable != null) {
            //因为对位图的改变完全由matrix控制，所以在变换前设置原始边界
            this.dwDrawable.setBounds(bounds);
        }
        if (this.drawEnabled) {
            this.dwDrawable.draw(canvas);
        }
        canvas.restore();
        // 加载图片
        if ((imageUrl != null && !TextUtils.isEmpty(imageUrl) ? 0 : 1) == 0 && !imageUrl.equals(loadedUrl)) {
            loadedUrl = imageUrl;
            ImageLoader.loadBitmap(context,
                    imageUrl,
                    -1,
                    -1,
                    new ImageLoader.LoadCallback() {
                        @Override
                        public final void onBitmapLoaded(Bitmap bitmap) {
                            // The result takes effect only on a later draw call, because nothing
                            // here requests a redraw.
                            ImageSticker.this.bitmap = bitmap;
                            BitmapDrawable loaded = new BitmapDrawable(context.getResources(), ImageSticker.this.bitmap);
                            ImageSticker.this.dwDrawable = loaded;
                            // Bounds are rebuilt after the drawable is swapped, because getWidth
                            // and getHeight now read the loaded image unless a custom size is set.
                            ImageSticker.this.bounds = new Rect(0, 0, getWidth(), getHeight());
                        }

                        @Override
                        public final void onLoadFailed() {
                        }
                    });
        }
    }

    @Override
    public final int getWidth() {
        // For example, a customWidth of 0 with a 120-pixel drawable gives 120, while a customWidth
        // of 80 gives 80.
        return this.customWidth == 0 ? this.dwDrawable.getIntrinsicWidth() : this.customWidth;
    }

    @Override
    public final int getHeight() {
        return this.customHeight == 0 ? this.dwDrawable.getIntrinsicHeight() : this.customHeight;
    }

    @Override
    public final void release() {
        // After release, dwDrawable is null, so getWidth and getHeight need a custom size to
        // return a value.
        if (this.dwDrawable != null) {
            this.dwDrawable = null;
        }
    }

    @Override
    public final int setZIndex(int index) {
        return this.zIndex = index;
    }

    @Override
    public final int getZIndex() {
        return this.zIndex;
    }

    public final RatioRect getCrop() {
        // A null crop yields a new full-image rect on each call, with left 0, top 0 and width and
        // height ratios of 1.
        return crop == null ? new RatioRect(0, 0, 1, 1) : crop;
    }
}
