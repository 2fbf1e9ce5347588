package com.isseiaoki.simplecropview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.Callback;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * STAND-IN for com.isseiaoki.simplecropview.CropImageView (SimpleCropView is not served by the
 * registry). A small working crop view with the members this project calls: it shows the image
 * fitted and rotated by `angle`, with a crop frame the user moves and resizes by its corners (kept
 * to the crop mode's ratio), a dimmed outside, guides and handles; it loads from a uri and crops
 * off the UI thread. Fields the project's crop helpers (app.crop2) read are public.
 */
public class CropImageView extends ImageView {

    /** Frame shapes; ID is the library's mode id (saved by callers). */
    public enum CropMode {
        FIT_IMAGE(0), RATIO_4_3(1), SQUARE(3), RATIO_16_9(4), RATIO_9_16(5), FREE(6), CUSTOM(7), CIRCLE_SQUARE(9);

        private final int ID;

        CropMode(int id) {
            this.ID = id;
        }

        public int getId() {
            return ID;
        }
    }

    /** Rotation steps in degrees, negative = counter-clockwise. */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90);

        private final int VALUE;

        RotateDegrees(int value) {
            this.VALUE = value;
        }

        public int getValue() {
            return VALUE;
        }
    }

    private static final int HANDLE_NONE = 0;
    private static final int HANDLE_MOVE = 1;
    private static final int HANDLE_LT = 2;
    private static final int HANDLE_RT = 3;
    private static final int HANDLE_LB = 4;
    private static final int HANDLE_RB = 5;
    private static final float MIN_FRAME = 50f;
    private static final int MAX_DECODE_SIZE = 2048;
    private static final int ROTATE_DURATION = 150;

    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    public final AtomicBoolean isCropping = new AtomicBoolean(false);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The image being cropped; null until an image is set or loaded. */
    public Uri sourceUri;
    /** Frame to restore after the next load, in image px (rotated image), or null. */
    public RectF initialFrameRect;
    /** Current rotation of the image in degrees. */
    public float angle;
    /** Rotation a newly loaded image starts at. */
    public float initialAngle;
    /** Image-to-view scale. */
    public float scale = 1f;
    public int viewWidth;
    public int viewHeight;
    public boolean animating;
    /** Redraw the view after a crop is delivered. */
    public boolean redrawAfterCrop = true;
    /** Width and height the cropped image is scaled to; 0 keeps the cropped size. */
    public int outputWidth;
    public int outputHeight;

    protected CropMode cropMode = CropMode.SQUARE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private float initialFrameScale = 1f;
    private final Matrix matrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final RectF frameRect = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleSize;
    private int touchHandle = HANDLE_NONE;
    private float lastX;
    private float lastY;
    private boolean initialized;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleSize = 14f * density;
        setScaleType(ScaleType.MATRIX);
        overlayPaint.setColor(0xBB000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(Color.WHITE);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(density / 2f);
        guidePaint.setColor(0xAAFFFFFF);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(Color.WHITE);
    }

    // ---- settings ----

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
        this.outputHeight = 0;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
        this.outputWidth = 0;
    }

    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
        resetFrame();
    }

    /** Fixed frame ratio x:y (switches to CUSTOM). */
    public void setCustomRatio(int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return;
        }
        this.customRatioX = ratioX;
        this.customRatioY = ratioY;
        this.cropMode = CropMode.CUSTOM;
        resetFrame();
    }

    /** Size of the first frame relative to the largest that fits (0.01..1; outside it, 1). */
    public void setInitialFrameScale(float frameScale) {
        this.initialFrameScale = frameScale < 0.01f || frameScale > 1f ? 1f : frameScale;
        resetFrame();
    }

    public void setHandleColor(int color) {
        handlePaint.setColor(color);
        invalidate();
    }

    public void setGuideColor(int color) {
        guidePaint.setColor(color);
        invalidate();
    }

    public void setFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        angle = initialAngle;
        setImageDrawableInternal(bm == null ? null : new BitmapDrawable(getResources(), bm));
    }

    /** Shows the drawable, fitted, and lays the frame out anew. */
    protected void setImageDrawableInternal(Drawable drawable) {
        super.setImageDrawable(drawable);
        initialized = false;
        if (viewWidth > 0 && viewHeight > 0) {
            setupLayout(viewWidth, viewHeight);
        }
    }

    public Bitmap getImageBitmap() {
        Drawable d = getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    // ---- layout ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w - getPaddingLeft() - getPaddingRight();
        viewHeight = h - getPaddingTop() - getPaddingBottom();
        if (viewWidth > 0 && viewHeight > 0) {
            setupLayout(viewWidth, viewHeight);
        }
    }

    /** Fits the image (at its angle) into the view and places the frame. */
    public void setupLayout(int viewW, int viewH) {
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null || viewW == 0 || viewH == 0) {
            return;
        }
        float w = rotatedWidth(bitmap, angle);
        float h = rotatedHeight(bitmap, angle);
        scale = Math.min(viewW / w, viewH / h);
        updateMatrix();
        if (initialFrameRect != null) {
            frameRect.set(initialFrameRect.left * scale + imageRect.left, initialFrameRect.top * scale + imageRect.top,
                    initialFrameRect.right * scale + imageRect.left, initialFrameRect.bottom * scale + imageRect.top);
            frameRect.intersect(imageRect);
        } else {
            placeFrame();
        }
        initialized = true;
        invalidate();
    }

    /** Rebuilds the image matrix from angle and scale, centred in the view. */
    public void updateMatrix() {
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null) {
            return;
        }
        matrix.reset();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(angle);
        matrix.postScale(scale, scale);
        matrix.postTranslate(getPaddingLeft() + viewWidth / 2f, getPaddingTop() + viewHeight / 2f);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(imageRect);
    }

    private void resetFrame() {
        if (initialized) {
            placeFrame();
            invalidate();
        }
    }

    private void placeFrame() {
        float ratio = frameRatio();
        float w = imageRect.width();
        float h = imageRect.height();
        if (ratio > 0f) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        w *= initialFrameScale;
        h *= initialFrameScale;
        float cx = imageRect.centerX();
        float cy = imageRect.centerY();
        frameRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
    }

    /** width/height the frame keeps, or 0 when it is free. */
    private float frameRatio() {
        switch (cropMode) {
            case FIT_IMAGE:
                return imageRect.height() == 0 ? 0f : imageRect.width() / imageRect.height();
            case RATIO_4_3:
                return 4f / 3f;
            case RATIO_16_9:
                return 16f / 9f;
            case RATIO_9_16:
                return 9f / 16f;
            case SQUARE:
            case CIRCLE_SQUARE:
                return 1f;
            case CUSTOM:
                return (float) customRatioX / customRatioY;
            default:
                return 0f;
        }
    }

    private static float rotatedWidth(Bitmap b, float angle) {
        return Math.abs(angle % 180f) == 90f ? b.getHeight() : b.getWidth();
    }

    private static float rotatedHeight(Bitmap b, float angle) {
        return Math.abs(angle % 180f) == 90f ? b.getWidth() : b.getHeight();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null || !initialized) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageRect, Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE_SQUARE) {
            outside.addOval(frameRect, Path.Direction.CCW);
        } else {
            outside.addRect(frameRect, Path.Direction.CCW);
        }
        canvas.drawPath(outside, overlayPaint);
        canvas.drawRect(frameRect, framePaint);
        if (touchHandle != HANDLE_NONE) {
            float thirdW = frameRect.width() / 3f;
            float thirdH = frameRect.height() / 3f;
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(frameRect.left + thirdW * i, frameRect.top, frameRect.left + thirdW * i, frameRect.bottom, guidePaint);
                canvas.drawLine(frameRect.left, frameRect.top + thirdH * i, frameRect.right, frameRect.top + thirdH * i, guidePaint);
            }
        }
        float r = handleSize / 2f;
        canvas.drawCircle(frameRect.left, frameRect.top, r, handlePaint);
        canvas.drawCircle(frameRect.right, frameRect.top, r, handlePaint);
        canvas.drawCircle(frameRect.left, frameRect.bottom, r, handlePaint);
        canvas.drawCircle(frameRect.right, frameRect.bottom, r, handlePaint);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!initialized || animating || isLoading.get() || isCropping.get()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchHandle = findHandle(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return touchHandle != HANDLE_NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchHandle == HANDLE_MOVE) {
                    moveFrame(x - lastX, y - lastY);
                } else if (touchHandle != HANDLE_NONE) {
                    resizeFrame(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchHandle = HANDLE_NONE;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private int findHandle(float x, float y) {
        float reach = handleSize * 1.5f;
        if (near(x, y, frameRect.left, frameRect.top, reach)) return HANDLE_LT;
        if (near(x, y, frameRect.right, frameRect.top, reach)) return HANDLE_RT;
        if (near(x, y, frameRect.left, frameRect.bottom, reach)) return HANDLE_LB;
        if (near(x, y, frameRect.right, frameRect.bottom, reach)) return HANDLE_RB;
        if (frameRect.contains(x, y)) return HANDLE_MOVE;
        return HANDLE_NONE;
    }

    private static boolean near(float x, float y, float px, float py, float reach) {
        return Math.abs(x - px) <= reach && Math.abs(y - py) <= reach;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(imageRect.left - frameRect.left, Math.min(imageRect.right - frameRect.right, dx));
        dy = Math.max(imageRect.top - frameRect.top, Math.min(imageRect.bottom - frameRect.bottom, dy));
        frameRect.offset(dx, dy);
    }

    /** Drags the touched corner to (x, y), the opposite corner fixed, keeping the mode's ratio. */
    private void resizeFrame(float x, float y) {
        boolean left = touchHandle == HANDLE_LT || touchHandle == HANDLE_LB;
        boolean top = touchHandle == HANDLE_LT || touchHandle == HANDLE_RT;
        float anchorX = left ? frameRect.right : frameRect.left;
        float anchorY = top ? frameRect.bottom : frameRect.top;
        float limitX = left ? imageRect.left : imageRect.right;
        float limitY = top ? imageRect.top : imageRect.bottom;
        float w = Math.max(MIN_FRAME, Math.min(Math.abs(limitX - anchorX), Math.abs(x - anchorX)));
        float h = Math.max(MIN_FRAME, Math.min(Math.abs(limitY - anchorY), Math.abs(y - anchorY)));
        float ratio = frameRatio();
        if (ratio > 0f) {
            float maxW = Math.abs(limitX - anchorX);
            float maxH = Math.abs(limitY - anchorY);
            if (w / h > ratio) {
                h = w / ratio;
            } else {
                w = h * ratio;
            }
            if (w > maxW) {
                w = maxW;
                h = w / ratio;
            }
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        frameRect.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY,
                left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }

    // ---- rotation ----

    /** Rotates the image by the step, animated, and fits it anew. */
    public void rotateImage(RotateDegrees degrees) {
        final Bitmap bitmap = getImageBitmap();
        if (bitmap == null || animating) {
            return;
        }
        final float startAngle = angle;
        final float targetAngle = angle + degrees.getValue();
        final float startScale = scale;
        final float targetScale = Math.min(viewWidth / rotatedWidth(bitmap, targetAngle),
                viewHeight / rotatedHeight(bitmap, targetAngle));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ROTATE_DURATION);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            angle = startAngle + (targetAngle - startAngle) * f;
            scale = startScale + (targetScale - startScale) * f;
            updateMatrix();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                angle = targetAngle % 360f;
                scale = targetScale;
                initialFrameRect = null;
                setupLayout(viewWidth, viewHeight);
                animating = false;
            }
        });
        animator.start();
    }

    // ---- crop rect and cropping ----

    /** The frame in the (rotated) image's pixels, or null before an image is laid out. */
    public RectF getActualCropRect() {
        if (!initialized || scale == 0f) {
            return null;
        }
        RectF r = new RectF((frameRect.left - imageRect.left) / scale, (frameRect.top - imageRect.top) / scale,
                (frameRect.right - imageRect.left) / scale, (frameRect.bottom - imageRect.top) / scale);
        Bitmap bitmap = getImageBitmap();
        if (bitmap != null) {
            r.intersect(0, 0, rotatedWidth(bitmap, angle), rotatedHeight(bitmap, angle));
        }
        return r;
    }

    /** The framed part of the shown image (circle-masked in CIRCLE_SQUARE mode), or null. */
    public Bitmap getCroppedBitmap() {
        return cropFrom(getImageBitmap(), 1f);
    }

    private Bitmap cropFrom(Bitmap source, float sourceScale) {
        RectF rect = getActualCropRect();
        if (source == null || rect == null) {
            return null;
        }
        Bitmap rotated = source;
        if (angle % 360f != 0f) {
            Matrix m = new Matrix();
            m.postRotate(angle);
            rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
        }
        int x = Math.max(0, Math.round(rect.left * sourceScale));
        int y = Math.max(0, Math.round(rect.top * sourceScale));
        int w = Math.max(1, Math.min(rotated.getWidth() - x, Math.round(rect.width() * sourceScale)));
        int h = Math.max(1, Math.min(rotated.getHeight() - y, Math.round(rect.height() * sourceScale)));
        Bitmap cropped = Bitmap.createBitmap(rotated, x, y, w, h);
        if (cropMode == CropMode.CIRCLE_SQUARE) {
            Bitmap circle = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(circle);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            c.drawOval(new RectF(0, 0, w, h), p);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            c.drawBitmap(cropped, 0, 0, p);
            cropped = circle;
        }
        return cropped;
    }

    /**
     * Crops the source image at full decoded size when there is a source uri, else the shown
     * bitmap. Runs on any thread.
     */
    protected Bitmap cropImage() throws Exception {
        Bitmap shown = getImageBitmap();
        if (sourceUri == null || shown == null) {
            return getCroppedBitmap();
        }
        Bitmap full = decodeBitmap(sourceUri, MAX_DECODE_SIZE * 2);
        if (full == null) {
            return getCroppedBitmap();
        }
        return cropFrom(full, (float) full.getWidth() / shown.getWidth());
    }

    /** Decodes the image at uri, sampled so its longer side stays under maxSize. */
    protected Bitmap decodeBitmap(Uri uri, int maxSize) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > maxSize) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }

    protected Bitmap decodeBitmap(Uri uri) throws Exception {
        return decodeBitmap(uri, MAX_DECODE_SIZE);
    }

    /** Shows a small preview of the image at uri while the full one decodes. */
    protected void applyThumbnail(Uri uri) throws Exception {
        final Bitmap thumb = decodeBitmap(uri, 256);
        if (thumb == null) {
            return;
        }
        mainHandler.post(() -> {
            angle = initialAngle;
            setImageDrawableInternal(new BitmapDrawable(getResources(), thumb));
        });
    }

    /** Delivers the error to the callback on the main thread. */
    protected void postErrorOnMainThread(final Callback callback, final Throwable e) {
        if (callback == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onError(e);
        } else {
            mainHandler.post(() -> callback.onError(e));
        }
    }

    /**
     * Loads the image at sourceUri off the UI thread (a thumbnail first when useThumbnail), then
     * restores initialFrameRect (image px) if given and reports to the callback.
     */
    public void loadAsync(final Uri sourceUri, final boolean useThumbnail, final RectF initialFrameRect,
                          final LoadCallback callback) {
        executor.submit(() -> {
            try {
                isLoading.set(true);
                this.sourceUri = sourceUri;
                this.initialFrameRect = initialFrameRect;
                if (useThumbnail) {
                    applyThumbnail(sourceUri);
                }
                final Bitmap bitmap = decodeBitmap(sourceUri);
                mainHandler.post(() -> {
                    angle = initialAngle;
                    setImageDrawableInternal(new BitmapDrawable(getResources(), bitmap));
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            } catch (Exception e) {
                postErrorOnMainThread(callback, e);
            } finally {
                isLoading.set(false);
            }
        });
    }

    /** Crops off the UI thread (from sourceUri when given) and reports the bitmap on the main thread. */
    public void cropAsync(final Uri sourceUri, final CropCallback callback) {
        executor.submit(() -> {
            try {
                isCropping.set(true);
                if (sourceUri != null) {
                    this.sourceUri = sourceUri;
                }
                final Bitmap cropped = cropImage();
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onSuccess(cropped);
                    }
                    if (redrawAfterCrop) {
                        invalidate();
                    }
                });
            } catch (Exception e) {
                postErrorOnMainThread(callback, e);
            } finally {
                isCropping.set(false);
            }
        });
    }

    public CropRequest crop(Uri sourceUri) {
        return new CropRequest(this, sourceUri);
    }
}
