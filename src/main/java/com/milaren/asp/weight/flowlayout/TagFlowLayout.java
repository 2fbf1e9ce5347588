package com.milaren.asp.weight.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Layout that places its tag views left to right and wraps to a new line when a row is full. Tags
 * come from a TagAdapter; a tap selects or unselects a tag (at most maxSelectCount at once, -1 for
 * no limit; with minSelect on, the last selected tag cannot be unselected) and tells the
 * listeners.
 */
public class TagFlowLayout extends ViewGroup implements TagAdapter.TagFlowListener {
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private boolean minSelect;
    public final Set<Integer> selectedSet = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnTagSelectedListener onTagSelectedListener;
    private OnItemSelectedListener onItemSelectedListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.onDataChangedListener = this;
        selectedSet.clear();
        refresh();
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setMinSelet(boolean minSelect) {
        this.minSelect = minSelect;
    }

    public Set<Integer> getSelectedSet() {
        return selectedSet;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnTagSelectedListener(OnTagSelectedListener listener) {
        onTagSelectedListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Rebuilds the tag views from the adapter, keeping the adapter's preselected positions. */
    public void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        selectedSet.clear();
        selectedSet.addAll(adapter.selectedPositions);
        for (int i = 0; i < adapter.dataList.size(); i++) {
            View view = createTagView(adapter, i);
            final int position = i;
            view.setOnClickListener(v -> onTagTapped(v, position));
            addView(view);
            setChecked(view, position, selectedSet.contains(i));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> View createTagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(adapter.dataList.get(position));
    }

    private void setChecked(View view, int position, boolean checked) {
        view.setSelected(checked);
    }

    private void onTagTapped(View view, int position) {
        if (selectedSet.contains(position)) {
            if (!(minSelect && selectedSet.size() == 1)) {
                selectedSet.remove(position);
                setChecked(view, position, false);
            }
        } else if (maxSelectCount == 1 && selectedSet.size() == 1) {
            Integer previous = selectedSet.iterator().next();
            selectedSet.clear();
            setChecked(getChildAt(previous), previous, false);
            selectedSet.add(position);
            setChecked(view, position, true);
        } else if (maxSelectCount < 0 || selectedSet.size() < maxSelectCount) {
            selectedSet.add(position);
            setChecked(view, position, true);
        }
        adapter.selectedPositions.clear();
        adapter.selectedPositions.addAll(selectedSet);
        if (onTagSelectedListener != null) {
            onTagSelectedListener.onSelected(new HashSet<>(selectedSet));
        }
        if (onItemSelectedListener != null && selectedSet.contains(position)) {
            onItemSelectedListener.onItemSelected(position);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth + w > maxWidth && lineWidth > 0) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    public interface OnTagSelectedListener {
        void onSelected(Set<Integer> selectedPositions);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
