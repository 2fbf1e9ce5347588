/*
 * A CardView that draws a progress line around its own border, with an optional percentage label.
 * The constructor reads the styled attributes and builds two round-capped stroke paints. onDraw
 * first draws the whole background rectangle. It then lays progress over the edges one by one, all
 * starting at the top-left corner: clockwise along top, right, bottom and left when orientation is
 * 0, and otherwise anticlockwise along left, bottom, right and top. Each of the four draw*Edge
 * helpers draws one edge from a fixed starting point to the end coordinate it is given. Progress
 * is a percentage of the inset perimeter.
 */
package com.easy.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.easy.core.R;


/**
 * 按一定形状绘制进度条
 * 1. 支持形状画布边缘，不支持其他图形
 */
public final class RecProgressLayout extends CardView {
    /**
     * Border thickness in pixels. It is the inset for every edge line and is taken four times off
     * the perimeter.
     */
    public float progressWidth;
    public int progressColor = Color.BLUE;
    /**
     * Percentage, expected 0 to 100; onDraw compares it with 50 and 100 to pick which edges are
     * full.
     */
    public int currentProgress;
    /**
     * Only 0 draws any progress; any other value leaves just the background rectangle.
     */
    public int startPoint;
    /**
     * 0 runs clockwise from the top-left corner; any other value runs anticlockwise from the same
     * corner.
     */
    public int orientation;
    public int progressBgColor;
    public final Paint progressBgPaint;
    public final Paint progressPaint;
    public int textColor;
    public float textSize;
    /**
     * Created only when a non-zero text size is set; onDraw re-attaches it on every draw to show
     * the percentage.
     */
    public TextView textView;

    public RecProgressLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.textColor = Color.BLACK;

        final TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.RecProgressLayout);
        this.progressWidth = attributes.getDimension(R.styleable.RecProgressLayout_rpl_progress_width, 1.0f);
        this.progressColor = attributes.getColor(R.styleable.RecProgressLayout_rpl_progress_color, Color.GREEN);
        this.progressBgColor = attributes.getColor(R.styleable.RecProgressLayout_rpl_progress_bg_color, 0);
        this.startPoint = attributes.getInteger(R.styleable.RecProgressLayout_rpl_start_point, 0);
        this.orientation = attributes.getInteger(R.styleable.RecProgressLayout_rpl_orientation, 0);
        this.textColor = attributes.getColor(R.styleable.RecProgressLayout_rpl_text_color, Color.BLACK);
        this.textSize = attributes.getDimension(R.styleable.RecProgressLayout_rpl_text_size, 0.0f);
        this.currentProgress = attributes.getInteger(R.styleable.RecProgressLayout_rpl_current_progress, 0);
        // The TypedArray must be recycled once every attribute has been read, which is why all
        // reads come first.
        attributes.recycle();

        // 背景画笔
        final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(this.progressBgColor);
        bgPaint.setStrokeWidth(this.progressWidth);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressBgPaint = bgPaint;

        // 前景画笔
        final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundPaint.setColor(this.progressColor);
        // The progress stroke is fixed at 50 pixels, independent of progressWidth, which sizes
        // only the background stroke.
        foregroundPaint.setStrokeWidth(50.0f);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeJoin(Paint.Join.ROUND);
        this.progressPaint = foregroundPaint;
        if (!(this.textSize == 0.0f)) {
            this.textView = new TextView(context);
            final TextView textView = this.textView;
            if (textView != null) {
                textView.setTextColor(this.textColor);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size from getDimension is
                // used unchanged.
                textView.setTextSize(0, this.textSize);
            }
        }
        // A ViewGroup skips onDraw by default; without this the border and progress would never be
        // drawn.
        this.setWillNotDraw(false);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The perimeter less four widths. For 200x100 with width 10 this is (200+100)*2-40 = 560,
        // so 50% gives progressLength 280.
        final float pathLength = (this.getWidth() + this.getHeight()) * 2.0f - 4 * this.progressWidth;
        final float progressLength = this.currentProgress / 100.0f * pathLength;
        // The track runs round the whole edge under the progress, on the centre lines the edge lines use.
        canvas.drawRect(this.progressWidth / 2.0f, this.progressWidth / 2.0f, this.getWidth() - this.progressWidth / 2.0f, this.getHeight() - this.progressWidth / 2.0f, this.progressBgPaint);
        if (this.startPoint == 0) {
            if (this.orientation == 0) {
                // The top edge takes progress until it is full. For 200x100 with width 10, progressLength
                // below 190 draws from x=10 to x=10+progressLength.
                if (progressLength < this.getWidth() - this.progressWidth) {
                    // The end x is offset by progressWidth because the line starts at x =
                    // progressWidth.
                    this.drawTopEdge(canvas, this.progressPaint, this.progressWidth + progressLength);
                } else {
                    this.drawTopEdge(canvas, this.progressPaint, this.getWidth());
                    // Progress is split at 50% instead of comparing progressLength with the edge lengths. On
                    // views that are not square the corner and the halfway point differ, so the
                    // lines can jump there.
                    if (this.currentProgress >= 50) {
                        // The right edge is drawn full, down to y = height.
                        this.drawRightEdge(canvas, this.progressPaint, this.getHeight());
                        // 2w+h-3p is where the bottom edge runs out. The bottom line is drawn from
                        // the right toward x = that value minus progressLength.
                        if (progressLength < this.getWidth() * 2 + this.getHeight() - 3 * this.progressWidth) {
                            // For 200x100 with width 10, 2w+h-3p is 470. At 60%, progressLength is
                            // 336, so the bottom line runs from x=190 to x=134.
                            this.drawBottomEdge(canvas, this.progressPaint, this.getWidth() * 2 + this.getHeight() - 3 * this.progressWidth - progressLength);
                        } else {
                            // The bottom edge is full, so the left edge takes the remainder.
                            this.drawBottomEdge(canvas, this.progressPaint, 0.0f);
                            if (this.currentProgress == 100) {
                                this.drawLeftEdge(canvas, this.progressPaint, 0.0f);
                            } else {
                                // At 90%, progressLength is 504, so the left line runs up from
                                // y=90 to y=56.
                                this.drawLeftEdge(canvas, this.progressPaint, pathLength - progressLength);
                            }
                        }
                    } else {
                        // At 40%, progressLength is 224, so the right line runs from y=10 down to
                        // y=224-200+20 = 44.
                        this.drawRightEdge(canvas, this.progressPaint, progressLength - this.getWidth() + 2 * this.progressWidth);
                    }
                }
            } else if (progressLength < this.getHeight() - this.progressWidth) {
                this.drawLeftEdge(canvas, this.progressPaint, this.progressWidth + progressLength);
            } else {
                this.drawLeftEdge(canvas, this.progressPaint, this.getHeight());
                if (this.currentProgress < 50) {
                    // At 40%, progressLength is 224, so the bottom line runs from x=10 to
                    // x=224+20-100 = 144.
                    this.drawBottomEdge(canvas, this.progressPaint, progressLength + 2 * this.progressWidth - this.getHeight());
                } else {
                    this.drawBottomEdge(canvas, this.progressPaint, this.getWidth());
                    if (progressLength < this.getHeight() * 2 + this.getWidth() - 3 * this.progressWidth) {
                        // At 60%, the right line runs up from y=90 to y=200+200-(336+30) = 34.
                        this.drawRightEdge(canvas, this.progressPaint, this.getHeight() * 2 + this.getWidth() - (progressLength + 3 * this.progressWidth));
                    } else {
                        this.drawRightEdge(canvas, this.progressPaint, 0.0f);
                        if (this.currentProgress == 100) {
                            this.drawTopEdge(canvas, this.progressPaint, 0.0f);
                        } else {
                            // At 90%, the top line runs left from x=190 to x=560-504 = 56.
                            this.drawTopEdge(canvas, this.progressPaint, pathLength - progressLength);
                        }
                    }
                }
            }
        }
        if (this.textView != null) {
            this.removeView(this.textView);
            // The label is the integer progress followed by a percent sign, for example 45%.
            String label = new StringBuilder().append(this.currentProgress).append('%').toString();
            final TextView textView = this.textView;
            if (textView != null) {
                textView.setText(label);
            }
            // The label is detached and attached again on each draw, so it shows the value this
            // draw used.
            this.addView(this.textView);
        }
    }

    /**
     * Draws the right edge on x = width - progressWidth/2. With orientation 0 it runs from y =
     * progressWidth down to end; otherwise it runs from y = height - progressWidth up to end. A
     * null canvas draws nothing.
     */
    public final void drawRightEdge(final Canvas canvas, final Paint paint, final float end) {
        if (this.orientation == 0) {
            if (canvas != null) {
                canvas.drawLine(this.getWidth() - this.progressWidth / 2.0f, this.progressWidth, this.getWidth() - this.progressWidth / 2.0f, end, paint);
            }
        } else {
            if (canvas != null) {
                canvas.drawLine(this.getWidth() - this.progressWidth / 2.0f, this.getHeight() - this.progressWidth, this.getWidth() - this.progressWidth / 2.0f, end, paint);
            }
        }
    }

    /**
     * Draws the bottom edge on y = height - progressWidth/2. With orientation 0 it runs leftward
     * from x = width - progressWidth; otherwise it runs rightward from x = progressWidth.
     */
    public final void drawBottomEdge(final Canvas canvas, final Paint paint, final float end) {
        if (this.orientation == 0) {
            if (canvas == null) {
                return;
            }
            canvas.drawLine(this.getWidth() - this.progressWidth, this.getHeight() - this.progressWidth / 2.0f, end, this.getHeight() - this.progressWidth / 2.0f, paint);
        } else {
            if (canvas == null) {
                return;
            }
            canvas.drawLine(this.progressWidth, this.getHeight() - this.progressWidth / 2.0f, end, this.getHeight() - this.progressWidth / 2.0f, paint);
        }
    }

    /**
     * Draws the left edge on x = progressWidth/2. With orientation 0 it runs upward from y =
     * height - progressWidth; otherwise it runs downward from y = progressWidth.
     */
    public final void drawLeftEdge(final Canvas canvas, final Paint paint, final float end) {
        if (this.orientation == 0) {
            if (canvas != null) {
                canvas.drawLine(this.progressWidth / 2.0f, this.getHeight() - this.progressWidth, this.progressWidth / 2.0f, end, paint);
            }
        } else {
            if (canvas != null) {
                canvas.drawLine(this.progressWidth / 2.0f, this.progressWidth, this.progressWidth / 2.0f, end, paint);
            }
        }
    }

    /**
     * Draws the top edge on y = progressWidth/2. With orientation 0 it runs rightward from x =
     * progressWidth; otherwise it runs leftward from x = width - progressWidth.
     */
    public final void drawTopEdge(final Canvas canvas, final Paint paint, final float end) {
        if (this.orientation == 0) {
            if (canvas != null) {
                canvas.drawLine(this.progressWidth, this.progressWidth / 2.0f, end, this.progressWidth / 2.0f, paint);
            }
        } else {
            if (canvas != null) {
                canvas.drawLine(this.getWidth() - this.progressWidth, this.progressWidth / 2.0f, end, this.progressWidth / 2.0f, paint);
            }
        }
    }

    public final float getProgressWidth() {
        return this.progressWidth;
    }

    public final void setProgressWidth(final float progressWidth) {
        // The next draw uses the new width for positions, but the background paint keeps the
        // stroke width set in the constructor. No redraw is requested.
        this.progressWidth = progressWidth;
    }

    public final int getProgressColor() {
        return this.progressColor;
    }

    public final void setProgressColor(final int progressColor) {
        // progressPaint keeps the colour set in the constructor; this only changes the field.
        this.progressColor = progressColor;
    }

    public final int getCurrentProgress() {
        return this.currentProgress;
    }

    public final void setCurrentProgress(final int currentProgress) {
        // Unlike setProgress, this stores the value without invalidating, so the view shows it
        // only at the next draw.
        this.currentProgress = currentProgress;
    }

    public final int getStartPoint() {
        return this.startPoint;
    }

    public final void setStartPoint(final int startPoint) {
        this.startPoint = startPoint;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final void setOrientation(final int orientation) {
        this.orientation = orientation;
    }

    public final int getProgressBgColor() {
        return this.progressBgColor;
    }

    public final void setProgressBgColor(final int progressBgColor) {
        // progressBgPaint keeps the colour set in the constructor; this only changes the field.
        this.progressBgColor = progressBgColor;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final void setTextColor(final int textColor) {
        // The label keeps the colour it got in the constructor.
        this.textColor = textColor;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final void setTextSize(final float textSize) {
        // This neither creates nor resizes the label; the constructor alone decides whether one
        // exists.
        this.textSize = textSize;
    }

    public final TextView getTextView() {
        return this.textView;
    }

    public final void setTextView(final TextView textView) {
        this.textView = textView;
    }

    public final void setProgress(final int currentProgress) {
        this.currentProgress = currentProgress;
        // invalidate must be called on the UI thread. Values outside 0 to 100 are not clamped
        // before onDraw uses them.
        this.invalidate();
    }
}
