package com.milaren.asp.ui.photo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.beautify.LocalAdjustBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Control points of the local adjustment over the photo. Each point is a LocalAdjustBean at
 * (realityX, realityY) in image pixels, drawn through imageMatrix (identity when unset) with its
 * radius. In add mode a tap adds a point there (up to maxPoint) and leaves add mode; a tap on a
 * point selects it, dragging moves it. Points are hidden while showLocalPoint is off.
 */
public class LocalView extends View {
    /** Add mode: the next tap adds a point. */
    public boolean addLocal;
    /** Paste mode: adding is off while a point's settings are being pasted. */
    public boolean pasteModel;
    public boolean showLocalPoint = true;
    public int maxPoint = 5;
    public final ArrayList<LocalAdjustBean> localListBean = new ArrayList<>();
    /** Image-to-view matrix of the photo; identity when null. */
    public Matrix imageMatrix;
    /** Index of the selected point, or -1. */
    public int selectedIndex = -1;
    /** Told the point that a tap selected or added. */
    public Function1<? super LocalAdjustBean, Unit> onPointSelected;

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pointRadius;
    private final Matrix inverse = new Matrix();
    private final float[] pt = new float[2];
    private LocalAdjustBean dragging;

    public LocalView(Context context) {
        this(context, null);
    }

    public LocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pointRadius = 10f * density;
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(2f * density);
        pointPaint.setColor(Color.WHITE);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(0xFF377EF9);
        rangePaint.setStyle(Paint.Style.STROKE);
        rangePaint.setStrokeWidth(1f * density);
        rangePaint.setColor(0x88FFFFFF);
    }

    public void setAddLocal(boolean add) {
        this.addLocal = add;
    }

    private float[] toView(LocalAdjustBean bean) {
        pt[0] = bean.getRealityX();
        pt[1] = bean.getRealityY();
        if (imageMatrix != null) {
            imageMatrix.mapPoints(pt);
        }
        return pt;
    }

    private float viewScale() {
        if (imageMatrix == null) {
            return 1f;
        }
        float[] v = new float[9];
        imageMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showLocalPoint) {
            return;
        }
        float scale = viewScale();
        for (int i = 0; i < localListBean.size(); i++) {
            LocalAdjustBean bean = localListBean.get(i);
            float[] p = toView(bean);
            if (i == selectedIndex) {
                canvas.drawCircle(p[0], p[1], bean.getRealityRadius() * scale, rangePaint);
                canvas.drawCircle(p[0], p[1], pointRadius, selectedPaint);
            }
            canvas.drawCircle(p[0], p[1], pointRadius, pointPaint);
        }
    }

    private int findPointAt(float x, float y) {
        for (int i = localListBean.size() - 1; i >= 0; i--) {
            float[] p = toView(localListBean.get(i));
            float dx = p[0] - x;
            float dy = p[1] - y;
            if (dx * dx + dy * dy <= pointRadius * pointRadius * 4f) {
                return i;
            }
        }
        return -1;
    }

    private void setImagePoint(LocalAdjustBean bean, float x, float y) {
        bean.setClickX(x);
        bean.setClickY(y);
        pt[0] = x;
        pt[1] = y;
        if (imageMatrix != null && imageMatrix.invert(inverse)) {
            inverse.mapPoints(pt);
        }
        bean.setRealityX(pt[0]);
        bean.setRealityY(pt[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int hit = findPointAt(x, y);
                if (hit >= 0) {
                    selectedIndex = hit;
                    dragging = localListBean.get(hit);
                    if (onPointSelected != null) onPointSelected.invoke(dragging);
                    invalidate();
                    return true;
                }
                if (addLocal && !pasteModel && localListBean.size() < maxPoint) {
                    LocalAdjustBean bean = new LocalAdjustBean();
                    setImagePoint(bean, x, y);
                    localListBean.add(bean);
                    selectedIndex = localListBean.size() - 1;
                    addLocal = false;
                    if (onPointSelected != null) onPointSelected.invoke(bean);
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    setImagePoint(dragging, x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = null;
                return true;
            default:
                return true;
        }
    }
}
