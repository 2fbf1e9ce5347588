/*
 * Pull-to-refresh layout that stops using its own pull dispatch once a touch gesture proves more
 * horizontal than vertical. Every event except ACTION_UP goes to a GestureDetector. On the first
 * scroll of a gesture, its listener sets gestureActive. While gestureActive is set, events go to
 * dispatchTouchEventSuper instead of the inherited dispatchTouchEvent. ACTION_UP clears canPull,
 * gestureActive and disallowIntercept, so the next gesture is judged again from scratch.
 */
package com.easy.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.easy.core.widget.ptr.PtrClassicFrameLayout;

public final class CusPtrClassicFrameLayout extends PtrClassicFrameLayout {
    /**
     * The last value a child passed to requestDisallowInterceptTouchEvent; cleared on ACTION_UP.
     */
    public boolean disallowIntercept;
    public GestureDetector gestureDetector;
    /**
     * Set once the current gesture's first scroll is mostly horizontal; it stays set until
     * ACTION_UP.
     */
    public boolean gestureActive;
    /**
     * True until the first scroll of a gesture has been judged, so the direction is decided only
     * once per gesture.
     */
    public boolean canPull = true;

    public CusPtrClassicFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        GestureListener gestureListener = new GestureListener(this);
        this.gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        // 1 == ACTION_UP：重置状态
        final boolean released = motionEvent.getAction() == MotionEvent.ACTION_UP;
        if (released) {
            this.canPull = true;
            this.gestureActive = false;
            this.disallowIntercept = false;
            return super.dispatchTouchEvent(motionEvent);
        }
        final GestureDetector gestureDetector = this.gestureDetector;
        // onTouchEvent is evaluated first, on every event except ACTION_UP, so the detector sees
        // the whole gesture and onScroll can update gestureActive before it is tested. This branch
        // and the next lead to the same call, so the routing depends on gestureActive alone.
        if (gestureDetector.onTouchEvent(motionEvent) && this.disallowIntercept && this.gestureActive) {
            return this.dispatchTouchEventSuper(motionEvent);
        }
        if (this.gestureActive) {
            return this.dispatchTouchEventSuper(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void requestDisallowInterceptTouchEvent(final boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /** Marks the gesture as the children's once it turns out more horizontal than vertical. */
    static final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private final CusPtrClassicFrameLayout layout;

        GestureListener(CusPtrClassicFrameLayout layout) {
            this.layout = layout;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (layout.canPull) {
                layout.canPull = false;
                // Scroll deltas of distanceX 12 and distanceY 5 give true, so the rest of this
                // gesture goes to dispatchTouchEventSuper.
                layout.gestureActive = Math.abs(distanceX) > Math.abs(distanceY);
            }
            return layout.gestureActive;
        }
    }
}
