package com.easy.core.recycle.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page-dot indicator: draws pageColumn dots in a centred row and marks the current item with the
 * selected colour. Model 0 marks it with a filled dot, model 1 with a filled bar two dots wide.
 * Colours and sizes take effect when initPaint() runs.
 */
public class CircleIndicatorView extends View {
    private Paint mPaintPageFill;
    private Paint mPaintFill;
    private int selectColor = 0xFF333333;
    private int defColor = 0xFFCCCCCC;
    private int defRadius = 8;
    private int defPointPadding = 16;
    private int model;
    private int pageColumn;
    private int currentItem;
    private final RectF barRect = new RectF();

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildPaints();
    }

    /**
     * Builds the paints from the current colours (call it after changing colours or sizes);
     * subclasses adjust the page paint after this.
     */
    public void initPaint() {
        buildPaints();
    }

    private void buildPaints() {
        mPaintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintPageFill.setStyle(Paint.Style.FILL);
        mPaintPageFill.setColor(defColor);
        mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(selectColor);
    }

    public final Paint getMPaintPageFill() {
        return mPaintPageFill;
    }

    public final void setSelectColor(int color) {
        this.selectColor = color;
    }

    public final void setDefColor(int color) {
        this.defColor = color;
    }

    public final void setDefRadius(int radius) {
        this.defRadius = radius;
    }

    public final void setDefPointPadding(int padding) {
        this.defPointPadding = padding;
    }

    public final void setModel(int model) {
        this.model = model;
    }

    /** Sets the number of dots; the layout height follows the dot size. */
    public final void setPageColumn(int count) {
        this.pageColumn = Math.max(count, 0);
        if (currentItem >= pageColumn) {
            currentItem = Math.max(pageColumn - 1, 0);
        }
        requestLayout();
        invalidate();
    }

    public final void setCurrentItem(int item) {
        if (item < 0 || (pageColumn > 0 && item >= pageColumn)) {
            return;
        }
        this.currentItem = item;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float stroke = mPaintPageFill.getStrokeWidth();
        int wantW = (int) (pageColumn * (defRadius * 2 + stroke) + Math.max(pageColumn - 1, 0) * defPointPadding)
                + getPaddingLeft() + getPaddingRight() + defRadius * 2;
        int wantH = (int) (defRadius * 2 + stroke) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageColumn <= 0) {
            return;
        }
        float diameter = defRadius * 2f;
        float rowWidth = pageColumn * diameter + (pageColumn - 1) * defPointPadding;
        float startX = (getWidth() - rowWidth) / 2f + defRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < pageColumn; i++) {
            float cx = startX + i * (diameter + defPointPadding);
            if (i == currentItem) {
                if (model == 1) {
                    barRect.set(cx - diameter, cy - defRadius, cx + diameter, cy + defRadius);
                    canvas.drawRoundRect(barRect, defRadius, defRadius, mPaintFill);
                } else {
                    canvas.drawCircle(cx, cy, defRadius, mPaintFill);
                }
            } else {
                canvas.drawCircle(cx, cy, defRadius, mPaintPageFill);
            }
        }
    }
}
