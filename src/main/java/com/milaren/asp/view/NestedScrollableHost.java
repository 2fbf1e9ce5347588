/*
 * Lets a scrollable child inside a ViewPager2 page keep gestures along the pager's axis.
 * onInterceptTouchEvent finds the nearest ancestor ViewPager2. While the first child can scroll
 * either way along that axis, the host stops ancestors from intercepting on touch-down. Once the
 * movement passes the touch slop, it decides whether they stay blocked. Deltas are measured from
 * the touch-down point stored in lastTouchX and lastTouchY.
 */
package com.milaren.asp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {
    public float lastTouchX;
    public float lastTouchY;
    public final int touchSlop;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private View getChild() {
        // Only the first child is checked for scrollability.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private ViewPager2 getParentViewPager() {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ViewPager2) {
                return (ViewPager2) parent;
            }
            // The walk stops at the first parent that is not a View and then returns null.
            if (!(parent instanceof View)) {
                break;
            }
        }
        return null;
    }

    public boolean canScrollInDirection(float direction, int orientation) {
        // A finger moving by a positive delta scrolls content toward its start, so the sign is
        // inverted: dx = +30 gives dir = -1 and checks canScrollHorizontally(-1).
        int dir = (int) -Math.signum(direction);
        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL:
                View child = getChild();
                return child != null && child.canScrollHorizontally(dir);
            case ViewPager2.ORIENTATION_VERTICAL:
                View child2 = getChild();
                return child2 != null && child2.canScrollVertically(dir);
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // If the child cannot scroll either way along the pager's axis, the host leaves
            // interception alone.
            if (canScrollInDirection(-1.0f, orientation) || canScrollInDirection(1.0f, orientation)) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchX = e.getX();
                    lastTouchY = e.getY();
                    // The request passes up to every ancestor, so the pager cannot take the
                    // gesture until this is released.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = e.getX() - lastTouchX;
                    float dy = e.getY() - lastTouchY;
                    boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                    // Movement along the pager's axis is halved. In a horizontal pager, dx 40 and
                    // dy 25 give scaledDx 20 and scaledDy 25, so the gesture counts as
                    // perpendicular.
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5f : 1.0f);
                    float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0f : 0.5f);
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // A gesture mostly across the pager's axis hands interception back to the
                        // ancestors.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            // Along the axis, the child keeps the gesture only if it can still
                            // scroll that way; at its edge the pager may take over.
                            if (canScrollInDirection(isVpHorizontal ? dx : dy, orientation)) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
