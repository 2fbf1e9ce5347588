package com.easy.core.widget.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container: a header view above one content view. Pulling the content down
 * (when the PtrHandler allows it) shows the header; letting go past the header height (or reaching
 * it, with pullToRefresh on) starts a refresh, which lasts until refreshComplete().
 */
public class PtrFrameLayout extends ViewGroup {
    private static final float RESISTANCE = 1.7f;
    private static final float RATIO_TO_REFRESH = 1.2f;

    public final PtrHandlerChain handlerChain = new PtrHandlerChain();
    private View headerView;
    private View contentView;
    private PtrHandler ptrHandler;
    private boolean pullToRefresh;
    private boolean keepHeaderWhenRefresh = true;
    private boolean refreshing;
    private int offset;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean eventCancelled;
    private final int touchSlop;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(header);
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getContentView() {
        return contentView;
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        PtrHandlerChain chain = handlerChain;
        while (chain.handler != null && chain.handler != handler) {
            if (chain.next == null) {
                chain.next = new PtrHandlerChain();
            }
            chain = chain.next;
        }
        chain.handler = handler;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public boolean isPullToRefresh() {
        return pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        keepHeaderWhenRefresh = keep;
    }

    public boolean isKeepHeaderWhenRefresh() {
        return keepHeaderWhenRefresh;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private int headerHeight() {
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    /** Shows the header and starts a refresh as if the user had pulled. */
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        handlerChain.onUIRefreshPrepare(this);
        animateTo(headerHeight());
        startRefresh();
    }

    /** Ends the running refresh and scrolls the header back out of sight. */
    public void refreshComplete() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        handlerChain.onUIRefreshComplete(this);
        animateTo(0);
    }

    private void startRefresh() {
        refreshing = true;
        handlerChain.onUIRefreshBegin(this);
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    /** The plain ViewGroup dispatch, without the pull handling. */
    public boolean dispatchTouchEventSuper(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isEnabled() || contentView == null || headerView == null) {
            return dispatchTouchEventSuper(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                lastY = downY = event.getY();
                downX = event.getX();
                dragging = false;
                eventCancelled = false;
                dispatchTouchEventSuper(event);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                float dy = y - lastY;
                if (!dragging) {
                    float totalY = y - downY;
                    boolean vertical = Math.abs(totalY) > touchSlop && Math.abs(totalY) > Math.abs(event.getX() - downX);
                    boolean canPull = totalY > 0 && ptrHandler != null
                            && ptrHandler.checkCanDoRefresh(this, contentView, headerView);
                    if (vertical && (canPull || offset > 0)) {
                        dragging = true;
                        if (offset == 0 && !refreshing) {
                            handlerChain.onUIRefreshPrepare(this);
                        }
                    }
                }
                lastY = y;
                if (dragging) {
                    int newOffset = Math.max(0, (int) (offset + dy / RESISTANCE));
                    if (newOffset == 0 && offset == 0 && dy < 0) {
                        dragging = false;
                        return dispatchTouchEventSuper(event);
                    }
                    moveTo(newOffset, true);
                    if (!eventCancelled) {
                        eventCancelled = true;
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        dispatchTouchEventSuper(cancel);
                        cancel.recycle();
                    }
                    if (pullToRefresh && !refreshing && offset >= headerHeight()) {
                        startRefresh();
                    }
                    return true;
                }
                return dispatchTouchEventSuper(event);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRelease();
                    return true;
                }
                return dispatchTouchEventSuper(event);
            default:
                return dispatchTouchEventSuper(event);
        }
    }

    private void onRelease() {
        int height = headerHeight();
        if (!refreshing && offset >= height * RATIO_TO_REFRESH) {
            startRefresh();
        }
        if (refreshing && keepHeaderWhenRefresh) {
            animateTo(Math.min(offset, height));
        } else {
            animateTo(0);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), false));
        animator.start();
    }

    private void moveTo(int newOffset, boolean underTouch) {
        if (newOffset == offset) {
            return;
        }
        offset = newOffset;
        requestLayout();
        handlerChain.onUIPositionChange(this, underTouch, offset, headerHeight());
        if (offset == 0 && !refreshing && !underTouch) {
            handlerChain.onUIReset(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                contentView = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != headerView && contentView == null) {
            contentView = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (headerView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) headerView.getLayoutParams();
            int hl = left + lp.leftMargin;
            int ht = top + lp.topMargin + offset - headerView.getMeasuredHeight();
            headerView.layout(hl, ht, hl + headerView.getMeasuredWidth(), ht + headerView.getMeasuredHeight());
        }
        if (contentView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin + offset;
            contentView.layout(cl, ct, cl + contentView.getMeasuredWidth(), ct + contentView.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
