package com.milaren.asp.ui.photo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import java.util.List;

/**
 * Annotation tool over the photo: dragging on an empty spot draws a framed box; each box carries
 * a label placed at one of its sides or its centre. A tap selects a box, dragging the selected box
 * moves it; text, text size, frame width and label position apply to the selected box and to the
 * boxes drawn next. Every change records a Step (a copy of all boxes) for undo/redo through
 * steps/stepIndex.
 */
public class AnnotationView extends View {
    /** Where a box's label sits. Ordinal order is relied on by callers. */
    public enum Position {
        TOP, BOTTOM, LEFT, RIGHT, CENTER
    }

    /** One annotation box. */
    public static class AnnotationItem {
        public long id;
        public final RectF rect = new RectF();
        public String text = "";
        public float textSize;
        public int strokeWidth;
        public int color;
        public Position position = Position.BOTTOM;

        AnnotationItem copy() {
            AnnotationItem c = new AnnotationItem();
            c.id = id;
            c.rect.set(rect);
            c.text = text;
            c.textSize = textSize;
            c.strokeWidth = strokeWidth;
            c.color = color;
            c.position = position;
            return c;
        }
    }

    /** A snapshot of all boxes, for undo/redo. */
    public static class Step {
        public final List<AnnotationItem> items = new ArrayList<>();
    }

    private static final float MIN_BOX = 24f;

    public final List<AnnotationItem> items = new ArrayList<>();
    /** Id of the selected box, or null. */
    public Long selectedId;
    /** Bounds of the selected box (empty when none). */
    public final RectF selectionRect = new RectF();
    public long nextId = 1L;
    public final List<Step> steps = new ArrayList<>();
    /** Index in steps of the state shown; -1 before the first step. */
    public int stepIndex = -1;
    /** Stay visible when the boxes are cleared. */
    public boolean keepVisible;
    /** The boxes as they were when the annotation tool opened; a reset of the tool goes back to them. */
    public Step selectedState;
    /** Told whether a box is selected, each time the selection changes. */
    public Function1<? super Boolean, Unit> onSelectionChanged;
    /** Told the selected box's label, text size and position, when a box is selected. */
    public Function3<? super String, ? super Integer, ? super Position, Unit> onItemSelected;

    private String text = "";
    private float textSize;
    private int strokeWidth;
    private int color = Color.RED;
    private Position textPosition = Position.BOTTOM;
    public AnnotationItem drawing;
    private AnnotationItem dragging;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean moved;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnnotationView(Context context) {
        this(context, null);
    }

    public AnnotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textSize = 14f * density;
        strokeWidth = Math.round(2f * density);
        framePaint.setStyle(Paint.Style.STROKE);
        textPaint.setStyle(Paint.Style.FILL);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setColor(Color.WHITE);
        selectionPaint.setStrokeWidth(density);
        selectionPaint.setPathEffect(new DashPathEffect(new float[]{6f * density, 4f * density}, 0f));
    }

    // ---- settings (selected box and the next ones) ----

    public void setText(String text) {
        this.text = text == null ? "" : text;
        AnnotationItem sel = getSelectedItem();
        if (sel != null) {
            sel.text = this.text;
            refreshState();
        }
        invalidate();
    }

    public void setTextSize(int size) {
        this.textSize = size;
        AnnotationItem sel = getSelectedItem();
        if (sel != null) {
            sel.textSize = size;
            refreshState();
        }
        invalidate();
    }

    public void setShapeStrokeWidth(int width) {
        this.strokeWidth = width;
        AnnotationItem sel = getSelectedItem();
        if (sel != null) {
            sel.strokeWidth = width;
            refreshState();
        }
        invalidate();
    }

    public void setTextPosition(Position position) {
        this.textPosition = position;
        AnnotationItem sel = getSelectedItem();
        if (sel != null) {
            sel.position = position;
            refreshState();
        }
        invalidate();
    }

    /** The selected box, or null. */
    public AnnotationItem getSelectedItem() {
        if (selectedId == null) {
            return null;
        }
        for (AnnotationItem item : items) {
            if (item.id == selectedId) {
                return item;
            }
        }
        return null;
    }

    /** Clears the selection. */
    public void resetSelection() {
        selectedId = null;
        selectionRect.setEmpty();
        notifySelection();
        invalidate();
    }

    /** Tells the listeners whether a box is selected and, if so, its label settings. */
    private void notifySelection() {
        AnnotationItem sel = getSelectedItem();
        if (onSelectionChanged != null) {
            onSelectionChanged.invoke(sel != null);
        }
        if (sel != null && onItemSelected != null) {
            onItemSelected.invoke(sel.text, Math.round(sel.textSize), sel.position);
        }
    }

    /**
     * Records the current boxes as a new step (dropping the steps after the shown one; an empty
     * first step is kept as the start) and updates the selection bounds.
     */
    public void refreshState() {
        if (steps.isEmpty()) {
            // the empty start, so the first box can be undone
            steps.add(new Step());
            stepIndex = 0;
        }
        while (steps.size() > stepIndex + 1) {
            steps.remove(steps.size() - 1);
        }
        Step step = new Step();
        for (AnnotationItem item : items) {
            step.items.add(item.copy());
        }
        steps.add(step);
        stepIndex = steps.size() - 1;
        AnnotationItem sel = getSelectedItem();
        if (sel != null) {
            selectionRect.set(sel.rect);
        } else {
            selectionRect.setEmpty();
            selectedId = null;
        }
    }

    /** Keeps the current boxes as the state a reset of the tool goes back to. */
    public void markSelectedState() {
        Step step = new Step();
        for (AnnotationItem item : items) {
            step.items.add(item.copy());
        }
        selectedState = step;
    }

    /** After a reset restored state, records it as the newest step, so undo can go back past the reset. */
    public void syncState(Step state) {
        refreshState();
    }

    /** Shows the boxes of a recorded step (undo/redo); the selection is dropped if its box is gone. */
    public void restoreStep(Step step) {
        items.clear();
        for (AnnotationItem item : step.items) {
            items.add(item.copy());
        }
        AnnotationItem sel = getSelectedItem();
        if (sel != null) {
            selectionRect.set(sel.rect);
        } else {
            resetSelection();
        }
        invalidate();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (AnnotationItem item : items) {
            drawItem(canvas, item);
        }
        if (drawing != null) {
            drawItem(canvas, drawing);
        }
        AnnotationItem sel = getSelectedItem();
        if (sel != null) {
            float pad = sel.strokeWidth + 4f;
            canvas.drawRect(sel.rect.left - pad, sel.rect.top - pad, sel.rect.right + pad, sel.rect.bottom + pad, selectionPaint);
        }
    }

    private void drawItem(Canvas canvas, AnnotationItem item) {
        framePaint.setColor(item.color);
        framePaint.setStrokeWidth(item.strokeWidth);
        canvas.drawRect(item.rect, framePaint);
        if (TextUtils.isEmpty(item.text)) {
            return;
        }
        textPaint.setColor(item.color);
        textPaint.setTextSize(item.textSize);
        float textWidth = textPaint.measureText(item.text);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float gap = item.strokeWidth + 6f;
        float x;
        float baseline;
        switch (item.position) {
            case TOP:
                x = item.rect.centerX() - textWidth / 2f;
                baseline = item.rect.top - gap - fm.descent;
                break;
            case LEFT:
                x = item.rect.left - gap - textWidth;
                baseline = item.rect.centerY() - (fm.ascent + fm.descent) / 2f;
                break;
            case RIGHT:
                x = item.rect.right + gap;
                baseline = item.rect.centerY() - (fm.ascent + fm.descent) / 2f;
                break;
            case CENTER:
                x = item.rect.centerX() - textWidth / 2f;
                baseline = item.rect.centerY() - (fm.ascent + fm.descent) / 2f;
                break;
            case BOTTOM:
            default:
                x = item.rect.centerX() - textWidth / 2f;
                baseline = item.rect.bottom + gap - fm.ascent;
                break;
        }
        canvas.drawText(item.text, x, baseline, textPaint);
    }

    // ---- touch ----

    private AnnotationItem findItemAt(float x, float y) {
        for (int i = items.size() - 1; i >= 0; i--) {
            AnnotationItem item = items.get(i);
            float slop = item.strokeWidth + 12f;
            if (x >= item.rect.left - slop && x <= item.rect.right + slop
                    && y >= item.rect.top - slop && y <= item.rect.bottom + slop) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                AnnotationItem hit = findItemAt(x, y);
                if (hit != null) {
                    selectedId = hit.id;
                    selectionRect.set(hit.rect);
                    dragging = hit;
                    notifySelection();
                } else {
                    drawing = new AnnotationItem();
                    drawing.text = text;
                    drawing.textSize = textSize;
                    drawing.strokeWidth = strokeWidth;
                    drawing.color = color;
                    drawing.position = textPosition;
                    drawing.rect.set(x, y, x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - downX) > 4f || Math.abs(y - downY) > 4f) {
                    moved = true;
                }
                if (dragging != null) {
                    dragging.rect.offset(x - lastX, y - lastY);
                    selectionRect.set(dragging.rect);
                } else if (drawing != null) {
                    drawing.rect.set(Math.min(downX, x), Math.min(downY, y), Math.max(downX, x), Math.max(downY, y));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging != null) {
                    if (moved) {
                        refreshState();
                    }
                } else if (drawing != null) {
                    if (drawing.rect.width() >= MIN_BOX && drawing.rect.height() >= MIN_BOX) {
                        drawing.id = nextId++;
                        items.add(drawing);
                        selectedId = drawing.id;
                        refreshState();
                        notifySelection();
                    } else {
                        resetSelection();
                    }
                }
                drawing = null;
                dragging = null;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                drawing = null;
                dragging = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
