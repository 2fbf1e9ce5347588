package com.milaren.asp.ui.photo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.blur.BlurAnimatorListener;
import app.blur.CenterOnLayoutListener;

/**
 * Focus editor over a photo or camera preview for the background blur: the sharp area is a circle
 * (model 0) or a horizontal band (model 1) around the focus point (centerX, centerY), with an outer
 * ring / band outerSpacingMultiple percent wider where the blur fades in. Dragging moves the focus
 * point; the rings show while editing (showEdit) and hide shortly after the finger lifts. A tap
 * marker (image) pops at the focus point when it is set with animation.
 */
public class BlurBackgroundView extends View {
    public static final int MODEL_CIRCLE = 0;
    public static final int MODEL_BAND = 1;

    /** Transform of the tap marker (scale and position), animated by BlurAnimatorListener. */
    public final Matrix scaleMatrix = new Matrix();
    /** The tap marker. */
    public final Bitmap image;
    /** Image-to-view matrix of the picture under this view, when the owner sets one. */
    public Matrix bgMatrix;

    private float centerX;
    private float centerY;
    private boolean showEdit;
    private boolean showMarker;
    private int model = MODEL_CIRCLE;
    private int outerSpacingMultiple = 50;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Runnable hideEdit = () -> {
        showEdit = false;
        showMarker = false;
        invalidate();
    };

    public BlurBackgroundView(Context context) {
        this(context, null);
    }

    public BlurBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(2f * density);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setColor(0x99FFFFFF);
        outerPaint.setStrokeWidth(1f * density);
        image = createMarker(Math.round(40f * density), density);
        // centre the focus once the first layout gives the view its size
        addOnLayoutChangeListener(new CenterOnLayoutListener(this));
    }

    private static Bitmap createMarker(int size, float density) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(2f * density);
        p.setColor(Color.WHITE);
        float c = size / 2f;
        canvas.drawCircle(c, c, c - 2f * density, p);
        canvas.drawLine(c, c - size / 5f, c, c + size / 5f, p);
        canvas.drawLine(c - size / 5f, c, c + size / 5f, c, p);
        return bitmap;
    }

    public void setCenterX(float x) {
        this.centerX = x;
    }

    public void setCenterY(float y) {
        this.centerY = y;
    }

    /** Shows or hides the focus rings. */
    public void setShowEdit(boolean show) {
        this.showEdit = show;
    }

    /** 0: circular focus, 1: horizontal band. */
    public void setModel(int model) {
        this.model = model;
    }

    /** Width of the fade zone, in percent of the sharp area's radius / half height. */
    public void setOuterSpacingMultiple(int percent) {
        this.outerSpacingMultiple = Math.max(0, percent);
    }

    public Matrix getBgMatrix() {
        return bgMatrix;
    }

    /** Moves the focus to (x, y) in view pixels; with animate the tap marker pops there. */
    public void setFocusPoint(float x, float y, boolean animate) {
        centerX = x;
        centerY = y;
        showEdit = true;
        removeCallbacks(hideEdit);
        if (animate) {
            showMarker = true;
            ValueAnimator animator = ValueAnimator.ofFloat(1.5f, 1f);
            animator.setDuration(300);
            animator.addUpdateListener(new BlurAnimatorListener(this, x, y));
            animator.start();
        }
        postDelayed(hideEdit, 800);
        invalidate();
    }

    /** Focus back to the centre, circle model, rings hidden. */
    public void reset() {
        removeCallbacks(hideEdit);
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        model = MODEL_CIRCLE;
        showEdit = false;
        showMarker = false;
        scaleMatrix.reset();
        invalidate();
    }

    /** Radius of the sharp circle, or half height of the sharp band. */
    private float innerSize() {
        return Math.min(getWidth(), getHeight()) / 6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showEdit) {
            float inner = innerSize();
            float outer = inner * (1f + outerSpacingMultiple / 100f);
            if (model == MODEL_BAND) {
                canvas.drawLine(0, centerY - inner, getWidth(), centerY - inner, ringPaint);
                canvas.drawLine(0, centerY + inner, getWidth(), centerY + inner, ringPaint);
                canvas.drawLine(0, centerY - outer, getWidth(), centerY - outer, outerPaint);
                canvas.drawLine(0, centerY + outer, getWidth(), centerY + outer, outerPaint);
            } else {
                canvas.drawCircle(centerX, centerY, inner, ringPaint);
                canvas.drawCircle(centerX, centerY, outer, outerPaint);
            }
        }
        if (showMarker) {
            canvas.drawBitmap(image, scaleMatrix, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                removeCallbacks(hideEdit);
                centerX = event.getX();
                centerY = event.getY();
                showEdit = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                postDelayed(hideEdit, 300);
                return true;
            default:
                return true;
        }
    }
}
