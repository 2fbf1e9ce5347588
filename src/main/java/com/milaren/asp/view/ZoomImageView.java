package com.milaren.asp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Image view that shows a bitmap through its own matrix: pinch zooms and drag pans it (unless
 * scaling is disabled), and in the drawing modes a finger stroke (mapped to image pixels) erases,
 * paints or draws a lasso on the image. Strokes stay as undoable layers until commit() merges them
 * into sourceBitmap; setCompared(true) shows the untouched original. Pan/zoom and undo state are
 * reported to the PaintListener, and a second ZoomImageView set with setOtherView follows the matrix.
 */
public class ZoomImageView extends ImageView {

    /** What a one-finger stroke does. */
    public enum DrawType { NONE, ERASER, EDIT, PAINTING_LASSO, STAMP_CLONE, STAMP_SELECT }

    /** Receives undo/redo availability, pan offsets and every matrix change. */
    /** View event: the touch on the view was lifted. */
    public static final int VIM_UP = 1;
    /** View event: the image has been fitted into the laid-out view. */
    public static final int VIM_ATTACHED = 2;

    /** Receives the view events VIM_UP and VIM_ATTACHED. */
    public interface OnViewEventListener {
        void onEvent(int event);
    }

    public interface PaintListener {
        void onStepChanged(boolean canStepBack, boolean canStepForward);

        void onPositionChanged(float dx, float dy);

        void onMatrixChanged(Matrix matrix);
    }

    /** One closed lasso outline in image pixels and the paint it is filled with. */
    public static class LassoPath {
        public final Path path;
        public final Paint paint;

        /** A hidden outline leaves no mark in the lasso's mask. */
        public boolean visible = true;

        public LassoPath(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }

        public Path getPath() {
            return path;
        }

        public boolean isVisible() {
            return visible;
        }
    }

    /** One stroke: its path in image pixels and paint. */
    private static final class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    private Bitmap originBitmap;
    /** The image with all committed edits. */
    public Bitmap sourceBitmap;
    /** Strokes drawn since the last commit (undoable). */
    public final List<Object> layers = new ArrayList<>();
    private final List<Stroke> redoStrokes = new ArrayList<>();
    public final List<LassoPath> lassoList = new ArrayList<>();

    public List<LassoPath> getLassoList() {
        return lassoList;
    }
    private Path currentLasso;
    /** Which side of the lasso outlines an edit applies to. */
    private app.ui.menu.LassoPanel.LassoMode lassoSideType = app.ui.menu.LassoPanel.LassoMode.inside;
    private DrawType drawType = DrawType.NONE;
    private PaintListener paintListener;
    private OnViewEventListener eventListener;
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Matrix rationZoomMatrix = new Matrix();
    private float rationZoomScale = 1f;
    private Matrix bgTransparentMatrix;
    private int mImageWidth = -1;
    private int mImageHeight = -1;
    private float realImageWidth;
    private ZoomImageView otherView;
    private boolean disabledScale;
    private boolean compared;
    private String glassBgPaintParams = "";
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint checkerPaint = new Paint();
    private int minSize = 1;
    private int maxSize = 100;
    private int rangeColor = Color.WHITE;
    private final ScaleGestureDetector scaleDetector;
    private Path currentPath;
    /** Clone stamp: the point (image pixels) copied from, and the offset of the stroke being drawn to it. */
    private float[] stampSource;
    private float stampDx;
    private float stampDy;
    private float lastX;
    private float lastY;
    private boolean scaling;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(30f);
        checkerPaint.setColor(Color.LTGRAY);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (disabledScale) return false;
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                onMatrixUpdated();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        setBitmap(bm, drawType == DrawType.ERASER);
    }

    /** Shows bitmap fitted in the view; enableEraser starts in ERASER mode. */
    public void setBitmap(Bitmap bitmap, boolean enableEraser) {
        originBitmap = bitmap;
        sourceBitmap = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        layers.clear();
        redoStrokes.clear();
        lassoList.clear();
        if (enableEraser) drawType = DrawType.ERASER;
        if (bitmap != null) {
            mImageWidth = bitmap.getWidth();
            mImageHeight = bitmap.getHeight();
            if (getWidth() > 0) initMatrix(); else post(this::initMatrix);
        }
        notifySteps();
        invalidate();
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    /** The image with committed and pending edits, in image pixels. */
    public Bitmap getRealImage() {
        if (sourceBitmap == null) return null;
        Bitmap out = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawLayers(new Canvas(out));
        return out;
    }

    public DrawType getDrawType() {
        return drawType;
    }

    public void setDrawType(DrawType type) {
        drawType = type;
        invalidate();
    }

    public PaintListener getPaintListener() {
        return paintListener;
    }

    public void setPaintListener(PaintListener listener) {
        paintListener = listener;
    }

    public void setPaintListener(OnViewEventListener listener) {
        eventListener = listener;
    }

    public app.ui.menu.LassoPanel.LassoMode getLassoSideType() {
        return lassoSideType;
    }

    public void setLassoSideType(app.ui.menu.LassoPanel.LassoMode type) {
        lassoSideType = type;
    }

    /** Shape a lasso takes: free (normal) and polygon follow the finger; circle, square and triangle fill the stroke's bounds. */
    private app.ui.menu.LassoPanel.Shape lassoType = app.ui.menu.LassoPanel.Shape.normal;

    public void setLassoType(app.ui.menu.LassoPanel.Shape type) {
        lassoType = type;
    }

    /** The outline of the lasso drawn along path, in the current lasso shape. */
    private Path lassoShape(Path path) {
        android.graphics.RectF b = new android.graphics.RectF();
        path.computeBounds(b, true);
        Path shape = new Path();
        switch (lassoType) {
            case circle:
                shape.addOval(b, Path.Direction.CW);
                return shape;
            case square:
                shape.addRect(b, Path.Direction.CW);
                return shape;
            case triangle:
                shape.moveTo(b.centerX(), b.top);
                shape.lineTo(b.right, b.bottom);
                shape.lineTo(b.left, b.bottom);
                shape.close();
                return shape;
            default:
                path.close();
                return path;
        }
    }

    public void setMImageWidth(int width) {
        mImageWidth = width;
    }

    public void setMImageHeight(int height) {
        mImageHeight = height;
    }

    /** Fits the image (mImageWidth x mImageHeight) centred in the view. */
    public void initMatrix() {
        matrix.reset();
        if (mImageWidth > 0 && mImageHeight > 0 && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(getWidth() / (float) mImageWidth, getHeight() / (float) mImageHeight);
            matrix.postScale(scale, scale);
            matrix.postTranslate((getWidth() - mImageWidth * scale) / 2f, (getHeight() - mImageHeight * scale) / 2f);
            rationZoomScale = scale;
        }
        rationZoomMatrix.set(matrix);
        onMatrixUpdated();
        if (eventListener != null && sourceBitmap != null && getWidth() > 0 && getHeight() > 0) {
            eventListener.onEvent(VIM_ATTACHED);
        }
    }

    /** Starts from the given matrix instead of fitting. */
    public void initMatrix(Matrix start) {
        matrix.set(start);
        rationZoomMatrix.set(start);
        onMatrixUpdated();
    }

    /** The matrix the transparent-background checkerboard is drawn through. */
    public void setMBgTransparentMatrix(Matrix m) {
        bgTransparentMatrix = new Matrix(m);
        invalidate();
    }

    /** Fits the image again and then zooms it by ratio around the view's centre. */
    public void layoutRationZoomViews(float ratio) {
        initMatrix();
        matrix.postScale(ratio, ratio, getWidth() / 2f, getHeight() / 2f);
        rationZoomScale *= ratio;
        rationZoomMatrix.set(matrix);
        onMatrixUpdated();
    }

    public Matrix getRationZoomMatrix() {
        return new Matrix(rationZoomMatrix);
    }

    public float getRationZoomScale() {
        return rationZoomScale;
    }

    /** Screen pixels per image pixel now. */
    public float getCurrentScale() {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    public void setRealImageWidth(float width) {
        realImageWidth = width;
    }

    public void setOtherView(ZoomImageView other) {
        otherView = other;
    }

    public void setDisabledScale(boolean disabled) {
        disabledScale = disabled;
    }

    public void setCompared(boolean compared) {
        this.compared = compared;
        invalidate();
    }

    public void setGlassBgPaintParams(String params) {
        glassBgPaintParams = params == null ? "" : params;
        invalidate();
    }

    /** Brush colour, size (image pixels) and hardness (0 = soft edge). */
    public void setPaintStyle(int color, int size, float hardness) {
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(size);
        strokePaint.setMaskFilter(hardness >= 100f ? null
                : new android.graphics.BlurMaskFilter(Math.max(1f, size * (1f - Math.min(hardness, 100f) / 100f)), android.graphics.BlurMaskFilter.Blur.NORMAL));
    }

    /** The eraser size range and the colour of its size circle. */
    public void setRange(int color, int min, int max) {
        rangeColor = color;
        minSize = min;
        maxSize = max;
        strokePaint.setStrokeWidth(Math.max(min, Math.min(max, strokePaint.getStrokeWidth())));
    }

    public void undo() {
        if (layers.isEmpty()) return;
        redoStrokes.add((Stroke) layers.remove(layers.size() - 1));
        notifySteps();
        invalidate();
    }

    public void redo() {
        if (redoStrokes.isEmpty()) return;
        layers.add(redoStrokes.remove(redoStrokes.size() - 1));
        notifySteps();
        invalidate();
    }

    /** Merges the pending strokes into sourceBitmap. */
    public void commit() {
        if (sourceBitmap != null) drawLayers(new Canvas(sourceBitmap));
        layers.clear();
        redoStrokes.clear();
        notifySteps();
        invalidate();
    }

    /** Drops pending strokes and lassos. */
    public void clearPaths() {
        layers.clear();
        redoStrokes.clear();
        lassoList.clear();
        currentLasso = null;
        notifySteps();
        invalidate();
    }

    /** Back to the bitmap last set, without edits. */
    public void restoreOrigin() {
        if (originBitmap != null) sourceBitmap = originBitmap.copy(Bitmap.Config.ARGB_8888, true);
        clearPaths();
    }

    /** Back to the bitmap last set, fitted again. */
    public void reset() {
        restoreOrigin();
        initMatrix();
    }

    public void refresh() {
        notifySteps();
        invalidate();
    }

    /** Keeps the lasso being drawn as the selection. */
    public void confirmLasso() {
        if (currentLasso != null) {
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setStyle(Paint.Style.FILL);
            fill.setColor(strokePaint.getColor());
            lassoList.add(new LassoPath(currentLasso, fill));
            currentLasso = null;
        }
        invalidate();
    }

    public void cancelLasso() {
        currentLasso = null;
        lassoList.clear();
        invalidate();
    }

    private void drawLayers(Canvas canvas) {
        for (Object o : layers) {
            Stroke s = (Stroke) o;
            canvas.drawPath(s.path, s.paint);
        }
    }

    private void notifySteps() {
        if (paintListener != null) paintListener.onStepChanged(!layers.isEmpty(), !redoStrokes.isEmpty());
    }

    private void onMatrixUpdated() {
        matrix.invert(inverse);
        if (paintListener != null) paintListener.onMatrixChanged(new Matrix(matrix));
        if (otherView != null) {
            otherView.matrix.set(matrix);
            otherView.onMatrixUpdated();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bgTransparentMatrix != null && mImageWidth > 0 && mImageHeight > 0) {
            canvas.save();
            canvas.concat(bgTransparentMatrix);
            int cell = 20;
            for (int y = 0; y < mImageHeight; y += cell) {
                for (int x = (y / cell) % 2 * cell; x < mImageWidth; x += cell * 2) {
                    canvas.drawRect(x, y, Math.min(x + cell, mImageWidth), Math.min(y + cell, mImageHeight), checkerPaint);
                }
            }
            canvas.restore();
        }
        Bitmap shown = compared ? originBitmap : sourceBitmap;
        if (shown == null) {
            super.onDraw(canvas);
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        if (compared) {
            canvas.drawBitmap(shown, 0f, 0f, bitmapPaint);
        } else {
            int save = canvas.saveLayer(0f, 0f, shown.getWidth(), shown.getHeight(), null);
            canvas.drawBitmap(shown, 0f, 0f, bitmapPaint);
            drawLayers(canvas);
            canvas.restoreToCount(save);
            Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
            outline.setStyle(Paint.Style.STROKE);
            outline.setColor(rangeColor);
            outline.setStrokeWidth(2f / Math.max(getCurrentScale(), 0.01f));
            for (LassoPath l : lassoList) canvas.drawPath(l.path, outline);
            if (currentLasso != null) canvas.drawPath(currentLasso, outline);
            if (currentPath != null && drawType != DrawType.PAINTING_LASSO) canvas.drawPath(currentPath, strokePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1) {
            scaling = true;
            currentPath = null;
            return true;
        }
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        boolean drawing = drawType != DrawType.NONE && sourceBitmap != null;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scaling = false;
                if (drawType == DrawType.STAMP_SELECT) {
                    // A tap picks the point the clone strokes copy from.
                    stampSource = new float[]{p[0], p[1]};
                    drawType = DrawType.STAMP_CLONE;
                    invalidate();
                    return true;
                }
                if (drawing) {
                    currentPath = new Path();
                    currentPath.moveTo(p[0], p[1]);
                    if (drawType == DrawType.PAINTING_LASSO) currentLasso = currentPath;
                    if (drawType == DrawType.STAMP_CLONE && stampSource != null) {
                        stampDx = stampSource[0] - p[0];
                        stampDy = stampSource[1] - p[1];
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scaling) return true;
                if (drawing && currentPath != null) {
                    currentPath.lineTo(p[0], p[1]);
                    invalidate();
                } else if (!drawing && !disabledScale) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    matrix.postTranslate(dx, dy);
                    if (paintListener != null) paintListener.onPositionChanged(dx, dy);
                    onMatrixUpdated();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing && currentPath != null) {
                    if (drawType == DrawType.PAINTING_LASSO) {
                        currentLasso = lassoShape(currentPath);
                    } else {
                        Paint paint = new Paint(strokePaint);
                        if (drawType == DrawType.ERASER) paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        if (drawType == DrawType.STAMP_CLONE && stampSource != null) {
                            // The stroke paints the picture as it stands at the source, moved onto the stroke.
                            android.graphics.BitmapShader shader = new android.graphics.BitmapShader(
                                    sourceBitmap.copy(Bitmap.Config.ARGB_8888, false), android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP);
                            Matrix local = new Matrix();
                            local.setTranslate(-stampDx, -stampDy);
                            shader.setLocalMatrix(local);
                            paint.setShader(shader);
                            paint.setMaskFilter(null);
                        }
                        layers.add(new Stroke(currentPath, paint));
                        redoStrokes.clear();
                        notifySteps();
                    }
                }
                currentPath = null;
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP && eventListener != null) {
                    eventListener.onEvent(VIM_UP);
                }
                return true;
            default:
                return true;
        }
    }
}
