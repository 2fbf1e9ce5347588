package com.easy.core.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: shows visibleItemCount items, the middle one selected in the selected
 * text colour between two divider lines; drag or fling to scroll, it settles on an item. With
 * cycling on, the items repeat endlessly.
 */
public class WheelView extends View {
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private int normalColor = 0xFF999999;
    private int selectedColor = 0xFF333333;
    private float textSize;
    private boolean useWeight;
    private int visibleItemCount = 5;
    private boolean cycleDisable = true;
    private DividerConfig dividerConfig = new DividerConfig();
    private OnWheelListener onWheelListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    /** Scroll position in pixels; item i sits at i * itemHeight. */
    private float scrollPos;
    private float lastY;

    /** Look of the two lines around the selected item. */
    public static class DividerConfig {
        public boolean visible = true;
        public int color = 0xFFE0E0E0;
        public int thickness = 1;
        /** Length in percent of the view width (100 = full width). */
        public int length = 100;
        /** Part of the width left free on each side, 0..0.5. */
        public float offset;
    }

    /** Told when the selection settles on an item. */
    public interface OnWheelListener {
        void onSelected(int index, Object item);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new OverScroller(context);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        setSelectedIndex(Math.min(selectedIndex, Math.max(0, items.size() - 1)));
        requestLayout();
    }

    public List<Object> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    public void setSelectedIndex(int index) {
        if (index < 0 || index >= items.size()) {
            index = 0;
        }
        selectedIndex = index;
        scroller.forceFinished(true);
        scrollPos = index * itemHeight();
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Object getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setTextColors(int normal, int selected) {
        normalColor = normal;
        selectedColor = selected;
        invalidate();
    }

    public void setTextColor(int color) {
        setTextColors(normalColor, color);
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        requestLayout();
        invalidate();
    }

    /** With weight on, the wheel takes the width its parent gives it instead of its text width. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
        requestLayout();
    }

    public void setVisibleItemCount(int count) {
        // an odd count keeps the selected item in the middle
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerConfig.color = color;
        invalidate();
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config == null ? new DividerConfig() : config;
        invalidate();
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    protected float itemHeight() {
        return textSize * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float textWidth = 0;
        for (Object item : items) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int wantWidth = useWeight ? MeasureSpec.getSize(widthMeasureSpec)
                : (int) textWidth + getPaddingLeft() + getPaddingRight() + (int) textSize * 2;
        int wantHeight = (int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scrollPos = selectedIndex * itemHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = items.size();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setTextSize(textSize);
        if (count > 0) {
            int first = (int) Math.floor(scrollPos / itemHeight) - visibleItemCount / 2 - 1;
            int last = first + visibleItemCount + 2;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = -(fm.ascent + fm.descent) / 2f;
            for (int i = first; i <= last; i++) {
                int index = i;
                if (cycleDisable) {
                    if (index < 0 || index >= count) continue;
                } else {
                    index = ((index % count) + count) % count;
                }
                float y = centerY + i * itemHeight - scrollPos;
                float distance = Math.abs(y - centerY);
                if (distance > getHeight() / 2f + itemHeight) continue;
                boolean selected = distance < itemHeight / 2f;
                paint.setColor(selected ? selectedColor : normalColor);
                float scale = Math.max(0.2f, 1f - distance / (getHeight() / 2f + itemHeight) * 0.6f);
                paint.setAlpha((int) (255 * scale));
                paint.setTextSize(textSize * (selected ? 1f : Math.max(0.8f, scale)));
                canvas.drawText(String.valueOf(items.get(index)), centerX, y + baseline, paint);
            }
        }
        if (dividerConfig.visible) {
            paint.setAlpha(255);
            paint.setColor(dividerConfig.color);
            paint.setStrokeWidth(dividerConfig.thickness);
            float width = getWidth() * dividerConfig.length / 100f;
            float margin = getWidth() * dividerConfig.offset;
            float left = (getWidth() - width) / 2f + margin;
            float right = getWidth() - (getWidth() - width) / 2f - margin;
            canvas.drawLine(left, centerY - itemHeight / 2f, right, centerY - itemHeight / 2f, paint);
            canvas.drawLine(left, centerY + itemHeight / 2f, right, centerY + itemHeight / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollPos = clampPos(scrollPos + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float itemHeight = itemHeight();
                float target = scrollPos + velocity * 0.25f;
                target = clampPos(Math.round(target / itemHeight) * itemHeight);
                scroller.startScroll(0, (int) scrollPos, 0, (int) (target - scrollPos), 400);
                postInvalidateOnAnimation();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float clampPos(float pos) {
        if (!cycleDisable) {
            return pos;
        }
        return Math.max(0, Math.min(pos, (items.size() - 1) * itemHeight()));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            postInvalidateOnAnimation();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    private void settle() {
        int count = items.size();
        if (count == 0) return;
        int index = Math.round(scrollPos / itemHeight());
        index = ((index % count) + count) % count;
        scrollPos = index * itemHeight();
        invalidate();
        if (index != selectedIndex) {
            selectedIndex = index;
            onItemSelected(index);
        }
    }

    /** Called when the wheel settles on a new item. */
    protected void onItemSelected(int index) {
        if (onWheelListener != null) {
            onWheelListener.onSelected(index, items.get(index));
        }
    }
}
