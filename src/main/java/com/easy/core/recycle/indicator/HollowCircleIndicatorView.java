/*
 * Draws the inherited circle indicator as outlines instead of filled circles. initPaint runs the
 * parent's setup first, then switches the paint from getMPaintPageFill to stroke style at
 * strokeWidth. setStrokeWidth updates that paint and asks for a redraw, while setMStrokeWidth only
 * stores the value.
 */
package com.easy.core.recycle.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 圆圈
 */
public final class HollowCircleIndicatorView extends CircleIndicatorView {
    /**
     * Outline thickness in pixels, 3 by default, applied to the paint by initPaint and
     * setStrokeWidth.
     */
    public int strokeWidth = 3;

    public HollowCircleIndicatorView(Context context) {
        super(context);
    }



    public HollowCircleIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void initPaint() {
        // The parent sets up the paint first, so the stroke width and style set below override its
        // settings on the same paint.
        super.initPaint();
        getMPaintPageFill().setStrokeWidth(strokeWidth);
        getMPaintPageFill().setStyle(Paint.Style.STROKE);
    }

    public final int getMStrokeWidth() {
        return this.strokeWidth;
    }

    /**
     * Stores the width only: the paint keeps its current width until initPaint or setStrokeWidth
     * runs.
     */
    public final void setMStrokeWidth(final int strokeWidth) {
        this.strokeWidth = strokeWidth;

    }



    public final int getStrokeWidth() {
		return strokeWidth;
	}



	public final void setStrokeWidth(final int strokeWidth) {
		this.strokeWidth = strokeWidth;
        this.getMPaintPageFill().setStrokeWidth(strokeWidth);
        // postInvalidate queues the redraw instead of drawing now, so this setter also works off
        // the UI thread.
        this.postInvalidate();
	}
}
