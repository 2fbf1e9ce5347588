/*
 * Draws a rounded track holding a red range that is spacingPoint units wide and starts at
 * startPosition, plus a red circle at currPoint. Every unit is one maxPoint-th of the width inside
 * the padding. A touch down on the range or its handles sets clicked. Each move while clicked
 * recomputes startPosition from the x coordinate, clamps it, redraws and calls onProgressChanged.
 * Touch up clears clicked and calls onStopTracking. While clicked is set, setCurrPoint,
 * setMaxPoint and set_startPosition store their value without invalidating.
 */
package com.milaren.asp.ui.pat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.milaren.asp.R;

import kotlin.jvm.functions.Function0;

import logging.Logger2;

public final class VideoProgressBarView extends View {
    public boolean clicked;
    public Bitmap bitmap;
    public float barHeight;
    public float padding;
    public int maxPoint;
    public int currPoint;
    public int startPosition;
    public int spacingPoint;
    public ProgressListener listener;

    public interface ProgressListener {
        void onProgressChanged(int progress);

        void onStopTracking(int position);
    }

    public VideoProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // This default equals the floor that setSpacingPoint enforces.
        this.spacingPoint = 35;
        this.maxPoint = 100;
        this.barHeight = 20f;
        this.padding = 20f;
        // onDraw and the ACTION_DOWN hit test both call getWidth on this bitmap, so a null bitmap
        // passed to setB would throw there.
        this.bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.play_icon);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // This runs for every event, so a scrolling parent cannot take over a drag once it starts.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    public final Bitmap getB() {
        return this.bitmap;
    }

    public final float getBarHeight() {
        return this.barHeight;
    }

    public final int getCurrPoint() {
        return this.currPoint;
    }

    public final int getMaxPoint() {
        return this.maxPoint;
    }

    public final float getPadding() {
        return this.padding;
    }

    public final int getSpacingPoint() {
        return this.spacingPoint;
    }

    public final int get_startPosition() {
        return this.startPosition;
    }

    public final ProgressListener get_videoProgressBarViewListener() {
        return this.listener;
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);

        RectF bar = new RectF(padding, padding, (float) getWidth() - padding, barHeight + padding);
        float radius = padding;
        Paint paint = new Paint();
        paint.setColor(-1);
        c.drawRoundRect(bar, radius, 10.0F, paint);

        // space is the number of pixels per unit. With width 540, padding 20 and maxPoint 100 it
        // is (540 - 40) / 100 = 5. With startPosition 10 and spacingPoint 35, the range then spans
        // x = 70 to 245.
        float space = ((float) getWidth() - padding * 2) / (float) maxPoint;

        // draw range
        RectF start = new RectF(padding + (float) startPosition * space, padding, padding + (float) (startPosition + spacingPoint) * space, barHeight + padding);
        Paint paint1 = new Paint();
        // -0x10000 is ARGB 0xFFFF0000, opaque red; the -1 used for the track is opaque white.
        paint1.setColor(-0x10000);
        c.drawRoundRect(start, 10.0F, 10.0F, paint1);

        // current playback position marker
        float cx = padding + (float) currPoint * space;
        float cy = padding + barHeight / 2.0F;
        // The radius is 3 px more than half the bar height, so the circle sticks out 3 px above
        // and below the track.
        float radius1 = 3.0F + barHeight / 2.0F;
        Paint paint2 = new Paint();
        paint2.setColor(-0x10000);
        c.drawCircle(cx, cy, radius1, paint2);

        // handles below both ends of the range
        c.drawBitmap(this.bitmap, padding + (float) startPosition * space - this.bitmap.getWidth() / 2, barHeight + padding + 5.0F, new Paint());
        c.drawBitmap(this.bitmap, padding + (float) (startPosition + spacingPoint) * space - this.bitmap.getWidth() / 2, barHeight + padding + 5.0F, new Paint());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float space1 = ((float) this.getWidth() - this.padding * 2) / (float) this.maxPoint;
                // The hit box reaches one full bitmap width left of the range start and down past
                // the handles. With space 5, startPosition 10 and a 40 px bitmap, it covers x = 30
                // to 245.
                RectF backRect1 = new RectF(this.padding + (float) this.startPosition * space1 - (float) this.bitmap.getWidth(), this.padding, this.padding + (float) (this.startPosition + this.spacingPoint) * space1, (float) this.bitmap.getHeight() + this.barHeight + this.padding);
                this.clicked = backRect1.contains(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                Logger2.log(new ActionLog(event));

                // clicked is cleared before the listener runs, so setter calls made from
                // onStopTracking invalidate again.
                this.clicked = false;
                if (this.listener != null) {
                    this.listener.onStopTracking(this.startPosition);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.clicked) {
                    float space = ((float) this.getWidth() - this.padding * 2) / (float) this.maxPoint;
                    // x is divided without subtracting padding and is truncated. With x = 120 and
                    // space 5, startPosition becomes 24.
                    set_startPosition((int) (event.getX() / space));
                    Logger2.log(new Function0<Object>() {
                        @Override
                        public final Object invoke() {
                            return "ACTION_MOVE     " + get_startPosition();
                        }
                    });
                    // The clamp keeps the range end within maxPoint. With maxPoint 100 and
                    // spacingPoint 35, the start stays in 0..65.
                    if (this.startPosition <= 0) {
                        set_startPosition(0);
                    } else if (this.startPosition > this.maxPoint - this.spacingPoint) {
                        set_startPosition(this.maxPoint - this.spacingPoint);
                    }

                    // An explicit redraw is needed because set_startPosition skips invalidate
                    // while clicked is true.
                    this.invalidate();
                    if (this.listener != null) {
                        this.listener.onProgressChanged(this.startPosition);
                    }
                }

                // This logs every move, dragging or not, then falls through to the empty default.
                Logger2.log(new TouchEventLog(event, this));
            default:
        }

        // Returning true for every action, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    public final void setB(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setBarHeight(float barHeight) {
        this.barHeight = barHeight;
    }

    public final void setClick(boolean clicked) {
        this.clicked = clicked;
    }

    public final void setCurrPoint(int value) {
        this.currPoint = value;
        Logger2.log(new Function0<Object>() {
            @Override
            public final Object invoke() {
                return "        currPoint        " + currPoint;
            }
        });

        // During a drag the new position is only stored, and it appears at the next redraw.
        if (!this.clicked) {
            this.invalidate();
        }
    }

    public final void setMaxPoint(int maxPoint) {
        this.maxPoint = maxPoint;
        if (!this.clicked) {
            this.invalidate();
        }

    }

    public final void setPadding(float padding) {
        this.padding = padding;
    }

    public final void setSpacingPoint(int spacingPoint) {
        // Values below 35 are raised to 35, for example 20 becomes 35. No redraw is requested
        // here.
        this.spacingPoint = Math.max(spacingPoint, 35);
        Logger2.log(new Function0<Object>() {
            @Override
            public final Object invoke() {
                return "----------spacingPoint  --      " + getSpacingPoint();
            }
        });
    }

    /**
     * Clamping happens only in ACTION_MOVE, so other callers must keep the value within
     * 0..maxPoint - spacingPoint themselves.
     */
    public final void set_startPosition(int startPosition) {
        this.startPosition = startPosition;
        if (!this.clicked) {
            this.invalidate();
        }

    }

    public final void set_videoProgressBarViewListener(ProgressListener listener) {
        this.listener = listener;
    }
}
