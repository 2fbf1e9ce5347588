package com.milaren.asp.ui.photo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.opencv.core.Mat;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay on an image where the user marks the area to erase (erase pen, watermark removal):
 * freehand strokes (model 1) or rectangles (model 2); model 0 leaves touches to the views below.
 * Strokes are kept in image pixels and drawn through imageMatrix, so they follow zoom and pan;
 * createMaskBitmap renders them as a white-on-black mask at any image size. drawList holds the
 * strokes, undoList the undone ones (redo).
 */
public class BrushView extends View {
    /** One stroke in image pixels: a freehand path, or a rectangle when rect is set. */
    public static class Line {
        public final Path path = new Path();
        public RectF rect;
        public float width;
    }

    /** Told when strokes are added, undone or cleared. */
    public interface OnChangeListener {
        void onChanged();
    }

    /** Told when a stroke is finished (finger up). */
    public interface Callback {
        void onUp();
    }

    public static final int MODEL_NONE = 0;
    public static final int MODEL_BRUSH = 1;
    public static final int MODEL_RECT = 2;

    public final List<Line> drawList = new ArrayList<>();
    public final List<Line> undoList = new ArrayList<>();
    public OnChangeListener changeListener;
    /** View matrix of the image the strokes belong to; identity when null. */
    public Matrix imageMatrix;
    public int imageWidth;
    public int imageHeight;
    /** Image zoom; the brush keeps its on-screen size by drawing brushSize / scale image px. */
    public float scale = 1f;
    /** When set, the zoom follows the image matrix's scale. */
    public boolean scaleWithImage = true;

    private int model = MODEL_BRUSH;
    private int brushSize = 30;
    private boolean showBrush;
    private PointF followPoint;
    private Callback onUpListener;
    private Line current;
    private float downX;
    private float downY;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix inverse = new Matrix();
    private final float[] point = new float[2];

    public BrushView(Context context) {
        this(context, null);
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setColor(0x80FF4D4F);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        rectPaint.setColor(0x80FF4D4F);
        rectPaint.setStyle(Paint.Style.FILL);
        cursorPaint.setColor(Color.WHITE);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(2f);
    }

    public int getModel() {
        return model;
    }

    /** 0 passes touches through, 1 draws freehand strokes, 2 draws rectangles. */
    public void setModel(int model) {
        this.model = model;
    }

    /** Rectangle mode on, or back to the freehand brush. */
    public void setDrawRectMode(boolean rect) {
        this.model = rect ? MODEL_RECT : MODEL_BRUSH;
    }

    /** Freehand brush on, or touches passed through. */
    public void setBrush(boolean on) {
        this.model = on ? MODEL_BRUSH : MODEL_NONE;
    }

    /** Brush diameter on screen, in px. */
    public void setBrushSize(int size) {
        this.brushSize = Math.max(1, size);
        invalidate();
    }

    /** Shows the brush circle at the finger while painting. */
    public void setShowBrush(boolean show) {
        this.showBrush = show;
        invalidate();
    }

    /** Where the brush circle is drawn (view px); null hides it. */
    public void setFollowPoint(PointF point) {
        this.followPoint = point;
    }

    public void setOnUpListener(Callback listener) {
        this.onUpListener = listener;
    }

    /** The image being marked: its size sets the image pixel space of the strokes. */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
        }
        invalidate();
    }

    /** The working image (OpenCV Mat): its size sets the image pixel space of the strokes. */
    public void setCacheImage(Mat mat) {
        if (mat != null && !mat.empty()) {
            imageWidth = mat.cols();
            imageHeight = mat.rows();
        }
    }

    /** The image's view matrix (a copy is kept by the caller). */
    public void setBgMatrix(Matrix matrix) {
        this.imageMatrix = matrix;
        invalidate();
    }

    /** Zoom of the image: the current scale times the fit scale of the zoom view. */
    public void setScale(float currentScale, float fitScale) {
        this.scale = currentScale * fitScale;
        invalidate();
    }

    /** Removes every stroke and the undone ones. */
    public void clear() {
        drawList.clear();
        undoList.clear();
        current = null;
        notifyChanged();
        invalidate();
    }

    /** Clears the strokes and hides the brush circle. */
    public void reset() {
        followPoint = null;
        clear();
    }

    /** The strokes as a mask of width x height: white where marked, black elsewhere. */
    public Bitmap createMaskBitmap(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        canvas.drawColor(Color.BLACK);
        Matrix toMask = new Matrix();
        if (imageWidth > 0 && imageHeight > 0) {
            toMask.setScale((float) width / imageWidth, (float) height / imageHeight);
        }
        canvas.concat(toMask);
        Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);
        white.setStrokeCap(Paint.Cap.ROUND);
        white.setStrokeJoin(Paint.Join.ROUND);
        for (Line line : drawList) {
            drawLine(canvas, line, white);
        }
        return mask;
    }

    private void notifyChanged() {
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    private void drawLine(Canvas canvas, Line line, Paint paint) {
        if (line.rect != null) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(line.rect, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.width);
            canvas.drawPath(line.path, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int save = canvas.save();
        if (imageMatrix != null) {
            canvas.concat(imageMatrix);
        }
        for (Line line : drawList) {
            drawLine(canvas, line, line.rect != null ? rectPaint : strokePaint);
        }
        if (current != null) {
            drawLine(canvas, current, current.rect != null ? rectPaint : strokePaint);
        }
        canvas.restoreToCount(save);
        if (showBrush && followPoint != null && model == MODEL_BRUSH) {
            canvas.drawCircle(followPoint.x, followPoint.y, brushSize / 2f, cursorPaint);
        }
    }

    /** Maps a view point into image pixels. */
    private float[] toImage(float x, float y) {
        point[0] = x;
        point[1] = y;
        if (imageMatrix != null && imageMatrix.invert(inverse)) {
            inverse.mapPoints(point);
        }
        return point;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (model == MODEL_NONE || event.getPointerCount() > 1) {
            if (current != null) {
                current = null;
                invalidate();
            }
            return false;
        }
        float[] p = toImage(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Line();
                current.width = brushSize / (scale == 0f ? 1f : scale);
                downX = p[0];
                downY = p[1];
                if (model == MODEL_RECT) {
                    current.rect = new RectF(downX, downY, downX, downY);
                } else {
                    current.path.moveTo(downX, downY);
                    // a tap leaves a dot (round cap on a zero-length segment)
                    current.path.lineTo(downX, downY);
                }
                followPoint = new PointF(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                if (current.rect != null) {
                    current.rect.set(Math.min(downX, p[0]), Math.min(downY, p[1]), Math.max(downX, p[0]), Math.max(downY, p[1]));
                } else {
                    current.path.lineTo(p[0], p[1]);
                }
                followPoint = new PointF(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    if (current.rect == null || (current.rect.width() > 0 && current.rect.height() > 0)) {
                        drawList.add(current);
                        undoList.clear();
                        notifyChanged();
                    }
                    current = null;
                }
                followPoint = null;
                invalidate();
                if (onUpListener != null) {
                    onUpListener.onUp();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                followPoint = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
