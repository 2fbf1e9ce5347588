package com.milaren.asp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Zoom bar of the pat camera screen (activity_pat_filter, zcv_bar): a horizontal scale the user
 * drags to pick a zoom factor, reported to the {@link ZoomCameraListener}. With a macro lens
 * ({@link #hasMacro}) the scale starts below 1x.
 */
public class ZoomCameraView extends View {

    /** Lowest zoom with a macro lens; without one the scale starts at 1x. */
    public static final double MACRO_MIN_ZOOM = 0.5;
    public static final double MAX_ZOOM = 10.0;

    /** Reports each zoom factor the user drags to. */
    public interface ZoomCameraListener {
        void onZoom(double newValue);
    }

    /** True when the camera has a macro lens, so zoom factors below 1x can be picked. */
    public boolean hasMacro = false;
    public double zoom = 1.0;

    private ZoomCameraListener zoomCameraListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZoomCameraView(Context context) {
        this(context, null);
    }

    public ZoomCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(density);
        thumbPaint.setColor(Color.parseColor("#FFFFD54F"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setZoomCameraListener(ZoomCameraListener listener) {
        this.zoomCameraListener = listener;
    }

    public double getMinZoom() {
        return hasMacro ? MACRO_MIN_ZOOM : 1.0;
    }

    /** Sets the zoom shown, clamped to the scale, without reporting it. */
    public void setZoom(double value) {
        zoom = Math.max(getMinZoom(), Math.min(MAX_ZOOM, value));
        invalidate();
    }

    private float xOf(double value) {
        float left = getPaddingLeft() + textPaint.getTextSize();
        float right = getWidth() - getPaddingRight() - textPaint.getTextSize();
        double min = getMinZoom();
        return (float) (left + (right - left) * (value - min) / (MAX_ZOOM - min));
    }

    private double valueAt(float x) {
        float left = getPaddingLeft() + textPaint.getTextSize();
        float right = getWidth() - getPaddingRight() - textPaint.getTextSize();
        if (right <= left) {
            return zoom;
        }
        double f = Math.max(0, Math.min(1, (x - left) / (right - left)));
        double min = getMinZoom();
        return min + (MAX_ZOOM - min) * f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(xOf(getMinZoom()), cy, xOf(MAX_ZOOM), cy, linePaint);
        float tick = cy / 3f;
        for (int i = (int) Math.ceil(getMinZoom()); i <= MAX_ZOOM; i++) {
            float x = xOf(i);
            canvas.drawLine(x, cy - tick, x, cy + tick, linePaint);
        }
        float x = xOf(zoom);
        canvas.drawCircle(x, cy, tick, thumbPaint);
        canvas.drawText(String.format(Locale.US, "%.1fx", zoom), x, cy - tick - textPaint.getTextSize() / 2f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: a tap moves the thumb too
            case MotionEvent.ACTION_MOVE:
                double value = valueAt(event.getX());
                if (value != zoom) {
                    zoom = value;
                    invalidate();
                    if (zoomCameraListener != null) {
                        zoomCameraListener.onZoom(value);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
