/*
 * A FrameLayout that stacks a background ImageView, a filter layer and a sticker layer from one
 * inflated layout, shows a supplied bitmap scaled to fit, and renders the filter layer to a bitmap
 * or a saved file. setImageSize and setBounds must both be called before setImage's posted step
 * runs, because that step divides the view size by the stored image size and reads bounds. After
 * scaling, the filter and sticker layers are given the scaled bitmap's exact size, centred. The
 * sticker bounds from the config are scaled by the same factor as the image.
 */
package com.milaren.asp.diyimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.gallery.ImageSaver;
import app.layout.BeautifyConfig;
import app.layout.LocalBean;

import app.core.BitmapScaling;

import com.milaren.asp.R;
import com.milaren.asp.diyimage.sticker.StickerView;
import com.milaren.asp.diyimage.tag.views.TagImageView;

public class BLBeautifyImageView extends FrameLayout {


    public final Context context;

    public ImageView imBg;
    public StickerView stickerView;
    public TagImageView tagImageView;
    public BeautifyConfig bounds;

    public interface BeautifyClickListener {

    }

    /** Told the new value when a beautify slider of this view changes. */
    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }
    public BeautifyClickListener beautifyClickListener;
    public Bitmap gpuBitmap;

    /**
     * Inflating with attachToRoot true makes this view the parent of the found children. The tag
     * layer starts hidden, and the sticker layer gets its icons and is unlocked before its
     * operation listener is attached.
     */
    public BLBeautifyImageView(Context context, AttributeSet attrs) {
       super(context, attrs,0);
        this.context = context;

        View root = LayoutInflater.from(context).inflate(R.layout.layout_gpu_image_view, this, true);
        stickerView = root.findViewById(R.id.sticker_view);
        tagImageView = root.findViewById(R.id.tag_view);
        filterLayout = root.findViewById(R.id.layout_filter);
        imBg =root.findViewById(R.id.edit_bg);

        tagImageView.setVisibility(View.GONE);
        stickerView.initIcons();

        stickerView.setLocked(false);
        stickerView.setOnStickerOperationListener(new DiyImageStickerListener(this));
    }

    /**
     * Pixel size of the source image. setImage divides the view size by these values, so they must
     * be set to non-zero values first.
     */
    public int imageWidth = 0;
    public int imageHeight = 0;
    public FrameLayout filterLayout;

    /**
     * Besides storing the size here, copies it into the sticker view's realW and realH so both
     * hold the same image size.
     */
    public final void setImageSize(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        StickerView stickerView = getStickerView();
        stickerView.realW = imageWidth;
        stickerView.realH = imageHeight;
    }


    /**
     * Renders a layout into a new RGB_565 bitmap of the layout's current size. It re-lays the
     * layout at its existing bounds, paints the background if there is one (otherwise fills with
     * colour 0, which shows as black because RGB_565 has no alpha), then draws the layout over it.
     * A layout with zero width or height makes Bitmap.createBitmap throw.
     */
    public static Bitmap drawToBitmap(FrameLayout frameLayout) {
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        frameLayout.layout(frameLayout.getLeft(), frameLayout.getTop(), frameLayout.getRight(), frameLayout.getBottom());

        Drawable background = frameLayout.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(0);
        }
        frameLayout.draw(canvas);
        return bitmap;
    }

    /**
     * Returns null instead of throwing when rendering fails, for example before the filter layer
     * has been laid out.
     */
    public Bitmap getFilterBitMap(){
        try {
            return drawToBitmap(filterLayout);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Renders the layer, saves it through ImageSaver and recycles the bitmap. It returns "" both
     * for a null saved path and for any exception, so callers should test for an empty string
     * rather than null.
     */
    public String getFilterImage() {
        try {
            Bitmap bitmap = drawToBitmap(filterLayout);
            String savedPath = ImageSaver.saveBitmap(context, bitmap);
            bitmap.recycle();
            return savedPath == null ? "" : savedPath;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Before the posted fit step runs, this is the bitmap passed to setImage; after it runs, it is
     * the scaled result.
     */
    public Bitmap getGPUBitmap() {
        return gpuBitmap;
    }

    public ImageView getImBg() {
        return imBg;
    }


    public StickerView getStickerView() {
        return stickerView;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }


    public void setBounds(BeautifyConfig bounds) {
        this.bounds = bounds;
    }

    /**
     * The bitmap is stored at once, but the fitting is posted so the view's width and height are
     * read later on the UI thread rather than during this call.
     */
    public void setImage(Bitmap bitmap) {
        gpuBitmap = bitmap;
        post(() -> {
            float width = BLBeautifyImageView.this.getWidth();
            float height = BLBeautifyImageView.this.getHeight();
            // Example: a 1080×1920 view and a 2000×3000 image give x = 0.54 and y = 0.64. Since x
            // is smaller, the else branch scales to 1080×1620 and sets y to 0.54, so y always ends
            // up holding the factor that was used.
            float x = width / (float) imageWidth;
            float y = height / (float) imageHeight;
            // Fit the bitmap into the view using the smaller of the two scale factors
            if (y <= x) {
                gpuBitmap = BitmapScaling.scaleBitmap(gpuBitmap, (float) imageWidth * y, height);
            } else {
                gpuBitmap = BitmapScaling.scaleBitmap(gpuBitmap, width, (float) imageHeight * x);
                y = x;
            }
            // Only minX is tested for emptiness. All four bounds are strings in image pixels, each
            // parsed with Float.parseFloat and multiplied by the chosen factor; e.g. a maxX of
            // "1000" at factor 0.54 becomes 540.
            if (!TextUtils.isEmpty(bounds.getMinX())) {
                String minX = bounds.getMinX();
                String minY = bounds.getMinY();
                String maxX = bounds.getMaxX();
                String maxY = bounds.getMaxY();

                LocalBean localBean = new LocalBean(Float.parseFloat(minX) * y, Float.parseFloat(minY) * y, Float.parseFloat(maxX) * y, Float.parseFloat(maxY) * y);
                getStickerView().setLocalBean(localBean);
            }
            imBg.setImageBitmap(gpuBitmap);

            // The filter and sticker layers share one LayoutParams sized to the scaled bitmap with
            // centre gravity, so both match the bitmap's size and sit centred in this view.
            int bitmapWidth = gpuBitmap.getWidth();
            int bitmapHeight = gpuBitmap.getHeight();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
            layoutParams.gravity = Gravity.CENTER;
            filterLayout.setLayoutParams(layoutParams);

            stickerView.setLayoutParams(layoutParams);
        });
    }

    public void setOnBeautifyClickListener(BeautifyClickListener listener) {
        this.beautifyClickListener = listener;
    }
}
